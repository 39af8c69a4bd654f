package com.garmerex.arc.hzd.lib.manager

import com.garmerex.arc.hzd.lib.models.UserAlertData
import unnamed.AlertLocationMatcher
import unnamed.AlertMapperHelper

private fun alertManagerGetUserAlerts() {
    // With no current alerts, nothing is recomputed.
    val alerts: List<UserAlertData> = AlertMapperHelper.userAlerts.value ?: return

    val newAlerts = alerts.map {
        it.copyWithLocations(AlertLocationMatcher.getMatchingLocations(it.getAlert()))
    }
    // The list is replaced with copies instead of changing the existing items.
    AlertMapperHelper.userAlerts.value = newAlerts
}
