package unnamed;

/**
 * Declares no members beyond those inherited from Callback.
 */
public interface FactStepCallback extends Callback {
}
