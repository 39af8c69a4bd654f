/*
 * Reserves space between the items of a FlexboxLayoutManager list and draws the divider drawable
 * beside each laid-out child. getItemOffsets gives each item space along its flex line unless the
 * item opens a line, and space across lines unless it sits on the first line. Bit 1 of flags
 * covers dividers above or below items and bit 2 covers those left or right. onDraw paints the
 * same drawable from each child's margins, clamped by the parent's edges. divider and flags must
 * be set before layout, because whenever a bit is set the code casts divider to Drawable without a
 * check.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.max
import kotlin.math.min

/**
 * Library copy (flexbox's FlexboxItemDecoration), moved verbatim out of FlexibleDividerItemDecoration:
 * its mode 0 (no-argument constructor, flex-line offsets, onDraw) and LIST_DIVIDER_ATTRS. It names
 * FlexboxLayoutManager internals (M, L, F, J, j()) and stays out of the build.
 */
class FlexibleDividerItemDecorationLibraryCopy: ItemDecorationBase {

    /**
     * Only the no-argument constructor is shown, and it sets 0; getItemOffsets and onDraw act only
     * in mode 0.
     */
    @JvmField
    val mode: Int

    /**
     * Bit 1 enables top/bottom dividers and bit 2 left/right ones, each tested with > 0, so flags
     * = 3 turns on both and 0 zeroes every offset.
     */
    @JvmField
    var flags: Int = 0

    /**
     * Held as Any? but cast to Drawable on every path that uses it; intrinsicWidth and
     * intrinsicHeight set both the offset sizes and the drawn strip sizes.
     */
    @JvmField
    var divider: Any? = null

