/*
 * Base for back-gesture transitions. The progress and cancel hooks only null-check their
 * arguments, while start and end must be supplied by subclasses. The isStarted and isFinished
 * flags are public and are not set in this class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.BackEventCompat;
import android.view.ViewGroup;

public abstract class FragmentBackTransitionHandler {

    public boolean isStarted;
    public boolean isFinished;

    public void onBackProgressed(BackEventCompat backEvent, ViewGroup container) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        Intrinsics.checkNotNullParameter(container, "container");
    }

    public void onBackCancelled(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
    }

    public abstract void onStartTransition(ViewGroup container);

    public abstract void onEndTransition(ViewGroup container);
}
