/*
 * Receives the Throwable from a failed Lottie composition load and sorts it by type: socket,
 * closed-channel, interrupted-I/O, protocol, SSL, unknown-host and unknown-service failures become
 * a Lottie warning, and any other type is wrapped in an IllegalStateException and thrown out of
 * the listener.
 */
package unnamed;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

/**
 * Handles a failure to load a Lottie composition: network errors are logged, anything else is rethrown.
 */
public final class CompositionErrorHandler implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        // The result is cast without a check, so a non-Throwable argument fails here with
        // ClassCastException.
        Throwable it = (Throwable)obj;
        Object throwable = it;
        Throwable e;
        if (throwable instanceof SocketException) {
            e = (Throwable)throwable;
        }
        else {
            // Each test uses instanceof, so subclasses match too; a SocketTimeoutException, for
            // example, matches InterruptedIOException and is only logged.
            if (!(throwable instanceof ClosedChannelException)) {
                if (!(throwable instanceof InterruptedIOException)) {
                    if (!(throwable instanceof ProtocolException)) {
                        if (!(throwable instanceof SSLException)) {
                            if (!(throwable instanceof UnknownHostException)) {
                                if (!(throwable instanceof UnknownServiceException)) {
                                    throw new IllegalStateException("Unable to parse composition", (Throwable)throwable);
                                }
                            }
                        }
                    }
                }
            }
            e = (Throwable)throwable;
        }
        Logger.warning("Unable to load composition.", e);
    }
}
