/*
 * Encodes a DroppedEvents record into an EncoderContext as two fields: the dropped count under
 * protobuf tag 1 and the reason under tag 3.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class EventDroppedEncoder implements ObjectEncoder {
    public static final EventDroppedEncoder INSTANCE = new EventDroppedEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT;
    public static final FieldDescriptor REASON;

    static {
        // The field descriptors and their ProtobufTag annotation maps are built once, at class
        // load, and shared by every encode call.
        HashMap map = AnnotationMaps.of(ProtobufTag.class, new ProtobufTagValue(1));
        EVENTS_DROPPED_COUNT = new FieldDescriptor("eventsDroppedCount", AnnotationMaps.unmodifiable(map));
        HashMap map2 = AnnotationMaps.of(ProtobufTag.class, new ProtobufTagValue(3));
        REASON = new FieldDescriptor("reason", AnnotationMaps.unmodifiable(map2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes any other types.
        DroppedEvents droppedEvents = (DroppedEvents) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.addNumber(EVENTS_DROPPED_COUNT, droppedEvents.count);
        encoderContext.addObject(REASON, droppedEvents.reason);
    }
}
