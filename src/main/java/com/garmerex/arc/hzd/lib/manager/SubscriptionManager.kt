/*
 * Subscribes or unsubscribes the device to a list of push topics in one call, reporting any
 * exception to the crash reporter rather than throwing it.
 */
package com.garmerex.arc.hzd.lib.manager

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import unnamed.CrashReporter

/** The device's push topic subscriptions (Firebase messaging), one topic per alert feed. */
object SubscriptionManager {

    @JvmStatic
    fun updateTopicSubscriptions(context: Context, topics: List<String>, subscribe: Boolean) {
        try {
            val messaging = FirebaseMessaging.getInstance()
            for (topic in topics) {
                if (subscribe) messaging.subscribeToTopic(topic) else messaging.unsubscribeFromTopic(topic)
            }
        } catch (e: Exception) {
            // Topics after the one that threw are skipped.
            CrashReporter.getInstance().recordException(e)
        }
    }
}
