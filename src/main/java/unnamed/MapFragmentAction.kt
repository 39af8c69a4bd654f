/*
 * Runs one of three callbacks for a MapFragment, chosen by kind. Kind 0 requests the map
 * asynchronously with a received location. Kind 1 sets the button overlay's top margin from a top
 * inset. Any other kind, when the visibility value is true, fetches the controller's last location
 * and passes it to a kind 0 action.
 */
package unnamed

import android.location.Location
import android.view.ViewGroup
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.fragments.MapFragment

class MapFragmentAction(val fragment: MapFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
        val location = p1 as Location?
        if (location != null) {
            val c = fragment
            c.supportMap.getMapAsync(MapReadyAction(2, c, location))
        }
}
            1 -> {
        val topInset = p1 as Int?
        val c = fragment
        var buttonTopMargin = c.resources.getDimensionPixelOffset(R.dimen.map_button_margin_top)
        if (!c.resources.getBoolean(R.bool.is_landscape))
            // When is_landscape is false, the inset is added to the base margin and must not be
            // null; otherwise the base margin is used alone.
            buttonTopMargin += topInset!!

        c.mapBinding?.buttonOverlay?.let { button ->
            (button.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = buttonTopMargin
                button.layoutParams = it
            }
        }
}
            else -> {
        val isVisible = p1 as Boolean
        if (isVisible) {
            val c = fragment
            c.mapController?.let { controller ->
                val locationCallback = MapFragmentAction(c, 0)
                controller.lastLocation.addOnSuccessListener { location -> locationCallback(location) }
            }
        }
            }
        }
        return Unit
    }
}
