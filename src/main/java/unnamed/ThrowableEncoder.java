/*
 * Writes the type, reason, frames, causedBy and overflowCount fields of a ThrowableData as named
 * fields into an ObjectEncoderContext. One shared INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;

public final class ThrowableEncoder implements ObjectEncoder {
    public static final ThrowableEncoder INSTANCE = new ThrowableEncoder();
    /**
     * The names given to these descriptors are the keys the fields are written under.
     */
    public static final FieldDescriptor TYPE = FieldDescriptor.of("type");
    public static final FieldDescriptor REASON = FieldDescriptor.of("reason");
    public static final FieldDescriptor FRAMES = FieldDescriptor.of("frames");
    public static final FieldDescriptor CAUSED_BY = FieldDescriptor.of("causedBy");
    public static final FieldDescriptor OVERFLOW_COUNT = FieldDescriptor.of("overflowCount");

    @Override
    public void encode(Object obj, Object encoderContext) throws IOException {
        // The object is cast to ThrowableWrapper and then to ThrowableData, so any other type
        // throws ClassCastException.
        ThrowableWrapper throwable = (ThrowableWrapper) obj;
        ObjectEncoderContext eventEncoderContext = (ObjectEncoderContext) encoderContext;
        ThrowableData throwableData = (ThrowableData) throwable;

        // Fields are added in the same order as the descriptors above, each value passed through
        // as it is.
        eventEncoderContext.add(TYPE, throwableData.type);
        eventEncoderContext.add(REASON, throwableData.reason);
        eventEncoderContext.add(FRAMES, throwableData.frames);
        eventEncoderContext.add(CAUSED_BY, throwableData.causedBy);
        eventEncoderContext.add(OVERFLOW_COUNT, throwableData.overflowCount);
    }
}
