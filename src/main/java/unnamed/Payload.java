package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

import okio.ByteString;

public abstract class Payload {
    public static final int DEFAULT_FLAGS = 0;
    public boolean isOneShot() {
        return false;
    }

    public abstract ContentType contentType();

    public abstract long contentLength() throws IOException;

    public abstract void writeTo(BufferedByteSink sink) throws IOException;

    static {
        // Runs once when the class loads, checking ByteString.m against null before any subclass
        // is used.
        ByteString empty = ByteString.m;
        Intrinsics.checkNotNullParameter(empty, "<this>");
    }
}
