package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.activities.LocationDetailsActivity

/**
 * kind decides how target and argument are cast. A mismatched pair throws ClassCastException.
 * Library cases and unreached ones are kept in DispatchedActionLibraryCopy.
 */
class DispatchedAction(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {


    @Suppress("UNCHECKED_CAST")
    override fun invoke (): Any? {

        when (kind) {
            0 -> {
                val c = target as AlertLocationSettingsFragment
        val activity = argument as Activity

        Intent(activity, LocationDetailsActivity::class.java).apply {
            // The receiving activity reads the location from the "location" extra.
            putExtra("location", c.monitoredLocation.identifier)
        }.also {
            c.startActivity(it)
        }
}
            1 -> {
        val c = target as BetaTestingSignUpFragment
        val context = (argument as BetaTestingSignUpBinding).root.context

        // The terms page opens in the browser.
        c.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.beta_testing_terms_url))
            )
        )
}
            else -> throw IllegalArgumentException()
        }
        return Unit
    }
}
