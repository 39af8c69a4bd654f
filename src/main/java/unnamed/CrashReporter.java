package unnamed;

import android.util.Log;

/** The crash log: messages and caught exceptions are written to the device log under "CrashReporter". */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public static CrashReporter create() {
        return INSTANCE;
    }

    public final void log(String message) {
        Log.i("CrashReporter", message);
    }

    public final void recordException(Throwable throwable) {
        Log.e("CrashReporter", "Recorded exception", throwable);
    }
}
