package unnamed;

import okhttp3.MediaType;
import okio.BufferedSink;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

import okio.ByteString;

public abstract class Payload {
    public static final int DEFAULT_FLAGS = 0;
    public boolean isOneShot() {
        return false;
    }

    public abstract MediaType contentType();

    public abstract long contentLength() throws IOException;

    public abstract void writeTo(BufferedSink sink) throws IOException;

    static {
        // Runs once when the class loads, checking ByteString.EMPTY against null before any subclass
        // is used.
        ByteString empty = ByteString.EMPTY;
        Intrinsics.checkNotNullParameter(empty, "<this>");
    }
}
