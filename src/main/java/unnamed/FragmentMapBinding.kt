package unnamed

import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The views of fragment_map that the map tab uses. */
class FragmentMapBinding(
    val root: ConstraintLayout,
    val buttonMyLocation: FloatingActionButton,
    val buttonOverlay: Button,
    val buttonOverlayInfo: FloatingActionButton,
    val buttonRefresh: FloatingActionButton,
    val containerMap: FrameLayout,
    val containerSnackbar: CoordinatorLayout,
)
