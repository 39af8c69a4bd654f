/*
 * Writes a SessionStartEvent into an EncoderContext as three fields in a fixed order. eventType is
 * always SESSION_START, followed by the event's sessionData and applicationInfo.
 */
package unnamed;

import com.google.firebase.sessions.EventType;

import java.io.IOException;

public final class SessionEventEncoder implements ValueEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final EncodedField eventTypeField = EncodedField.of("eventType");
    public static final EncodedField sessionDataField = EncodedField.of("sessionData");
    public static final EncodedField applicationInfoField = EncodedField.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionStartEvent sessionEvent = (SessionStartEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // This null check throws on a null event before any field is added to the context.
        sessionEvent.getClass();
        encoderContext.add(eventTypeField, EventType.SESSION_START);
        encoderContext.add(sessionDataField, sessionEvent.sessionData);
        encoderContext.add(applicationInfoField, sessionEvent.applicationInfo);
    }
}
