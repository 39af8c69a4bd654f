/*
 * Annotation visible at run time that carries a string value and a flag defaulting to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NonAsciiValue {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}
