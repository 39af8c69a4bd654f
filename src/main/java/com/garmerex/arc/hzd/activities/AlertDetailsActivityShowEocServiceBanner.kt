/*
 * Makes the EOC service banner visible and binds its click to the given location through a
 * ClickActionListener.
 */
package com.garmerex.arc.hzd.activities

import android.view.View
import com.garmerex.alerts.v2.MonitoredLocation
import unnamed.ClickActionListener

fun AlertDetailsActivity.showEocServiceBanner(locationWithServices: MonitoredLocation) {
    binding.eocServiceBanner.container.run {
        setOnClickListener(ClickActionListener(this@showEocServiceBanner, this, locationWithServices, 1))
        visibility = View.VISIBLE
    }
}
