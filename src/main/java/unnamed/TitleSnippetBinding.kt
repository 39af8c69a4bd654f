package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/** The views of a module's title snippet card. */
class TitleSnippetBinding(
    val root: FrameLayout,
    val startButton: MaterialButton,
    val iconLabel: TextView,
    val iconRecyclerView: RecyclerView,
    val moduleCompleteDisplay: ModuleCompleteBinding,
    val snippetImage: AppCompatImageView,
    val snippetTitle: TextView
)
