/*
 * Inflates the module screen layout and gathers its pager, tab indicator, close button and
 * coach-mark views into one object.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.garmerex.arc.hzd.R
import com.google.android.material.tabs.TabLayout

/** The views of ModuleActivity: the snippet pager with its indicator, the close button and the coach marks. */
class ActivityModuleBinding(
    val root: View,
    val container: View,
    val buttonClose: ImageButton,
    val coachMarks: CoachMarks,
    val snippetPager: ViewPager2,
    val snippetIndicator: TabLayout
) {
    class CoachMarks(val root: View, val label: TextView, val button: Button)

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityModuleBinding {
            // Inflated without a parent and not attached, so the caller must attach the root
            // itself, for example as the content view.
            val root = inflater.inflate(R.layout.activity_module, null, false)
            // requireViewById throws if an id is missing, so a layout mismatch fails at inflate
            // time. The label and button are searched only inside the coach marks view.
            val coachMarks = root.requireViewById<View>(R.id.coach_marks)
            return ActivityModuleBinding(
                root,
                root.requireViewById(R.id.container),
                root.requireViewById(R.id.button_close),
                CoachMarks(coachMarks, coachMarks.requireViewById(R.id.label), coachMarks.requireViewById(R.id.button)),
                root.requireViewById(R.id.snippet_pager),
                root.requireViewById(R.id.snippet_indicator)
            )
        }
    }
}
