/*
 * Lays out calendar pages through LinearLayoutManager and adds, on both sides, layout space the
 * size of the calendar's z0 view. It also starts smooth scrolls by building a scroller and handing
 * it the target position.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarLayoutManager extends LinearLayoutManager {

    public final int orientation;

    public final MaterialCalendar calendar;

    /**
     * The first int goes to the superclass and the second is kept apart, so orientation only picks
     * which z0 dimension Q0 uses and may differ from the scroll direction.
     */
    public CalendarLayoutManager(MaterialCalendar materialCalendar, int i, int i2) {
        super(i);

        this.calendar = materialCalendar;

        this.orientation = i2;
    }

    // Extra layout space is one calendar page along the scrolling orientation.
    @Override
    public final void Q0(oP state, int[] extraLayoutSpace) {
        // Value 0 uses z0's width for both ends; any other value uses its height.
        if (this.orientation == 0) {
            extraLayoutSpace[0] = this.calendar.z0.getWidth();

            extraLayoutSpace[1] = this.calendar.z0.getWidth();
        } else {
            extraLayoutSpace[0] = this.calendar.z0.getHeight();

            extraLayoutSpace[1] = this.calendar.z0.getHeight();
        }
    }

    @Override
    public final void N0(RecyclerView recyclerView, int i) {
        // The scroller is built from the RecyclerView's context, given target position i, then
        // passed to O0.
        BC linearSmoothScroller = new Fc(recyclerView.getContext());

        linearSmoothScroller.a_2 = i;

        O0(linearSmoothScroller);
    }
}
