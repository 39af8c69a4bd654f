/*
 * Acknowledges the alert for a non-null id and passes the result, cast to Alert, to
 * viewModel.initAlert; the second callback is empty.
 */
package com.garmerex.arc.hzd.viewmodels

import com.garmerex.alerts.v2.Alert
import unnamed.AlertCardMapper

class GetAlertCoroutine(private val id: String?, private val viewModel: ZendeskFeedbackViewModel) {
    fun run() {
        id?.let {
            AlertCardMapper.acknowledgeAlert(
                it,
                { alert -> viewModel.initAlert(alert as Alert) },
                { })
        }
    }
}
