package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Turns off padding clipping of the laid-out list once, then removes itself. */
public final class ClipToPaddingLayoutListener implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        ((ViewGroup) view).setClipToPadding(false);
    }
}
