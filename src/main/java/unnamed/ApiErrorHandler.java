package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error side of a location request to the alerts API: records the failure. Kind names the request:
 * 2 update, 3 delete, 4 add. The argument is the throwable, or null for an error response.
 */
public final class ApiErrorHandler implements Function1 {
    public final Context context;
    public final int kind;

    public ApiErrorHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        String request = kind == 2 ? "update" : kind == 3 ? "delete" : "add";
        CrashReporter crashReporter = CrashReporter.getInstance();
        crashReporter.log("Unable to " + request + " location");
        crashReporter.recordException(error instanceof Throwable ? (Throwable) error
                : new IllegalStateException("Location " + request + " request was refused"));
        return Unit.INSTANCE;
    }
}
