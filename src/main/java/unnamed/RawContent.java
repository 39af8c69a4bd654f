/*
 * Request body that writes the first length bytes of its array and declares no media type.
 */
package unnamed;

import java.io.IOException;
import okhttp3.MediaType;
import okio.BufferedSink;

public final class RawContent extends Payload {
    public final int length;
    public final byte[] bytes;

    public RawContent(int i, byte[] bArr) {
        this.length = i;
        this.bytes = bArr;
    }

    @Override // unnamed.Payload
    public final long contentLength() {
        return this.length;
    }

    @Override // unnamed.Payload
    public final MediaType contentType() {
        return null;
    }

    @Override // unnamed.Payload
    public final void writeTo(BufferedSink bufferedByteSink) throws IOException {
        byte[] bArr = this.bytes;
        // length must not exceed bytes.length. contentLength reports the same count, so the
        // declared size matches the bytes written.
        bufferedByteSink.write(bArr, 0, this.length);
    }
}
