package com.garmerex.arc.hzd.lib.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import unnamed.AlertState

/**
 * The version of each alert category's notification channel "alert_<category>_<version>" (a push
 * message's sound "<category>.caf" names the category). A category not listed has version 0.
 */
object ChannelMap {
    val channelMap: Map<Int, Int> = emptyMap()

    /** The notification channel of an alert type's category, null when it was not created. */
    @JvmStatic
    fun findChannel(manager: NotificationManager, alertType: AlertState): NotificationChannel? =
        manager.getNotificationChannel("alert_" + alertType.category + "_" + channelMap.getOrDefault(alertType.category, 0))
}
