package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/** The views of a content snippet card. */
class SnippetBinding(
    val root: FrameLayout,
    val snippetContent: TextView,
    val snippetImage: AppCompatImageView,
    val snippetTitle: TextView
)
