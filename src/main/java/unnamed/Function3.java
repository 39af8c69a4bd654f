/*
 * Declares a three-argument callback on Kotlin's Function marker, using plain Objects.
 */
package unnamed;

import kotlin.Function;

public interface Function3 extends Function {
    Object invoke(Object obj, Object obj2, Object obj3);
}
