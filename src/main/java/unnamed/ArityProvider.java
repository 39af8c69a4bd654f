package unnamed;

/**
 * A function type that reports its number of parameters.
 */
public interface ArityProvider extends FunctionType {
    /**
     * Returns how many parameters the represented function takes.
     */
    int getArity();
}
