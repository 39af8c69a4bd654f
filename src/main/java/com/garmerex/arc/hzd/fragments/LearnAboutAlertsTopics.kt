package com.garmerex.arc.hzd.fragments

import android.view.View

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.BundleType
import unnamed.Strings.localized
import unnamed.TopicGroup
import unnamed.TopicItem

/**
 * Reads the alert categories and events, groups the events under their categories
 * and hands the result to the adapter on the main thread.
 */
suspend fun LearnAboutAlertsFragment.loadTopics(view: View){
    val categories = BundleType.ALERT_CATEGORIES.readAlertCategories(view.context).data
    val events = BundleType.ALERT_EVENTS.readAlertEvents(view.context).data
    questions = categories
    answers = events
    topics = BundleType.ALERT_EVENT_META.readAlertEventMeta(view.context).data

    // An event appears under every category whose eventIds list its id, and events in no category
    // are dropped. Groups and their items are ordered by id.
    val items = categories.map {
        TopicGroup(
            it.id,
            it.name.localized,
            events.filter { ans -> it.eventIds.contains(ans.id) }.map { ans ->
                TopicItem(ans.name.localized, id = ans.id)
            }.sortedBy(TopicItem::id)
        )
    }.sortedBy(TopicGroup::id)

    // Only submitList is moved to the main thread; the reads above run on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        adapter.submitList(items)
    }
}
