/*
 * Request payload that streams a file: the media type is returned as given, the length is read
 * from the file on each call, and writeTo copies the whole file into the sink through a stream
 * that has no timeout.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileRequestBody extends Payload {
    public final BodyMediaType source;
    public final File file;

    public FileRequestBody(BodyMediaType source, File file) {
        this.source = source;
        this.file = file;
    }

    @Override
    public BodyMediaType contentType() {
        return source;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedByteSink sink) throws IOException {
        ByteStream emitter = new ByteStream(new FileInputStream(file), IoTimeout.NONE);
        try {
            sink.writeAll(emitter);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                EmitUtils.closeFinally(emitter, error);
            }
        }
        emitter.close();
    }
}
