package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/** The views of ChecklistActivity; the close container exists only in some layouts. */
class ChecklistBinding(
    val root: LinearLayout,
    val closeContainer: FrameLayout?,
    val imageHeading: ImageView,
    val recyclerView: RecyclerView,
    val completedText: TextView,
    val remainingText: TextView,
    val titleText: TextView,
    val toolbar: ConstraintLayout,
    val toolbarLeftButton: ShapeableImageView
)
