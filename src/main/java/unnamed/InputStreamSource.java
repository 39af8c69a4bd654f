/*
 * Adapts a blocking InputStream to the Source interface, copying bytes straight into the tail
 * segment of the sink buffer. Each read checks the timeout first and copies no more than fits in
 * that segment. It then advances the segment limit and the buffer size. An IOException, or an
 * AssertionError that isIoError accepts, surfaces as an IOException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements Source {

    public final InputStream input;

    public final Timeout timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public final long read(BufferSink sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        BufferSegment tail;
        if (byteCount == 0L) {
            // A zero byteCount returns 0 without checking the timeout or reading the stream.
            return 0L;
        } else if (byteCount < 0L) {
            throw new IllegalArgumentException(FileNameUtils.prefixed(byteCount, "byteCount < 0: ").toString());
        } else {
            try {
                this.timeout.throwIfReached();
                tail = sink.writableSegment(1);
                // Reads no more than the room left in the segment: with limit 8000 and byteCount
                // 1000, only 192 bytes are read.
                int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                int bytesRead = this.input.read(tail.data, tail.limit, maxToCopy);
                if (bytesRead == -1) {
                    // At end of stream, an empty tail segment is unlinked and recycled, so the
                    // buffer keeps no empty segments.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }

                    return -1L;
                } else {
                    // Limit and size advance together, so the buffer's size always matches the
                    // bytes in its segments.
                    tail.limit += bytesRead;
                    sink.size += (long) bytesRead;
                    return (long) bytesRead;
                }
            } catch (AssertionError e) {
                // Only AssertionErrors accepted by isIoError are wrapped; all others are rethrown
                // unchanged.
                if (AssertionErrors.isIoError(e)) {
                    throw sneakyThrow(new IOException((Throwable) e));
                } else {
                    throw e;
                }
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "source(" + this.input + ')';
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
