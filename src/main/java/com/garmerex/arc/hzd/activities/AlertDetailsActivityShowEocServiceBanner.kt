package com.garmerex.arc.hzd.activities

import android.view.View
import com.garmerex.alerts.v2.MonitoredLocation

fun AlertDetailsActivity.showEocServiceBanner(locationWithServices: MonitoredLocation) {
    binding.eocServiceBanner.bannerContainer.run {
        // The click listener is set before the banner is shown.
        setOnClickListener { showRegisteredServicesBottomSheet(locationWithServices) }
        visibility = View.VISIBLE
    }
}
