package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Numbered no-argument callbacks. 9: the background-location primer closed; when its button's result
 * has not already answered (the primer flag is still set), the flag is cleared and the callback gets
 * whether background location is granted now.
 */
public final class GroupedCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final BaseActivity activity;

    public GroupedCallback(int kind, Function1 callback, BaseActivity activity) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 9:
                if (ActivityHelper.primerShowing) {
                    ActivityHelper.primerShowing = false;
                    callback.invoke(ContextCompat.checkSelfPermission(activity,
                            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
