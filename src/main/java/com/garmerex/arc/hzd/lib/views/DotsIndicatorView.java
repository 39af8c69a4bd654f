/*
 * Draws a row of page-indicator dots, with the selected one as a wider, taller pill, and lets a
 * horizontal drag across the row move an attached ViewPager2. Sizes are converted from dp once,
 * when the view is constructed. onMeasure sizes the row from pageCount, and onDraw lays the dots
 * left to right from the start padding. Touch handling reads the pager's current item, maps it
 * back to a dot index when looping is on, and turns drag distance into pager moves. It never
 * changes selectedIndex itself, so the highlighted dot follows only setSelected calls.
 */
package com.garmerex.arc.hzd.lib.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.R;

import kotlin.ranges.RangesKt;

public final class DotsIndicatorView extends View {

	public ViewPager2 vPager;
	public int pageCount = 0;
	public int selectedIndex = INITIAL_INDEX;
	/**
	 * dpToPx truncates, so at density 2.75 the 6 dp dot becomes 16 px, not 16.5.
	 */
	public int selectedDotHeight = dpToPx(12);
	public int dotHeight = dpToPx(6);
	public final int dotWidth = dpToPx(6);
	public final int selectedDotWidth = dpToPx(24);
	public final int dotSpacing = dpToPx(8);

	public int activeColor;
	public int inactiveColor;
	public final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public boolean looping = false;
	public final int touchSlop;
	public float touchStartX;
	public float touchStartY;
	/**
	 * A dot index, not a pager position, captured on ACTION_DOWN. Each move computes its target
	 * from this and the total drag, so steps do not pile up across events.
	 */
	public int dragStartIndex;
	public boolean draggingHorizontally;

	public DotsIndicatorView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		activeColor = getContext().getColor(R.color.primary500);
		inactiveColor = getContext().getColor(R.color.neutral400);

		final var viewConfiguration = ViewConfiguration.get(context);
		touchSlop = viewConfiguration.getScaledTouchSlop();

