package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;

/**
 * Scrolling of the alert details: past the map header the app bar gets its background and title
 * (OmniTask.onScrollChanged is the same code inside merged library copies). kind 0 only.
 */
public final class AlertDetailsScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final int kind;
    public final AlertDetailsBinding binding;
    public final AlertDetailsActivity activity;

    public AlertDetailsScrollListener(int kind, AlertDetailsBinding binding, AlertDetailsActivity activity) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int threshold = this.binding.headerContainer.getHeight() - (this.binding.toolbar.getHeight() / 3);
        this.binding.toolbar.setBackgroundColor(this.activity.getResources().getColor(
                scrollY > threshold ? R.color.neutral200 : R.color.transparent, null));
        // With the services banner hidden, the title shows half a title height later.
        int titleThreshold = this.binding.bannerServices.root.getVisibility() != View.VISIBLE
                ? threshold + this.binding.locationTitle.getHeight() / 2 : threshold;
        this.binding.toolbarTitle.setVisibility(scrollY > titleThreshold ? View.VISIBLE : View.INVISIBLE);
    }
}
