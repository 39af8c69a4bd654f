/*
 * Serializes form fields that are already encoded as an application/x-www-form-urlencoded request
 * body. The name and value lists are copied at construction. The length query and the write both
 * go through writeOrCountBytes, so the counted size matches the bytes written. Counting uses a
 * throwaway buffer that is then cleared, while writing appends straight to the sink's buffer.
 */
package unnamed;

import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSink;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class FormUrlEncodedBody extends Payload {

    public final List encodedNames;
    public final List encodedValues;
    public static final MediaType CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded");

    public FormUrlEncodedBody(ArrayList encodedNames, ArrayList encodedValues) {
        super();
        Intrinsics.checkNotNullParameter(encodedNames, "encodedNames");
        Intrinsics.checkNotNullParameter(encodedValues, "encodedValues");
        // The copies keep later changes to the caller's lists from showing here, and List.copyOf
        // rejects null elements.
        this.encodedNames = List.copyOf(encodedNames);
        this.encodedValues = List.copyOf(encodedValues);
    }

    @Override
    public final long contentLength() {
        return this.writeOrCountBytes(null, true);
    }

    @Override
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink bufferedByteSink) {
        this.writeOrCountBytes(bufferedByteSink, false);
    }

    // Either counts the encoded size in a scratch buffer or writes into the sink's buffer
    public final long writeOrCountBytes(BufferedSink sink, boolean countBytes) {
        Buffer buffer;
        if (countBytes) {
            buffer = new Buffer();
        } else {
            Intrinsics.checkNotNull(sink);
            buffer = sink.getBuffer();
        }
        List encodedNames = this.encodedNames;
        int size = encodedNames.size();

        int i = 0;
        while (i < size) {
            // ASCII '&' (38) separates pairs and '=' (61) joins each name to its value; for
            // example, names [a, b] with values [1, 2] give a=1&b=2, counted as 7 bytes.
            if (i > 0) {
                buffer.writeByte(38);
            }
            String str = (String)encodedNames.get(i);
            buffer.writeUtf8(str);
            buffer.writeByte(61);
            // Values are read at the name's index, so there must be at least as many values as
            // names.
            str = (String)this.encodedValues.get(i);
            buffer.writeUtf8(str);
            i += 1;
        }
        if (countBytes) {
            long size2 = buffer.size();
            buffer.clear();
            return size2;
        } else {
            // In write mode the result is ignored by writeTo, so 0 is returned.
            return 0L;
        }
    }
}
