package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R

/**
 * Behaviour is fixed by the constructor used. Mode 1 draws a filled line under each child but the
 * last. Mode 2 pads items sideways when the ActionInvoker returns true. Other modes defer to the
 * base class. (Mode 0, flexbox's divider copy, is in FlexibleDividerItemDecorationLibraryCopy.)
 */
class FlexibleDividerItemDecoration: RecyclerView.ItemDecoration {

    @JvmField
    val mode: Int

    /**
     * Meaning depends on mode: line thickness in pixels in mode 1, horizontal padding in pixels in
     * mode 2.
     */
    @JvmField
    var flags: Int = 0
    /**
     * Holds a Paint in mode 1 and an ActionInvoker in mode 2.
     */
    @JvmField
    var divider: Any? = null

    /**
     * rightRadius sets both the stroke width and the height of each rectangle drawn in onDrawOver.
     */
    constructor(activity: Context, rightRadius: Int) : super() {
        mode = 1
        flags = rightRadius
        divider = Paint()
        val p = divider as Paint
        p.color = activity.getColor(R.color.neutral200)
        p.strokeWidth = rightRadius.toFloat()
        p.style = Paint.Style.FILL
    }

    constructor(resources: Resources, page: (RecyclerView.ViewHolder) -> Boolean) : super() {
        mode = 2
        divider = ActionInvoker(7, page)
        flags = resources.getDimensionPixelSize(R.dimen.flexible_horizontal_padding)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            // Only left and right are padded; top and bottom keep their values.
            2 -> if (((divider) as ActionInvoker).invoke(view, parent) as Boolean) {
                outRect.left = flags
                outRect.right = flags
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Mode 1 draws over the children, after they are drawn.
        if (mode != 1) return

        // draws a line below every child except the last
        val start = parent.paddingLeft.toFloat()
        val end = (parent.width - parent.paddingRight).toFloat()
        // Stops one short, so the last visible child gets no line; with zero or one child nothing
        // is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = (child.layoutParams) as RecyclerView.LayoutParams
            val y = (child.bottom + params.bottomMargin).toFloat()
            // Example: child bottom 300, margin 0, flags 2 fills y 300 to 302 across the padded
            // width.
            canvas.drawRect(start, y, end, y + flags, divider as Paint)
        }
    }
}
