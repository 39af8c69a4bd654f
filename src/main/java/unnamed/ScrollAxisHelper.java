/*
 * Base for per-axis measurement helpers. Subclasses report sizes, paddings and decorated view
 * edges along one axis, and they move or recycle children. createHelper picks an
 * OrientationAxisHelper for orientation 0 or 1 and rejects any other value. offset remembers a
 * total space to compare against, and getTotalSpaceChange returns the difference. The three
 * constructors set up different kinds of state, which is why layoutManager and tempRect are typed
 * Object.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class ScrollAxisHelper {
    public int offset;
    public final Object layoutManager;
    public final Object tempRect;

    public ScrollAxisHelper(int offset, String layoutManager, String tempRect) {
        this.offset = offset;
        this.layoutManager = layoutManager;
        this.tempRect = tempRect;
    }

    public abstract void removeChildren(AxisTarget target);

    public abstract void addChildren(AxisTarget target);

    public static ScrollAxisHelper createHelper(androidx.recyclerview.widget.a layoutManager, int i) {
        if (i == 0) {
            return new OrientationAxisHelper(layoutManager, 0);
        }
        if (i == 1) {
            return new OrientationAxisHelper(layoutManager, 1);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    public abstract LabelFlag createAnchorInfo(AxisTarget target);

    public abstract int getTotalSpace();

    public abstract int getEnd();

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEndInOther(View view);

    public abstract void onLayoutEnd(AxisTarget target);

    public abstract int getEndAfterPadding();

    public abstract int getDecoratedMeasurement(View view);

    public abstract void recycleChildren(AxisTarget target);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract void onLayoutStart(AxisTarget target);

    public abstract int getStartAfterPadding();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStartInOther(View view);

    public abstract int getMode();

    public abstract int getStartPadding();

    public abstract void offsetChildren(int i);

    public abstract int getModeOther();

    public abstract void recycleChildrenFrom(AxisTarget target);

    public int getTotalSpaceChange() {
        // Integer.MIN_VALUE marks offset as not yet recorded and gives 0; with offset 1000 and a
        // total space of 1200 the result is 200.
        return Integer.MIN_VALUE == this.offset ? 0 : getTotalSpace() - this.offset;
    }

    public ScrollAxisHelper(androidx.recyclerview.widget.a layoutManager) {
        // Starts unrecorded, so getTotalSpaceChange returns 0 until offset is assigned.
        this.offset = Integer.MIN_VALUE;
        this.tempRect = new Rect();
        this.layoutManager = layoutManager;
    }

    public ScrollAxisHelper(AxisOwner owner) {
        // Here offset starts at 0 rather than the unrecorded marker, so getTotalSpaceChange
        // returns the whole total space until offset changes.
        this.offset = 0;
        this.tempRect = new AxisState();
        this.layoutManager = owner;
    }
}
