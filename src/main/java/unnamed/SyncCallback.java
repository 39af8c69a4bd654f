package unnamed;

import android.content.Context;

import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.lib.manager.UserManager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the server's answer to a user sync by kind. Kind 0 (registration): the user the server
 * returned, now with its id, is saved and cached; a failed request or an error response is reported.
 */
public final class SyncCallback implements Function1<Object, Unit> {
    public final Context context;
    public final int kind;

    public SyncCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        if (kind == 0) {
            if (result instanceof User) {
                UserManager2.saveUser(context, (User) result);
            } else {
                CrashReporter.getInstance().recordException(result instanceof Throwable
                        ? (Throwable) result : new IllegalStateException("The user could not be registered"));
            }
        }
        return Unit.INSTANCE;
    }
}
