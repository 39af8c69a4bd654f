/*
 * A Kotlin one-argument function type used as a fact-step callback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public interface FactStepCallback extends Function1 {
}
