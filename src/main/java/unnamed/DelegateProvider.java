package unnamed;

import kotlin.Function;

/**
 * Implemented by objects that forward their calls to a Kotlin Function.
 */
public interface DelegateProvider {

    /**
     * Returns the function this object delegates its calls to.
     */
    Function getFunctionDelegate();
}