		activePaint.setColor(activeColor);
		inactivePaint.setColor(inactiveColor);
	}

	public static int dpToPx(final int dp) {
		// Uses the system display density, not this view's context, and truncates toward zero; for
		// example, 40 dp at density 1.5 gives 60 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public final int getActiveColor() {
		return activeColor;
	}

	public final int getDotHeight() {
		return dotHeight;
	}

	public final int getInactiveColor() {
		return inactiveColor;
	}

	public final int getPageCount() {
		return pageCount;
	}

	public final int getSelectedDotHeight() {
		return selectedDotHeight;
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public final ViewPager2 getVPager() {
		return vPager;
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		var x = (float) getPaddingStart();
		final var centerY = getHeight() / 2f;
		for (var i = 0; i < pageCount; i++) {
			final var width = i == selectedIndex
				? selectedDotWidth
				: dotWidth;
			final var height = i == selectedIndex
				? selectedDotHeight
				: dotHeight;

			final var paint = i == selectedIndex
				? activePaint
				: inactivePaint;

			// height / 2 is integer division, so an odd height such as 13 px gives a radius of 6
			// and a drawn height of 12.
			final var radius = (float) (height / 2);
			canvas.drawRoundRect(x, centerY - radius, x + width, centerY + radius,
										 radius, radius,
										 paint);
			// Advances by the width just drawn, so every dot after the selected one shifts right
			// by the pill's extra width.
			x += width + dotSpacing;
		}
	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// The pill replaces one normal dot, so the width is pageCount - 1 dots and gaps plus one
		// pill. At density 2 with 4 pages this is (12 + 16) * 3 + 48 = 132 px. With pageCount 0 it
		// gives 48 - 28 = 20 px.
		final var desiredWidth = (dotWidth + dotSpacing) * (pageCount - 1)
			+ selectedDotWidth;
		final var desiredHeight = Math.max(dotHeight, selectedDotHeight);

		final var fullDesiredWidth = getPaddingLeft() + desiredWidth + getPaddingRight();
		final var fullDesiredHeight = getPaddingTop() + desiredHeight + getPaddingBottom();

		// resolveSize keeps the desired size unless the parent's spec is EXACTLY some size or
		// AT_MOST a smaller one.
		final var width = View.resolveSize(fullDesiredWidth, widthMeasureSpec);
		final var height = View.resolveSize(fullDesiredHeight, heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		// Without a pager there is nothing to drive, so touches are not consumed and go on to the
		// parent.
		if (vPager == null) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				touchStartX = event.getX();
				touchStartY = event.getY();

				var index = vPager.getCurrentItem();
				// With 3 pages the pager holds 5 items. Item 0 maps to dot 2, item 4 maps to dot
				// 0, and items 1 to 3 map to dots 0 to 2.
				if (looping) {
					// View-space: [loopClone, page1, ..., pageN, loopClone]
					if (index == 0) {
						index = pageCount - 1;
					} else if (index == pageCount + 1) {
						index = 0;
					} else {
						index = index - 1;
					}
				}
				dragStartIndex = index;
				draggingHorizontally = false;

				// The parent may still intercept until the gesture is known to be horizontal.
				getParent().requestDisallowInterceptTouchEvent(false);
				return true;
			}
			case MotionEvent.ACTION_MOVE: {
				final var dx = event.getX() - touchStartX;
				final var dy = event.getY() - touchStartY;
				// The first axis to pass touchSlop decides the direction. A vertical gesture
				// returns false so the parent can scroll; a horizontal one blocks parent
				// interception for the rest of the gesture.
				if (!draggingHorizontally) {
					// Bail if the gesture looks vertical
					if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
						draggingHorizontally = true;
						getParent().requestDisallowInterceptTouchEvent(true);
					} else if (Math.abs(dy) > touchSlop) {
						return false;
					}
				}
				if (draggingHorizontally) {
					// Moves one page per 40 dp of drag, and the cast truncates toward zero. At
					// density 2 (80 px per step), dx = 170 moves two pages right and dx = -79
					// moves none.
					final var pxPerStep = dpToPx(40);
					final var stepOffset = (int) (dx / pxPerStep);
					var target = dragStartIndex + stepOffset;
					// Clamps to valid dot indices, so dragging never wraps even when looping. The
					// +1 then shifts back into pager item space past the leading clone.
					target = RangesKt.coerceIn(target, 0, pageCount - 1);

					if (looping) {
						target = target + 1;
					}

					// Pages and vibrates only when the target changes, so repeated move events
					// within the same step do nothing.
					if (vPager.getCurrentItem() != target) {
						vPager.setCurrentItem(target, true);
						performHapticFeedback(9);
					}
					return true;
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				getParent().requestDisallowInterceptTouchEvent(false);
				// Called on every up or cancel, including after a drag, so a click listener fires
				// for swipes too.
				performClick();
				draggingHorizontally = false;
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	public final void setActiveColor(final int value) {
		activeColor = value;
		activePaint.setColor(value);
		invalidate();
	}

	public final void setDotHeight(final int value) {
		dotHeight = value;
	}

	public final void setDraggingHorizontally(final boolean value) {
		draggingHorizontally = value;
	}

	public final void setInactiveColor(final int value) {
		inactiveColor = value;
		inactivePaint.setColor(value);
		invalidate();
	}

	public final void setLooping(final boolean value) {
		looping = value;
	}

	public final void setPageCount(final int value) {
		// Width depends on the count, so a real change needs a new measure as well as a redraw.
		if (pageCount != value) {
			pageCount = value;
			requestLayout();
			invalidate();
		}
	}

	public final void setSelected(final int index) {
		// No pages means an empty range of 0 to -1, on which coerceIn would throw, so the call is
		// ignored. Otherwise the index is clamped, for example 7 with 4 pages becomes 3.
		if (pageCount <= 0) {
			return;
		}
		selectedIndex = RangesKt.coerceIn(index, 0, pageCount - 1);
		invalidate();
	}

	public final void setSelectedDotHeight(final int value) {
		selectedDotHeight = value;
	}

	public final void setSelectedIndex(final int value) {
		selectedIndex = value;
	}

	public final void setVPager(final ViewPager2 value) {
		vPager = value;
	}

	public static final int INITIAL_INDEX = 0;

}
