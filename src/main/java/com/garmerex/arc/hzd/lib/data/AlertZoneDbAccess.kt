package com.garmerex.arc.hzd.lib.data

import android.content.Context
import kotlinx.coroutines.async

class AlertZoneDbAccess {

    /**
     * Uses the cached instance if set; otherwise builds on AlertZoneDb.scope.
     */
    suspend fun getAlertZoneDao(context: Context) = (AlertZoneDb.instance ?: AlertZoneDb.scope.async {
        getAlertZoneDbInstance(context)
    }.await()).alertZoneDao
}
