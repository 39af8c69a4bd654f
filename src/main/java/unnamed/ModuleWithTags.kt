package unnamed

/** A checklist with its tasks, each marked completed or not. */
data class ModuleWithTags(val checklist: ModuleItem, val tasks: List<Tag>) {
    val isCompleted: Boolean get() = tasks.all { it.completed }
}
