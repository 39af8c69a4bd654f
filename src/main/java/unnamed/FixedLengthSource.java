/*
 * Reads an HTTP response body of known length, never asking the underlying source for more than
 * the bytes remaining. It reports completion with empty trailers as soon as the count reaches
 * zero. If the body ends early, the connection is marked for no new exchanges, completion is
 * reported with truncated trailers, and ProtocolException is thrown. close tries to discard the
 * unread rest and does the same marking if that fails.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends ForwardingSourceBase {

    public final ConnectionHolder connection;

    /**
     * Body bytes still unread; starts at the content length and drops by each successful read.
     */
    public long remaining;

    public FixedLengthSource(ConnectionHolder connection, HttpUrl url, long contentLength) {
        super(connection, url);

        Intrinsics.checkNotNullParameter(url, "url");
        this.connection = connection;
        this.remaining = contentLength;
        // A zero-length body is complete at once, so read then returns -1 without touching the
        // source.
        if (contentLength == 0L) {
            responseBodyComplete(HeaderList.EMPTY);
        }

    }

    @Override
    public final long read(BufferSink sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (byteCount >= 0L) {
            if (!closed) {
                if (this.remaining == 0L) {
                    return -1L;
                } else {
                    // The request is capped at remaining: with 10 bytes left and a byteCount of
                    // 8192, at most 10 are requested, so reading never goes past the body.
                    long bytesRead = super.read(sink, Math.min(this.remaining, byteCount));
                    // Getting -1 while bytes remain means the stream ended before the declared
                    // length.
                    if (bytesRead == -1L) {
                        this.connection.carrier.noNewExchanges();
                        ProtocolException e = new ProtocolException("unexpected end of stream");
                        this.responseBodyComplete(ConnectionHolder.TRAILERS_TRUNCATED);
                        // ProtocolException is checked, so sneakyThrow rethrows it from a method
                        // that declares none.
                        throw sneakyThrow(e);
                    } else {
                        this.remaining -= bytesRead;
                        if (this.remaining == 0L) {
                            // Completion is reported when the last byte arrives, not only on
                            // close.
                            this.responseBodyComplete(HeaderList.EMPTY);
                        }

                        return bytesRead;
                    }
                }
            } else {
                throw new IllegalStateException("closed".toString());
            }
        } else {
            throw new IllegalArgumentException(FileNameUtils.prefixed(byteCount, "byteCount < 0: ").toString());
        }
    }

    @Override
    public final void close() {
        if (!closed) {
            // A fully read body needs no draining. Otherwise, if discard returns false or throws
            // IOException, the connection takes no new exchanges.
            if (this.remaining != 0L) {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                TimeZone utc = HttpUtil.UTC;
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                boolean discarded = false;
                try {
                    discarded = HttpUtil.discard(this, 100);
                } catch (Exception e) {
                    // An I/O failure while draining counts as not drained; anything else propagates.
                    if (!(e instanceof IOException)) {
                        throw sneakyThrow(e);
                    }
                }
                if (!discarded) {
                    this.connection.carrier.noNewExchanges();
                    this.responseBodyComplete(ConnectionHolder.TRAILERS_TRUNCATED);
                }
            }

            // A second close does nothing, and any read after close throws IllegalStateException.
            this.closed = true;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the return type
        // only lets callers write "throw".
        throw (T) thrown;
    }
}
