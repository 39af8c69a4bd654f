/*
 * Immutable pair of a Kotlin class reference and a one-argument function.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ServicePair {
    public final kotlin.reflect.KClass first;
    public final Function1 second;

    public ServicePair(kotlin.reflect.KClass first, Function1 second) {
        this.first = first;
        this.second = second;
    }
}
