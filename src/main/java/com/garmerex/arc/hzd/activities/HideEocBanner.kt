/*
 * Hides the EOC service banner with GONE, so it takes no layout space.
 */
package com.garmerex.arc.hzd.activities

import android.view.View

class HideEocBanner(private val activity: AlertDetailsActivity) {
    fun run() {
        activity.binding.eocServiceBanner.root.visibility = View.GONE
    }
}
