package com.garmerex.arc.hzd.viewmodels

import com.garmerex.alerts.v2.Alert

/** The feedback sheet: the three fields, their errors, what may be used, and the message to show. */
data class ZendeskFeedbackState(
    val name: String = "",
    val email: String = "",
    val comment: String = "",
    val nameError: String? = null,
    val emailError: String? = null,
    val commentError: String? = null,
    val submitEnabled: Boolean = true,
    val inputEnabled: Boolean = true,
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val toast: ZendeskFeedbackViewModel.ToastMessage? = null,
    val alert: Alert? = null
)
