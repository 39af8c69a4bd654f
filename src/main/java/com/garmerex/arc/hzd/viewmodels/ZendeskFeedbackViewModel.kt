/*
 * Holds the feedback form in one ZendeskFeedbackState flow. The setters store a field and clear
 * that field's error, and submit checks all three fields at once. A valid form turns off input and
 * submit, sets loading, and hands a snapshot of the state to SubmitCoroutine in viewModelScope.
 * setAlertId and initAlert attach an alert to that state beforehand.
 */
package com.garmerex.arc.hzd.viewmodels

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garmerex.alerts.v2.Alert
import com.garmerex.arc.hzd.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.Strings

/**
 * Feedback sheet: a name, a well-formed email and a comment are required; a valid form is sent as
 * a help-desk ticket (with the alert, when the sheet was opened from one).
 */
class ZendeskFeedbackViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each entry pairs a string key with a toast icon; all three use the same icon.
     */
    enum class ToastMessage(val messageKey: String, val style: Int) {
        SUCCESS("_ZENDESK_FEEDBACK_SUCCESS_MESSAGE", R.drawable.ic_toast_info),
        ERROR_INTERNET("_ZENDESK_FEEDBACK_ERROR_INTERNET_MESSAGE", R.drawable.ic_toast_info),
        ERROR_API("_ZENDESK_FEEDBACK_ERROR_API_MESSAGE", R.drawable.ic_toast_info)
    }

    /**
     * Public and writable; stateFlow is the same flow, typed read-only for observers.
     */
    val writableState = MutableStateFlow(ZendeskFeedbackState())
    val stateFlow: StateFlow<ZendeskFeedbackState> = writableState

    /** With an id, that alert is loaded and sent with the feedback. */
    fun setAlertId(id: String?) = GetAlertCoroutine(id, this).run()

    fun initAlert(alert: Alert) = writableState.update { it.copy(alert = alert) }

    /**
     * Editing a field clears only that field's error; the other errors stay until the next submit.
     */
    fun setName(name: String) = writableState.update { it.copy(name = name, nameError = null) }

    fun setEmail(email: String) = writableState.update { it.copy(email = email, emailError = null) }

    fun setComment(comment: String) = writableState.update { it.copy(comment = comment, commentError = null) }

    fun submit() {
        val state = writableState.value
        val nameError = if (state.name.isBlank()) Strings.get("_ZENDESK_FEEDBACK_INPUT_NAME_ERROR") else null
        // The whole email must match Patterns.EMAIL_ADDRESS, so an empty value or one with
        // surrounding spaces fails.
        val emailError = if (!Patterns.EMAIL_ADDRESS.matcher(state.email).matches()) Strings.get("_ZENDESK_FEEDBACK_INPUT_EMAIL_ERROR") else null
        val commentError = if (state.comment.isBlank()) Strings.get("_ZENDESK_FEEDBACK_INPUT_COMMENT_ERROR") else null
        // All three errors are written together, so a field that is now valid loses its old
        // message.
        if (nameError != null || emailError != null || commentError != null) {
            writableState.update { it.copy(nameError = nameError, emailError = emailError, commentError = commentError) }
            return
        }
        // Input and submit are turned off and loading is set before the request starts.
        writableState.update { it.copy(submitEnabled = false, inputEnabled = false, loading = true) }
        viewModelScope.launch {
            // writableState.value is read inside the coroutine, after the update above, so the
            // snapshot already has input turned off and loading set.
            SubmitCoroutine(getApplication(), writableState.value, this@ZendeskFeedbackViewModel) {
                Analytics.logEvent("zendesk_feedback_submitted")
            }.run()
        }
    }
}
