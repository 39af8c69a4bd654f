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
    with(view.context) {
        questions = BundleType.ALERT_CATEGORIES
            .readAlertCategories(this)
            .values
        answers = BundleType.ALERT_EVENTS
            .readAlertEvents(this)
            .values
        topics = BundleType.ALERT_EVENT_META
            .readAlertEventMeta(this)
            .values
    }

    // An event appears under every category whose stateIds list its id, and events in no category
    // are dropped. Groups and their items are ordered by id.
    val items = questions.map {
        TopicGroup(
            it.id,
            it.title.localized(),
            answers.filter { ans -> it.stateIds.contains(ans.id) }.map { ans ->
                TopicItem(ans.title.localized(), id = ans.id)
            }.sortedBy(TopicItem::id)
        )
    }.sortedBy(TopicGroup::id)

    // Only submitList is moved to the main thread; the reads above run on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        adapter.submitList(items)
    }
}
