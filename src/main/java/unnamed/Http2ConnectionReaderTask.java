/*
 * Runs the read loop for one HTTP/2 connection, then passes the connection an error-code pair
 * chosen by how reading ended, along with any IOException, and hands the reader to HexDigits.b.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class Http2ConnectionReaderTask implements Function0 {
    public final Http2Connection connection;

    public final Http2Reader reader;

    public Http2ConnectionReaderTask(Http2Connection http2Connection, Http2Reader http2Reader) {
        this.connection = http2Connection;
        this.reader = http2Reader;
    }

    @Override
    public final Object invoke() {
        Throwable th2;
        ErrorCode errorCode = ErrorCode.INTERNAL_ERROR;
        IOException e10 = null;
        try {
            Http2Connection connection2 = this.connection;
            Http2Reader stream = this.reader;
            try {
                // The first frame has to be the SETTINGS preface, then frames are read until none are left.
                if (!stream.a(true, this)) {
                    throw new IOException("Required SETTINGS preface not received");
                }
                while (stream.a(false, this)) {
                }
            } catch (IOException e12) {
                e10 = e12;
                // A missing preface or any read IOException gives PROTOCOL_ERROR twice with the
                // exception, and the task returns instead of throwing.
                ErrorCode errorCode5 = ErrorCode.PROTOCOL_ERROR;
                connection2.a(errorCode5, errorCode5, e10);
                HexDigits.b(stream);
                return Unit.a;
            } catch (Throwable th4) {
                // Other throwables pass INTERNAL_ERROR twice and a null exception, since e10 is
                // set only in the IOException branch, then propagate.
                th2 = th4;
                connection2.a(errorCode, errorCode, e10);
                HexDigits.b(stream);
                throw th2;
            }
            // A clean end of frames gives NO_ERROR then CANCEL.
            ErrorCode errorCode2 = ErrorCode.NO_ERROR;
            errorCode = ErrorCode.CANCEL;
            connection2.a(errorCode2, errorCode, e10);
            HexDigits.b(stream);
            return Unit.a;
        } catch (Throwable th5) {
            // Rethrown unchecked because invoke declares no exceptions.
            throw rethrow(th5);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
