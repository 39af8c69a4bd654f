/*
 * Keeps a ViewPager2 in step with a TabLayout. Selecting a tab moves the pager to the same
 * position with smooth scrolling, while reselecting or unselecting a tab does nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;

    public ViewPagerTabListener(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabSelected(Tab tab) {
        this.viewPager.setCurrentItem(tab.getPosition(), true);
    }
}
