/*
 * Submits the feedback form through FileStore and writes the outcome into the view model's state.
 * Null name, email and comment are sent as empty strings. On success, input and submit are
 * disabled, a success toast is set and onSuccess runs. On failure, the form is re-enabled, the
 * toast separates unknown-host errors from other errors, and the error is logged to Crashlytics.
 */
package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import com.garmerex.arc.hzd.lib.utils.FileStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException
import kotlinx.coroutines.flow.update

class SubmitCoroutine(
    private val context: Context,
    private val state: ZendeskFeedbackState,
    private val viewModel: ZendeskFeedbackViewModel,
    private val onSuccess: () -> Unit
) {

    suspend fun run() {
        val result =
            FileStore.submit(
                context,
                state.name ?: "",
                state.email ?: "",
                state.comment ?: "",
                state.alert
            )

        val resultNotNull = result
        if (resultNotNull.isSuccess) {
            viewModel.writableState.update {
                it.copy(
                    submitEnabled = false,
                    inputEnabled = false,
                    loading = false,
                    errorMessage = null,
                    toast = ZendeskFeedbackViewModel.ToastMessage.SUCCESS
                )
            }
            // Runs only after the state update, so observers already see the success state.
            onSuccess()
        } else {
            val ex = resultNotNull.exceptionOrNull()
            viewModel.writableState.update { cur ->
                cur.copy(
                    submitEnabled = true,
                    inputEnabled = true,
                    loading = false,
                    toast = if (ex is UnknownHostException) {
                        ZendeskFeedbackViewModel.ToastMessage.ERROR_INTERNET
                    } else {
                        ZendeskFeedbackViewModel.ToastMessage.ERROR_API
                    }
                )
            }
            FirebaseCrashlytics.getInstance().log("Zendesk submit error: $resultNotNull")
            FirebaseCrashlytics.getInstance().recordException(ex ?: Exception())
        }
    }
}
