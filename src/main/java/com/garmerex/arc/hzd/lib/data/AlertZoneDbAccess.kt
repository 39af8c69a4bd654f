package com.garmerex.arc.hzd.lib.data

import android.content.Context

class AlertZoneDbAccess {

    /**
     * Uses the cached instance if set; otherwise AlertZoneDb builds it.
     */
    suspend fun getAlertZoneDao(context: Context) = AlertZoneDb.getAlertZoneDao(context)
}
