/*
 * Keeps the mini map in step with the room: the main scroll view's horizontal position is scaled
 * to the mini map's width and handed to the fragment's moveDivider.
 */
package unnamed;

import android.view.View;

/** Scrolling a hazard hunt room moves its mini map's view to the same place. */
public final class ScrollSyncListener implements View.OnScrollChangeListener {
    public final EarthquakeFact4Binding binding;
    public final EarthquakeFact4Fragment fragment;

    public ScrollSyncListener(EarthquakeFact4Binding binding, EarthquakeFact4Fragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // range is the scrolled content's full width. The guard skips content that is not yet
        // measured, which also avoids dividing by zero. For example, scrollX 500 of a 2000px range
        // on a 200px mini map gives 50.
        int range = this.binding.mainScrollView.getChildAt(0).getWidth();
        if (range > 0) {
            this.fragment.moveDivider((float) scrollX * this.binding.miniPhone.getWidth() / range);
        }
    }
}
