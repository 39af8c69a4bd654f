package unnamed

/** One alert event under a topic group: its localised title and event id. */
data class TopicItem(val title: String, val id: Int)
