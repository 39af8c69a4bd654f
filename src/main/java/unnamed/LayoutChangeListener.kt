package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Pads the carousel's page list once it has a width, then lays the pages out again. */
class LayoutChangeListener(val transformer: CarouselTransformer, val pager: ViewPager2) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (right - left == oldRight - oldLeft) return
        transformer.applyPadding(v as RecyclerView)
        v.post(PageRunnable(2, pager))
    }
}
