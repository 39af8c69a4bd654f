/*
 * Lays out tab views in a row and paints the drawable tabLayout.E beneath them before drawing
 * them. Its horizontal span comes from the positioning methods and its vertical span from the
 * switch on tabLayout.R in draw. snapIndicatorTo jumps straight to one tab, animateIndicatorTo
 * moves toward a tab through a ValueAnimator, and both record the target in tabLayout.a.
 * updateIndicatorPosition sets the span for a pair of tabs and a fraction. onLayout repositions
 * after each layout, and onMeasure may give all tabs equal widths.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorLayout extends LinearLayout {

    public static final int EMPTY_GRAVITY = 0;
    public final TabLayout tabLayout;
    public ValueAnimator indicatorAnimator;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // LinearLayout skips its own drawing by default, so this call is needed for the draw
        // override to run and paint the drawable.
        setWillNotDraw(false);
    }

    public final void snapIndicatorTo(int position) {
        TabLayout tabLayout = this.tabLayout;
        // When tabLayout.g0 is non-zero, the snap happens only while left and right are both -1,
        // the marker that updateIndicatorPosition sets.
        if (tabLayout.g0 != 0 && (tabLayout.getTabSelectedIndicator().getBounds().left != -1 || tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View tabView = getChildAt(position);
        Drawable drawable = tabLayout.E;
        RectF indicatorBounds = UtilityHub.getTabIndicatorBounds(tabLayout, tabView);
        // Only the horizontal span changes here; draw recomputes top and bottom on every frame.
        drawable.setBounds((int) indicatorBounds.left, drawable.getBounds().top, (int) indicatorBounds.right, drawable.getBounds().bottom);
        tabLayout.a = position;
    }

    public final void setIndicatorHeight(int height) {
        Rect bounds = this.tabLayout.E.getBounds();
        // Stores the height as a bottom with a top of 0. draw reads the height back and places it
        // vertically according to gravity.
        this.tabLayout.E.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    public final void updateIndicatorPosition(View startTab, View endTab, float fraction) {
        TabLayout tabLayout = this.tabLayout;
        // A missing or not-yet-measured start tab sets left and right to -1. The width is then 0,
        // so draw skips painting.
        if (startTab == null || startTab.getWidth() <= 0) {
            Drawable drawable = tabLayout.E;
            drawable.setBounds(-1, drawable.getBounds().top, -1, tabLayout.E.getBounds().bottom);
        } else {
            tabLayout.b0.updateIndicatorBounds(tabLayout, startTab, endTab, fraction, tabLayout.E);
        }
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorTo(int targetPosition, int duration, boolean animate) {
        final TabLayout tabLayout = this.tabLayout;

        // Skips the call when this target is already the position recorded in tabLayout.a.
        if (tabLayout.a == targetPosition) {
            return;
        }
        final View startTab = this.getChildAt(tabLayout.getSelectedTabPosition());
        final View endTab = this.getChildAt(targetPosition);
        // A target with no child view falls back to snapping to the selected tab.
        if (endTab == null) {
            snapIndicatorTo(tabLayout.getSelectedTabPosition());
            return;
        }
        // The target is recorded before the animation starts, so a repeat call with the same
        // target returns early.
        tabLayout.a = targetPosition;
        final IndicatorUpdateListener indicatorUpdateListener = new IndicatorUpdateListener(this, startTab, endTab);
        if (animate) {
            ValueAnimator valueAnimator = new ValueAnimator();
            this.indicatorAnimator = valueAnimator;
            valueAnimator.setInterpolator(tabLayout.c0_2);
            valueAnimator.setDuration(duration);
            valueAnimator.setFloatValues(0.0f, 1.0f);
            valueAnimator.addUpdateListener(indicatorUpdateListener);
            valueAnimator.start();
            return;
        }
        // onLayout reaches this path only while indicatorAnimator is running, so the animator
        // exists there. The running animation keeps its timing but now reports to a listener built
        // for the new tabs.
        this.indicatorAnimator.removeAllUpdateListeners();
        this.indicatorAnimator.addUpdateListener(indicatorUpdateListener);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Rect.height() is bottom minus top and is negative when bottom is above top. In that case
        // the drawable's intrinsic height is used instead.
        int height = this.tabLayout.E.getBounds().height();
        if (height < 0) {
            height = this.tabLayout.E.getIntrinsicHeight();
        }

        TabLayout tabLayout=this.tabLayout;

        int top = 0;
        int bottom = 0;
        // For example, with a view height of 48 and a drawable height of 4, bottom gravity gives
        // 44 to 48 and centre gravity gives 22 to 26.
        switch (tabLayout.R) {
            case TabLayout.INDICATOR_GRAVITY_BOTTOM:
                top = getHeight() - height;
                bottom = getHeight();
                break;
            case TabLayout.INDICATOR_GRAVITY_CENTER:
                top = (getHeight() - height) / 2;
                bottom = (getHeight() + height) / 2;
                break;
            case TabLayout.INDICATOR_GRAVITY_TOP:
                top = 0;
                bottom = height;
                break;
            case TabLayout.INDICATOR_GRAVITY_STRETCH:
                top = 0;
                bottom = getHeight();
                break;
            default:
                bottom = 0;
                top = 0;
        }

        // Painting is skipped when the width is 0 or less, which covers the -1/-1 marker.
        if (tabLayout.E.getBounds().width() > 0) {
            Rect bounds = tabLayout.E.getBounds();
            tabLayout.E.setBounds(bounds.left, top, bounds.right, bottom);
            tabLayout.E.draw(canvas);
        }

        // The children are drawn after the drawable, so the tabs appear on top of it.
        super.draw(canvas);
    }


    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            // While an animation runs, the new layout moves that animation toward the selected tab
            // instead of jumping there.
            animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
        }else{
            // -1 means no position has been recorded yet, so the currently selected tab is used.
            if(tabLayout.a == -1)
                tabLayout.a = tabLayout.getSelectedTabPosition();
            snapIndicatorTo(tabLayout.a);
        }
}

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Tab widths are adjusted only when the parent gives an exact width.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            return;
        }
        TabLayout tabLayout = this.tabLayout;
        int mode = tabLayout.P;
        boolean remeasure = true;
        if (mode == 1 || tabLayout.S == 2) {
            int count = getChildCount();
            int maxWidth = 0;
            int index = 0;
            while (true) {
                if (index >= count) {
                    break;
                }
                View childAt = getChildAt(index);
                if (childAt.getVisibility() == View.VISIBLE) {
                    maxWidth = Math.max(maxWidth, childAt.getMeasuredWidth());
                }
                index++;
            }
            // A maximum of 0 means there is no visible measured tab, so nothing is changed.
            if (maxWidth <= 0) {
                return;
            }
            // Tabs are made equal when every tab at the widest width fits inside the measured
            // width less twice dpToPx(16). For example, 4 tabs of 100 px fit in 500 px when dpToPx
            // returns 32, because 400 is at most 436.
            if (maxWidth * count <= getMeasuredWidth() - (((int) ContentArgsBuilder.dpToPx(getContext(), 16)) * 2)) {
                boolean changed = false;
                for (int i = 0; i < count; i++) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                    if (layoutParams.width != maxWidth || layoutParams.weight != 0.0f) {
                        layoutParams.width = maxWidth;
                        layoutParams.weight = 0.0f;
                        changed = true;
                    }
                }
                // The layout is measured again only if some tab's width or weight actually
                // changed.
                remeasure = changed;
            } else {
                // When the tabs do not fit, tabLayout.P is set to 0 and tabLayout.k(false) is
                // called, and then the layout is measured again.
                tabLayout.P = 0;
                tabLayout.k(false);
            }
            if (remeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
