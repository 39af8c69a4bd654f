/*
 * Paints rounded, shadowed backgrounds behind runs of consecutive adapter items whose view type
 * the predicate rejects, and divider lines between neighbours inside such a run. onDraw walks the
 * visible children in order and merges each grouped item's bounds into groupBounds until an item
 * ends the run, then calls drawRoundedBackground. After the children are drawn, onDrawOver strokes
 * a line along the bottom of each grouped item that is followed by another grouped item. tmpRect,
 * itemBounds and groupBounds are reused scratch state that every draw pass overwrites.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class RoundedDividerDecoration extends RecyclerView.ItemDecoration {

    private static final float SHADOW_RADIUS = 12f;
    private static final float SHADOW_Y_OFFSET = 2f;
    /**
     * Black at alpha 0x33, which is 51 of 255, or about 20% opacity.
     */
    private static final int SHADOW_COLOR = 0x33000000;

    public final Paint fillPaint;
    public final Paint dividerPaint;
    public final Paint shadowPaint;

    public final float cornerRadius;
    public final float dividerHeight;

    /**
     * These scratch rectangles are reused for every child, so drawing does not allocate them again
     * on each frame.
     */
    public final Rect tmpRect     = new Rect();
    public final RectF  itemBounds  = new RectF();
    public final RectF  groupBounds = new RectF();

    /**
     * The predicate receives an item's view type as an Integer and returns a Boolean. True keeps
     * the item out of groups and out of dividers.
     */
    public final Function1 itemPredicate;

    public RoundedDividerDecoration(
        @ColorInt int backgroundColor,
        float cornerRadius,
        @ColorInt int dividerColor,
        float dividerHeight,
        Function1 itemPredicate) {

        this.cornerRadius = cornerRadius;
        this.dividerHeight = dividerHeight;
        this.itemPredicate = itemPredicate;

        // Fill background
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backgroundColor);

        // Divider lines
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(dividerHeight);
        dividerPaint.setColor(dividerColor);

        // Drop shadow setup
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        // This paint fills with the background colour, so the shape itself casts the shadow before
        // fillPaint covers it.
        shadowPaint.setColor(backgroundColor);
        shadowPaint.setShadowLayer(
            SHADOW_RADIUS,
            0f,             // dx
            SHADOW_Y_OFFSET,
            SHADOW_COLOR
        );
    }

    /**
     * Returns the view type, or null when the position is outside the adapter. For example, with
     * 10 items, positions -1 and 10 both give null, so neighbours can be probed without separate
     * bounds checks.
     */
    public static @Nullable Integer itemAt(@NonNull RecyclerView.Adapter adapter, int pos) {
        return (pos < 0 || pos >= adapter.getItemCount())
            ? null
            : adapter.getItemViewType(pos);
    }

    @Override
    public final void onDraw(
        @NonNull Canvas c,
        @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state
    ) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return;

        final int count = adapter.getItemCount();
        if (count == 0) return;

        Function1 pred = this.itemPredicate;

        // we have an active group
        boolean groupActive = false;
        // top corner radius of the active group
        float leftR = 0;

        // visible children with their adapter positions
        for (int i = 0; i < parent.getChildCount(); i++) {

            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            // A child with no adapter position closes the current group without drawing it. The
            // bounds collected so far are dropped.
            if (pos == -1) {
                groupActive = false;
                continue;
            }

            Integer pos2 = adapter.getItemViewType(pos);
            if ((Boolean) pred.invoke(pos2)) {
                groupActive = false;
                continue;
            }

            // If the item just after this one is ChecklistItemAnimator.lastAnimatedPosition, the
            // next item after it is checked instead. For example, pos 4 with lastAnimatedPosition
            // 5 checks position 6.
            int nextPosition = pos + 1;
            Integer num = ChecklistItemAnimator.lastAnimatedPosition;
            if (num != null && nextPosition == num.intValue()) {
                nextPosition = pos + 2;
            }
            Integer item3 = itemAt(adapter, nextPosition);
            // The run ends at the last adapter item, when the next position is out of range, or
            // when the next item is excluded. For example, with a count of 10, pos 9 always ends
            // its group.
            boolean isEnd = !(pos != count + (-1) && item3 != null && !((Boolean) pred.invoke(item3)).booleanValue());
            parent.getDecoratedBoundsWithMargins(view, tmpRect);
            float transY = view.getTranslationY();
            float transX = view.getTranslationX();
            // The horizontal span is the parent's width minus its padding, shifted by translationX
            // so the background follows a child that is being moved sideways.
            float left = parent.getPaddingLeft() + transX;
            float right = parent.getWidth() - parent.getPaddingRight() + transX;
            itemBounds.set(left, tmpRect.top + transY, right, tmpRect.bottom + transY);
            float r2 = this.cornerRadius;

            if (!groupActive) {
                groupBounds.set(itemBounds);
                Integer previousItem = itemAt(adapter, pos - 1);
                // The top corners get cornerRadius when pos is 0 or the previous item is excluded,
                // because the run truly starts here. Otherwise they stay square, since the run
                // began with an item above the first visible child.
                leftR = (pos != 0 && (previousItem == null || !((Boolean) pred.invoke(previousItem)).booleanValue())) ? 0.0f : r2;
                groupActive = true;
            }

            // Keeps the top of the run's first item, takes the current item's bottom, and widens
            // left and right to cover every item merged so far.
            groupBounds.set(Math.min(groupBounds.left, itemBounds.left), groupBounds.top, Math.max(groupBounds.right, itemBounds.right), itemBounds.bottom);

            if (isEnd) {
                drawRoundedBackground(c, leftR, r2);
                groupActive = false;
                leftR = 0.0f;
            }
        }
        // flush the final open group (if any)
        if (groupActive) {
            // A group still open after the last visible child continues below the visible area, so
            // its bottom corners are drawn square.
            drawRoundedBackground(c, leftR, 0);
        }
    }

    /**
     * After all backgrounds are painted, draw the dividers on top.
     */
    @Override
    public final void onDrawOver(
        @NonNull Canvas c,
        @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state
    ) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return;
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == -1) continue;
            Integer item = adapter.getItemViewType(pos);
            Function1 pred = this.itemPredicate;

            // only draw a divider between two consecutive grouped items
            if (!((Boolean) pred.invoke(item))) {
                // A line is drawn only when the next adapter item exists and is also grouped. No
                // line appears after the last item of a run or after the last adapter item.
                Integer nextItem = itemAt(adapter, pos + 1);

                if (nextItem == null || (Boolean) pred.invoke(nextItem)) continue;

                parent.getDecoratedBoundsWithMargins(child, tmpRect);
                float transX   = child.getTranslationX();
                float transY   = child.getTranslationY();
                float leftEdge  = parent.getPaddingLeft() + transX;
                float rightEdge = parent.getWidth() - parent.getPaddingRight() + transX;
                // The stroke is centred half its width above the item's bottom edge, so the whole
                // line stays inside the item. For example, with a bottom of 100 and a height of 2,
                // the centre is at 99 and the line covers 98 to 100.
                float yPos      = tmpRect.bottom + transY - (dividerHeight / 2);

                c.drawLine(leftEdge, yPos, rightEdge, yPos, dividerPaint);
            }
        }
    }

    public final void drawRoundedBackground(Canvas c, float leftR, float r) {
        // Path.addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. So leftR sets both top corners and r sets both bottom corners.
        float[] radii = {leftR, leftR, leftR, leftR, r, r, r, r};
        Path path = new Path();

        // 1) Shadow path
        path.addRoundRect(groupBounds, radii, Path.Direction.CW);
        // The shadow is drawn first, so the fill painted over it leaves only the shadow outside
        // the shape visible.
        c.drawPath(path, shadowPaint);

        // 2) Solid fill on top
        path.reset();
        path.addRoundRect(groupBounds, radii, Path.Direction.CW);
        c.drawPath(path, fillPaint);
    }
}
