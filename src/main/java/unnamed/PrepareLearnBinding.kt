package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** The views of the Learn tab: the story pager, the hazard grid, the content and its loading skeleton, the headers and the progress title. */
class PrepareLearnBinding(
    @JvmField val root: FrameLayout,
    @JvmField val pager: ViewPager2,
    @JvmField val list: RecyclerView,
    @JvmField val content: NestedScrollView,
    @JvmField val loading: ModuleCompleteBinding,
    @JvmField val hazardsHeader: TextView,
    @JvmField val title: TextView,
    @JvmField val storiesHeader: TextView
)