    constructor() : super() {
        mode = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: ListState) {
        when (mode) {
            0 -> {
                // Item 0 skips the whole block, so its outRect keeps the values it came in with.
                val position = RecyclerView.M(view)
                if (position != 0) {
                    if ((flags and 1) > 0 || (flags and 2) > 0) {
                        val lm = parent.layoutManager as FlexboxLayoutManager
                        val helper = lm.M
                        // Keeps only non-empty flex lines; the main-axis test compares against the
                        // last of them, and the cross-axis test needs at least one.
                        val lines = ArrayList<FlexRow>(lm.L.size)
                        for (i in 0 until lm.L.size) {
                            val line = lm.L[i] as FlexRow
                            if (line.itemCount != 0) {
                                lines.add(line)
                            }
                        }
                        val fd = lm.F
                        // A value of -1, or one at or beyond lm.L.size, counts as not starting a
                        // line, so such an item gets the main-axis offset.
                        val lineIndex = (helper.indexToFlexLine as IntArray)[position]
                        // offset along the main axis unless the item starts a flex line
                        if ((lineIndex == -1 || lineIndex >= lm.L.size || (lm.L[lineIndex] as FlexRow).firstIndex != position)
                            && position != 0 && (lines.size == 0 || lines[lines.size - 1].lastIndex != position - 1)) {
                            // The side chosen depends on lm.j(), lm.J and fd. For example, with
                            // lm.j() true, bit 2 set, lm.J false and a divider 4 px wide, left
                            // becomes 4 and right 0.
                            if (lm.j()) {
                                if ((flags and 2) > 0) {
                                    if (lm.J) {
                                        outRect.right = (divider as Drawable).intrinsicWidth
                                        outRect.left = 0
                                    } else {
                                        outRect.left = (divider as Drawable).intrinsicWidth
                                        outRect.right = 0
                                    }
                                } else {
                                    outRect.left = 0
                                    outRect.right = 0
                                }
                            } else if ((flags and 1) > 0) {
                                // fd == 3 puts the offset below the item and any other value puts
                                // it above, the same choice onDraw makes for bit 1.
                                if (fd == 3) {
                                    outRect.bottom = (divider as Drawable).intrinsicHeight
                                    outRect.top = 0
                                } else {
                                    outRect.top = (divider as Drawable).intrinsicHeight
                                    outRect.bottom = 0
                                }
                            } else {
                                outRect.top = 0
                                outRect.bottom = 0
                            }
                        }
                        // offset across the main axis unless the item is on the first flex line
                        if (lines.size != 0 && (helper.indexToFlexLine as IntArray)[position] != 0) {
                            // With lm.j() false and bit 2 clear, nothing is written here, so only
                            // the main-axis values stand.
                            if (lm.j()) {
                                if ((flags and 1) > 0) {
                                    outRect.top = (divider as Drawable).intrinsicHeight
                                    outRect.bottom = 0
                                } else {
                                    outRect.top = 0
                                    outRect.bottom = 0
                                }
                            } else if ((flags and 2) > 0) {
                                if (lm.J) {
                                    outRect.right = (divider as Drawable).intrinsicWidth
                                    outRect.left = 0
                                } else {
                                    outRect.left = (divider as Drawable).intrinsicWidth
                                    outRect.right = 0
                                }
                            }
                        }
                    } else {
                        // With neither bit set, every side is zeroed even for items past the first
                        // line.
                        outRect.set(0, 0, 0, 0)
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: ListState) {
        if (mode != 0) return

        // dividers above or below each item
        if ((flags and 1) > 0) {
            val lm = parent.layoutManager as FlexboxLayoutManager
            val fd = lm.F
            // dl and dr cap how far a top/bottom strip can be widened sideways.
            val dl = parent.left - parent.paddingLeft
            val dr = parent.right + parent.paddingRight
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val space = (child.layoutParams) as HolderLayoutParams
                // For a child with bottom 200, bottomMargin 8 and a divider 2 px high, fd == 3
                // gives t = 208 and b = 210; otherwise the strip ends at the child's top minus its
                // top margin.
                val (t, b) =  if (fd == 3) {
                    child.bottom + space.bottomMargin to (child.bottom + space.bottomMargin + (divider as Drawable).intrinsicHeight)
                } else {
                    (child.top - space.topMargin - (divider as Drawable).intrinsicHeight) to (child.top - space.topMargin)
                }
                // Only when lm.j() is true is the strip widened by one divider width, on the side
                // lm.J selects, clamped to dr or dl.
                val (l, r) = if (lm.j()) {
                    if (lm.J) {
                        (child.left - space.leftMargin) to min(child.right + space.rightMargin + (divider as Drawable).intrinsicWidth, dr)
                    } else {
                        max(child.left - space.leftMargin - (divider as Drawable).intrinsicWidth, dl) to (child.right + space.rightMargin)
                    }
                } else {
                    (child.left - space.leftMargin) to (child.right + space.rightMargin)
                }
                (divider as Drawable).setBounds(l, t, r, b)
                (divider as Drawable).draw(canvas)
            }
        }
        // dividers left or right of each item
        if ((flags and 2) > 0) {
            val lm = parent.layoutManager as FlexboxLayoutManager
            // dt and db cap how far a side strip can be stretched vertically.
            val dt = parent.top - parent.paddingTop
            val db = parent.bottom + parent.paddingBottom
            val childCount = parent.childCount
            val fd = lm.F
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val space = (child.layoutParams) as HolderLayoutParams
                // lm.J places the strip from the right margin edge to one width past it; otherwise
                // it ends at the left margin edge.
                val (l, r) =  if (lm.J) {
                    child.right + space.rightMargin to (child.right + space.rightMargin + (divider as Drawable).intrinsicWidth)
                } else {
                    (child.left - space.leftMargin - (divider as Drawable).intrinsicWidth) to (child.left - space.leftMargin)
                }
                // Side strips grow by one divider height only when lm.j() is false: toward the
                // bottom when fd == 3 and toward the top otherwise, clamped to db or dt.
                val (t, b) = if (lm.j()) {
                    (child.top - space.topMargin) to (child.bottom + space.bottomMargin)
                } else if (fd == 3) {
                    (child.top - space.topMargin) to min(child.bottom + space.bottomMargin + (divider as Drawable).intrinsicHeight, db)
                } else {
                    max(child.top - space.topMargin - (divider as Drawable).intrinsicHeight, dt) to (child.bottom + space.bottomMargin)
                }
                (divider as Drawable).setBounds(l, t, r, b)
                (divider as Drawable).draw(canvas)
            }
        }
    }

    companion object {
        /**
         * An attribute array holding only android.R.attr.listDivider; JvmField makes it a plain
         * static field for Java callers.
         */
        @JvmField
        val LIST_DIVIDER_ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
