package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Scrolls the pager's snippet list to each page as it is selected. */
class SnippetPageCallback(
    val snippetPage: RecyclerView,
    val scrollToPage: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        scrollToPage(position)
    }
}
