package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * After the story pager has moved to a card, gives that card accessibility focus once the list is
 * laid out, then stops listening.
 */
public final class FocusLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView list;
    public final PrepareLearnAccessibilityDelegate delegate;
    public final int childIndex;

    public FocusLayoutListener(RecyclerView list, PrepareLearnAccessibilityDelegate delegate, int childIndex) {
        this.list = list;
        this.delegate = delegate;
        this.childIndex = childIndex;
    }

    @Override
    public final void onGlobalLayout() {
        this.list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View child = this.list.getChildAt(this.childIndex);
        if (child != null) {
            child.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
