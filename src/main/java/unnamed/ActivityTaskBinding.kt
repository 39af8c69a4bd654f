package unnamed

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

/** The views of TaskActivity; the close container exists only in some layouts. */
class ActivityTaskBinding(
    val root: LinearLayout,
    val bottomContainer: LinearLayout,
    val buttonComplete: MaterialButton,
    val closeContainer: FrameLayout?,
    val recyclerview: RecyclerView,
    val textToolbarTitle: TextView,
    val toolbar: LinearLayout,
    val toolbarLeftButton: ShapeableImageView
)
