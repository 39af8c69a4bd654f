/*
 * Smooth scroller that asks its tL owner for the offset to a target view and turns that offset
 * into a capped, slowed scroll action.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class CalendarSmoothScroller extends BC {

    public final tL owner;

    public CalendarSmoothScroller(tL snapHelper, Context context) {
        super(context);
        this.owner = snapHelper;
    }

    @Override
    public final float d(DisplayMetrics displayMetrics) {
        // The factor falls as density rises: 160 dpi gives 0.625 and 480 dpi about 0.208.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int e(int i) {
        // Whatever the superclass computes is capped at 100, so long distances never take longer
        // than that.
        return Math.min(100, super.e(i));
    }

    @Override
    public final void h(View view, mP action) {
        int[] distance = this.owner.b(this.owner.a.getLayoutManager(), view);
        int i = distance[0];
        int i2 = distance[1];
        // The time comes from the larger axis offset; for example, (30, -120) uses 120.
        int calculateTimeForScrolling = e(Math.max(Math.abs(i), Math.abs(i2)));
        // A time of zero leaves the action unchanged, so no scroll is set up.
        if (calculateTimeForScrolling > 0) {
            // At the cap of 100, the duration becomes ceil(100 / 0.3356) = 298.
            action.a = i;
            action.b = i2;
            // Deceleration takes longer than plain scrolling over the same distance.
            action.c = (int) Math.ceil(((double) calculateTimeForScrolling) / 0.3356d);
            action.e = j;
            action.f = true;
        }
    }
}
