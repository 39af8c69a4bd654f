/*
 * A runtime-retained annotation that names a type adapter class in value, with nullSafe defaulting
 * to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAdapterBinding {
    boolean nullSafe() default true;

    Class<?> value();
}
