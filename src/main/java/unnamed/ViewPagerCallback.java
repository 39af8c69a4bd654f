/*
 * Switches behavior on kind. For kind 0, c stores a changed value in viewPager.t and calls J.J(),
 * and a calls e() when n is 0. For any other kind, c clears focus on the pager and then asks z for
 * focus if the pager still has it, while a does nothing.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerCallback extends k30
{

    public final int kind;
    public final ViewPager2 viewPager;

    public ViewPagerCallback(final ViewPager2 viewPager, final int kind) {
        this.kind = kind;
        this.viewPager = viewPager;
    }

    @Override
    public final void c(final int n) {
        switch (this.kind) {
            default: {
                this.viewPager.clearFocus();
                // clearFocus can leave focus inside the pager, so focus is then requested on z.
                if (this.viewPager.hasFocus()) {
                    this.viewPager.z.requestFocus(2);
                }
                return;
            }
            case 0: {
                final ViewPager2 viewPager = this.viewPager;
                // Calls J.J() only when the value actually changes, so repeating the same n has no
                // effect.
                if (viewPager.t != n) {
                    viewPager.t = n;
                    viewPager.J.J();
                }
                return;
            }
        }
    }

    @Override
    public void a(final int n) {
        switch (this.kind) {
            default: {
                return;
            }
            case 0: {
                if (n == 0) {
                    this.viewPager.e();
                }
                return;
            }
        }
    }
}
