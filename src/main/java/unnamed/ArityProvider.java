package unnamed;

import kotlin.Function;

/**
 * A function type that reports its number of parameters.
 */
public interface ArityProvider extends Function {
    /**
     * Returns how many parameters the represented function takes.
     */
    int getArity();
}
