package unnamed;

/**
 * Subclasses decide how getProvider obtains the Provider it returns.
 */
public abstract class ProviderFactory {
    public abstract Provider getProvider();
}
