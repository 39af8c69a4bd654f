package com.garmerex.arc.hzd.lib.manager

import com.garmerex.arc.hzd.lib.models.UserAlertData
import unnamed.AlertLocationMatcher
import unnamed.AlertCardMapper

fun alertManagerGetUserAlerts() {
    // With no current alerts, nothing is recomputed.
    val alerts: List<UserAlertData> = AlertCardMapper.mapper.value ?: return

    val newAlerts = alerts.map {
        UserAlertData.copyWithLocations(it, AlertLocationMatcher.getMatchingLocations(it.alert))
    }
    // The list is replaced with copies instead of changing the existing items; this may run off the
    // main thread, so the value is posted.
    AlertCardMapper.mapper.postValue(newAlerts)
}
