package com.garmerex.arc.hzd.lib.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.garmerex.alerts.v2.Alert
import com.garmerex.arc.hazard.lib.network.SharedServicesAPIManager
import com.garmerex.arc.hzd.lib.MessageHelperService.NotificationModel
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.geojson.GeoJsonObject
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.AlertUiUtilsKt
import unnamed.AuthStore
import unnamed.EncryptedFileUtils
import unnamed.asResult
import unnamed.ZendeskTicketRequest

/**
 * The app's log files (files/logs, one JSON entry a line) and the feedback ticket that carries
 * them to the help desk.
 */
object FileStore {

    private const val LOG_DIR = "logs"

    private fun logFile(context: Context, name: String) =
        File(File(context.filesDir, LOG_DIR).apply { mkdirs() }, name)

    /** Appends an alert-details error (what had been loaded, the API's status code) to its log. */
    @JvmStatic
    fun logApiError(
        activity: Activity, issue: String, eventId: Int?, alertId: String?, alertRegion: GeoJsonObject?,
        alertZones: List<String>?, apiErrorCode: Int?
    ) {
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
        val entry = AlertDetailsErrorLog(issue, eventId, alertId, alertRegion, alertZones, apiErrorCode, time)
        logFile(activity, "alert_details_errors.log").appendText(AlertUiUtilsKt.createGson().toJson(entry) + "\n")
    }

    /** Closes the soft keyboard of the activity, as a sheet with text fields goes away. */
    @JvmStatic
    fun attach(activity: Activity) {
        val focus = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /**
     * Sends feedback: uploads each log file, then creates the ticket with the upload tokens and the
     * device's details (and the alert's id when the feedback is about an alert).
     */
    suspend fun submit(context: Context, name: String, email: String, comment: String, alert: Alert?): Result<Unit?> {
        val token = AuthStore.getInstance().apiKey ?: ""
        val uploads = File(context.filesDir, LOG_DIR).listFiles().orEmpty().sortedBy { it.name }.map { file ->
            SharedServicesAPIManager.uploadZendeskFile(token, file).getOrElse { return Result.failure(it) }.token
        }
        val user = UserManager2.getCachedUser()
        val device = user?.devices?.firstOrNull()
        val details = RequestBody(alert?.id ?: "", device?.identifier ?: "", device?.token ?: "", user?.id ?: "")
        @Suppress("UNCHECKED_CAST")
        val ticket = ZendeskTicketRequest(name, email, comment, uploads, details.toFields() as List<unnamed.FormField.Entry>)
        return SharedServicesAPIManager.createZendeskTicket(token, ticket)
    }

    /** The encrypted file of a store (its name is also the key's name), e.g. "notifications_.bin". */
    @JvmStatic
    fun getEncryptedFile(context: Context, name: String) = File(context.filesDir, "$name.bin")

    /** The plain JSON file a store falls back to when the encrypted write fails. */
    @JvmStatic
    fun getPlainFile(context: Context, name: String) = File(context.filesDir, "$name.json")

    /** The stored push alerts, oldest first, from whichever of the two files was written last; null if none. */
    @JvmStatic
    fun loadNotifications(context: Context): ArrayList<NotificationModel>? {
        val name = "notifications_"
        val file = listOf(getEncryptedFile(context, name), getPlainFile(context, name))
            .filter { it.exists() }.maxByOrNull { it.lastModified() } ?: return null
        val json = if (file.name.endsWith(".bin")) {
            EncryptedFileUtils.readEncryptedFile(file, name).asResult<ByteArray>().getOrNull()?.toString(Charsets.UTF_8) ?: return null
        } else file.readText()
        return Gson().fromJson(json, Array<NotificationModel>::class.java)?.toCollection(ArrayList())
    }
}
