package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.fragments.InfoFragment;
import com.garmerex.arc.hzd.lib.views.DotsIndicatorView;

/**
 * Page callbacks of the looped banner carousel (see SpotlightCarouselAdapter). Made with the
 * binding: once the pager settles on a copy page it jumps, without animation, to the banner the
 * copy shows, and accessibility focus follows to that page. Made with an indicator: its dots
 * follow the selected banner.
 */
public final class SpotlightPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ToolkitInfoBinding binding;
    public final SpotlightCarouselAdapter adapter;
    public final InfoFragment fragment;
    public final DotsIndicatorView indicator;

    public SpotlightPageChangeCallback(ToolkitInfoBinding binding, SpotlightCarouselAdapter adapter, InfoFragment fragment) {
        this.binding = binding;
        this.adapter = adapter;
        this.fragment = fragment;
        this.indicator = null;
    }

    public SpotlightPageChangeCallback(DotsIndicatorView indicator) {
        this.binding = null;
        this.adapter = null;
        this.fragment = null;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator != null) {
            int count = indicator.getPageCount();
            indicator.setSelected(position == 0 ? count - 1 : position == count + 1 ? 0 : position - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (binding == null || state != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        ViewPager2 pager = binding.pagerAppBanner;
        int last = adapter.getItemCount() - 1;
        int current = pager.getCurrentItem();
        int target = current == 0 ? last - 1 : current == last ? 1 : current;
        if (target != current) {
            pager.setCurrentItem(target, false);
            new Handler(Looper.getMainLooper()).post(new ViewActionRunnable(fragment, target, 0));
        }
    }
}
