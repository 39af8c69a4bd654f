/*
 * Singleton ObjectEncoder whose encode rejects every call with a ClassCastException, while its
 * static block builds a FieldDescriptor named clsId when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class ClassIdEncoder implements ObjectEncoder {
    public static final ClassIdEncoder INSTANCE = new ClassIdEncoder();

    static {
        FieldDescriptor.of("clsId");
    }

    @Override
    public final void encode(Object value, Object context) {
        // This encoder never accepts a value.
        throw new ClassCastException();
    }
}
