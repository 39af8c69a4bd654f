/*
 * Encoder that writes the content of a content log entry into an encoder context under the key
 * "content".
 */
package unnamed;

import java.io.IOException;

public final class ContentEncoder implements CK {
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final Bq CONTENT_KEY = Bq.a("content");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes any other entry or context
        // type.
        LogEntryBase logEntryBase = (LogEntryBase) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.add(CONTENT_KEY, ((ContentLogEntry) logEntryBase).content);
    }
}
