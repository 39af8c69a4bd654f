/*
 * Handles incoming push messages and new push tokens. An "alert" message that carries an id and a
 * message becomes a NotificationModel. That model is appended to a stored history capped at 200
 * entries, saved encrypted with a plain-JSON fallback. The alert is then posted on a channel
 * chosen from its sound field, and tapping it opens the main activity and then the alert details.
 * A "default" message posts a plain notification on a fixed channel, and new tokens are forwarded
 * to the user manager.
 */
package com.garmerex.arc.hzd.lib

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.activities.AlertDetailsActivity
import com.garmerex.arc.hzd.activities.MainActivity
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.arc.hzd.lib.utils.ChannelMap
import unnamed.CrashReporter
import unnamed.EncryptedFileUtils
import com.garmerex.arc.hzd.lib.utils.FileStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonWriter
import unnamed.asResult
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Date
import kotlin.random.Random

public class MessageHelperService : FirebaseMessagingService() {

    public override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val bundle = Bundle()
        // Every payload entry is copied into the Bundle, which later travels with the main
        // activity intent as analytics data.
        for (key in data.keys) {
            bundle.putString(key, data[key])
        }
        // type may be null; Kotlin's null-safe equals makes a missing type match neither branch,
        // so nothing is stored or posted.
        val type = data.get("type")
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (type.equals("alert")) {
            val notificationModel = NotificationModel(
                data.get("id"),
                data.get("message"),
                when (data.get("critical")) {
                    "true" -> true
                    "false" -> false
                    else -> null
                },
                data.get("sound"),
                data.get("pushjob_id"),
                Date()
            )
            // Without both an id and a message the alert is neither stored nor shown.
            if (notificationModel.getId() != null && notificationModel.getMessage() != null) {
                val applicationContext = getApplicationContext()
                // Persist notification
                try {
                    val filename = "notifications_"
                    val oldData = FileStore.loadNotifications(applicationContext)
                    // A null result from loading starts a fresh list.
                    val array = oldData ?: ArrayList()
                    array.add(notificationModel)
                    // Limit max notification count
                    if (array.size > 200) {
                        // Entries are appended, so index 0 is the oldest. One entry is removed per
                        // message: a stored list of 200 grows to 201 and drops back to 200.
                        array.removeAt(0)
                    }

                    // Gson writes fields under their @SerializedName keys, including the constant
                    // type.
                    val json = Gson().toJson(array.toTypedArray(), Array<NotificationModel>::class.java)
                    val writeResult = EncryptedFileUtils.saveEncryptedFile(json.toByteArray(), filename, FileStore.getEncryptedFile(applicationContext, filename)).asResult<Any?>()
                    // Fall back to writing plain JSON when the encrypted write fails
                    if (writeResult.isFailure) {
                        JsonWriter(OutputStreamWriter(FileOutputStream(FileStore.getPlainFile(applicationContext, filename)))).use { jsonWriter ->
                            Gson().toJson(array.toTypedArray(), Array<NotificationModel>::class.java, jsonWriter)
                        }
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
                var notificationChannel: NotificationChannel
                val sound = notificationModel.getSound()
                val channelMap = ChannelMap.channelMap
                // No sound selects the silent channel, and a sound containing "push" selects
                // "alert_other_0".
                if (sound == null) {
                    notificationChannel = notificationManager.getNotificationChannel("alert_silent")
                } else if (sound.contains("push")) {
                    notificationChannel = notificationManager.getNotificationChannel("alert_other_0")
                } else {
                    // The key is the part before the first dot. For "12.caf" the key is 12; with a
                    // map value of 1 the channel is "alert_12_1".
                    val audioKey = sound.split(".")[0].toIntOrNull()
                    if (audioKey != null) {
                        // A key missing from the map gets repeat type 0.
                        val repeatType = channelMap.getOrDefault(audioKey, 0)
                        // If no channel has that name, or the key is not numeric, "alert_other_0"
                        // is used.
                        notificationChannel =
                            notificationManager.getNotificationChannel("alert_" + audioKey + "_" + repeatType)
                                ?: notificationManager.getNotificationChannel("alert_other_0")
                    } else {
                        notificationChannel = notificationManager.getNotificationChannel("alert_other_0")
                    }
                }
                // One random value serves as the notification id, the pending intent request code
                // and the extra on the details intent.
                val nextInt: Int = Random.nextInt()
                val builder = NotificationCompat.Builder(this, notificationChannel.id)
                // Open the main activity on tab position 2 after clicking on notification
                val mainActivityIntent = Intent(this, MainActivity::class.java)
                mainActivityIntent.putExtra("current_tab_position", 2)
                mainActivityIntent.putExtra("gcm.n.analytics_data", bundle)

                val detailsActivityIntent = Intent(this, AlertDetailsActivity::class.java)
                detailsActivityIntent.putExtra("alertId", notificationModel.getId())
                detailsActivityIntent.putExtra("notification", nextInt)

                // The details activity sits above the main activity, so backing out of details
                // lands on the main activity at tab 2.
                val stackBuilder = TaskStackBuilder.create(this)
                stackBuilder.addNextIntent(mainActivityIntent)
                stackBuilder.addNextIntent(detailsActivityIntent)
                // FLAG_UPDATE_CURRENT replaces extras on a matching pending intent; FLAG_IMMUTABLE
                // stops the receiver from altering it.
                builder.setContentIntent(stackBuilder.getPendingIntent(nextInt, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))


                builder.setContentText(notificationModel.getMessage())
                builder.setTicker(notificationModel.getMessage())
                builder.setContentTitle(getString(R.string.app_name))
                builder.setSmallIcon(R.mipmap.ic_notification)
                builder.setColor(getResources().getColor(R.color.arcRed, applicationContext.getTheme()))
                val bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)
                // decodeResource returns null when the resource cannot be decoded as a bitmap, so
                // the large icon is only set on success.
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap)
                }
                notificationManager.notify(nextInt, builder.build())
            }
        } else if (type.equals("default")) {
            // A default message is not persisted, has no tap action and gets a fresh random id.
            val notificationChannel =
                notificationManager.getNotificationChannel("alert_0")
            val builder = NotificationCompat.Builder(this, notificationChannel.id)
            val message = data.get("message")
            builder.setContentText(message)
            builder.setTicker(message)
            builder.setContentTitle(getString(R.string.app_name))
            builder.setSmallIcon(R.mipmap.ic_notification)
            builder.setColor(getResources().getColor(R.color.arcRed, applicationContext.getTheme()))
            notificationManager.notify(Random.nextInt(), builder.build())
        }
    }

    public override fun onNewToken(token: String) {
        UserManager2.updateDevicePushToken(this, token)
    }

    /**
     * Stored history entry, serialized by Gson through the annotated field names.
     */
    public class NotificationModel(
        @SerializedName("id") private val id: String?,
        @SerializedName("message") private val message: String?,
        @SerializedName("critical") private val critical: Boolean?,
        @SerializedName("sound") private val sound: String?,
        @SerializedName("pushjob_id") private val pushjobId: String?,
        @SerializedName("date") private val date: Date?
    ) {
        /**
         * Always "alert" on construction, so each saved entry records its kind.
         */
        @SerializedName("type")
        private val type: String? = "alert"
        public fun getId(): String? = id

        public fun getMessage(): String? {
            return message
        }

        public fun getSound(): String? {
            return sound
        }

        /**
         * Equality covers all seven fields, date included, so the same alert received twice at
         * different times gives two unequal entries.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationModel) return false

            if (type != other.type) return false
            if (id != other.id) return false
            if (message != other.message) return false
            if (critical != other.critical) return false
            if (sound != other.sound) return false
            if (pushjobId != other.pushjobId) return false
            if (date != other.date) return false

            return true
        }

        /**
         * Combines the same fields in the same order as equals, with null counting as 0, so equal
         * models hash alike.
         */
        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (critical?.hashCode() ?: 0)
            result = 31 * result + (sound?.hashCode() ?: 0)
            result = 31 * result + (pushjobId?.hashCode() ?: 0)
            result = 31 * result + (date?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String {
            return "NotificationModel(type=$type, id=$id, message=$message, critical=$critical, sound=$sound, pushjobId=$pushjobId, date=$date)"
        }

    }
}
