/*
 * Runtime-visible annotation carrying a list of string values plus an opt-in flag that defaults to
 * false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NonAsciiSafeValues {
    String[] value();

    boolean allowUnsafeNonAsciiValues() default false;
}
