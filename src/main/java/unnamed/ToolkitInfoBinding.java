/*
 * Holds the views of one inflated layout as final fields, set once in the constructor, so callers
 * read them straight from the fields instead of looking each one up; the toolbar is kept as its
 * own nested binding rather than as a plain view.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.lib.views.DotsIndicatorView;

/** Views of layout fragment_info. */
public final class ToolkitInfoBinding {
    public final LinearLayout root;
    public final RecyclerView allSections;
    public final TextView appBannerSectionTitle;
    public final TextView developedBy;
    public final DotsIndicatorView dotIndicator;
    public final ViewPager2 pagerAppBanner;
    /**
     * A nested binding, so the toolbar's own views are reached through it and not through this
     * class.
     */
    public final LayoutToolbarBinding toolbar;

    public ToolkitInfoBinding(LinearLayout root, RecyclerView allSections, TextView appBannerSectionTitle, TextView developedBy,
            DotsIndicatorView dotIndicator, ViewPager2 pagerAppBanner, LayoutToolbarBinding toolbar) {
        this.root = root;
        this.allSections = allSections;
        this.appBannerSectionTitle = appBannerSectionTitle;
        this.developedBy = developedBy;
        this.dotIndicator = dotIndicator;
        this.pagerAppBanner = pagerAppBanner;
        this.toolbar = toolbar;
    }
}
