package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmerex.arc.hzd.activities.ImSafeActivity;
import com.garmerex.util.disastertoolkit.Toolkit;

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
            case 3: {
                // The tap on a toolkit's ongoing notification (ToolkitNotifier): that toolkit turns
                // off as its Info row turns it off, which cancels its notification.
                Toolkit toolkit = (Toolkit) intent.getSerializableExtra("toolkit");
                TorchController torch = ToolkitNotifier.getInstance().torch;
                if (toolkit == Toolkit.ALARM) {
                    ToolkitNotifier.getInstance().sound.stop();
                } else if (toolkit == Toolkit.STROBE) {
                    torch.stopStrobe();
                } else if (toolkit == Toolkit.FLASH_LIGHT) {
                    synchronized (torch) {
                        torch.turnOffTorch();
                    }
                }
                return;
            }
        }
    }

    public static final int defaultKind;

    static { defaultKind = 0; }
}
