package unnamed

/** One alert category with its events, shown as a collapsible row. */
data class TopicGroup(val id: Int, val title: String, val items: List<TopicItem>)
