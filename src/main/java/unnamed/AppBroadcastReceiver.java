package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmerex.arc.hzd.activities.ImSafeActivity;

/**
 * One receiver class serves its callers, chosen by kind; target's type must match that kind.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public AppBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kind 1 is ImSafeActivity's location receiver; the measurement kinds moved to
        // AppBroadcastReceiverLibraryCopy.
        switch (kind) {
            case 1: {
                // Throws on a null context or intent before the activity is touched.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Event.handle((ImSafeActivity) target, new SwitchFunction2(14));
                return;
            }
        }
    }

    public static final int defaultKind;

    static { defaultKind = 0; }
}
