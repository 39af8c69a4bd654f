/*
 * Runnable that, for kind 0, finds the carousel item at a given adapter position inside an
 * InfoFragment's banner pager and moves focus to its content, then sends an accessibility event.
 * Any other kind returns from run() without doing anything.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.fragments.InfoFragment;

public final class ViewActionRunnable implements Runnable {

    // Selects which deferred action run() performs.
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * The parameter order is target, argument, kind, which differs from the field order.
     */
    public ViewActionRunnable(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                InfoFragment fragment = (InfoFragment) target;
                int position = argument;
                ToolkitInfoBinding bindingHolder = fragment.binding;
                SpotlightCarouselViewHolder spotlightHolder = null;
                ViewPager2 viewPager;
                View childAt;
                // ViewPager2 keeps its pages in a RecyclerView as its first child; a missing
                // binding or pager leaves childAt null.
                if (bindingHolder != null && (viewPager = (ViewPager2) bindingHolder.pagerAppBanner) != null) {
                    childAt = viewPager.getChildAt(0);
                } else {
                    childAt = null;
                }
                RecyclerView recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
                try {
                    // There is no holder when that position is not currently laid out, and then
                    // nothing is focused.
                    RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(position) : null;
                    if (holder instanceof SpotlightCarouselViewHolder) {
                        spotlightHolder = (SpotlightCarouselViewHolder) holder;
                    }
                    if (spotlightHolder != null) {
                        View contentView = (LinearLayout) spotlightHolder.binding.contentView;
                        contentView.requestFocus();
                        // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
                        contentView.sendAccessibilityEvent(8);
                    }
                } catch (Exception e) {
                    // Exceptions are recorded with the crash reporter and not rethrown, so none
                    // escape run().
                    CrashReporter.getInstance().recordException(e);
                }
                return;
            }
            // Kind 1 and the other kinds were library internals (sheet behaviour), kept in
            // ViewActionRunnableLibraryCopy.
        }
    }
}
