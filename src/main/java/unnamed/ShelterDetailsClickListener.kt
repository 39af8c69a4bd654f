/*
 * Handles two shelter-detail clicks picked by mode. Mode 0 toggles the map between full height,
 * with the details scroll view hidden, and the map_height dimension, with it shown. Any other mode
 * shares the localised share message plus the location card's subtitle through a chooser, then
 * logs a share event.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.activities.ShelterDetailsActivity

class ShelterDetailsClickListener(val holder: EarthquakeViews, val activity: ShelterDetailsActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val constraint = holder.mapContainer as ConstraintLayout
                val mapScrollView = holder.scrollView as NestedScrollView
                val layoutParams = constraint.layoutParams
                if (mapScrollView.isVisible) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    mapScrollView.isVisible = false
                } else {
                    layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.map_height)
                    mapScrollView.isVisible = true
                }
                // The layout params are set back on the view so that the new height is applied.
                constraint.layoutParams = layoutParams
            }
            else -> {
                var message = Strings.localise("SHELTER_DETAIL_SHAREMESSAGE")
                // Only the subtitle's line breaks become commas, so "a\nb" is added as "a, b",
                // while the message stays separated from it by a line break.
                message += "\n" + ((holder.locationCard as CardContainer).subtitle as TextView).text.toString()
                    .replace("\n", ", ")
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    if (message != null) {
                        putExtra(Intent.EXTRA_TEXT, message)
                    }
                    type = "text/plain"
                }

                // A null title leaves the chooser with its default title.
                val shareIntent = Intent.createChooser(sendIntent, null)
                activity.startActivity(shareIntent)
                Analytics.logEvent("shelter_share")
            }
        }
    }

}
