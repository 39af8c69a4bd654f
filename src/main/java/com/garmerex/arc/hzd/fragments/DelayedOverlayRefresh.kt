/*
 * Updates the overlay button, waits 400 ms, then refreshes overlays.
 */
package com.garmerex.arc.hzd.fragments

import kotlinx.coroutines.delay
import unnamed.MapOverlaysFragment

internal suspend fun MapOverlaysFragment.delayedOverlayRefresh() {
    mapFragment?.updateOverlayButton()
    delay(400L)
    refreshOverlays()
}
