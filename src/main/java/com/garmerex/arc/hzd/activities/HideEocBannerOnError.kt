/*
 * Used on the error path; hides the banner just as HideEocBanner does.
 */
package com.garmerex.arc.hzd.activities

import android.view.View

class HideEocBannerOnError(private val activity: AlertDetailsActivity) {
    fun run() {
        activity.binding.eocServiceBanner.root.visibility = View.GONE
    }
}
