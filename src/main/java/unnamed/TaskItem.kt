package unnamed

import com.garmerex.arc.hzd.lib.adapters.ChecklistTaskViewTypes

/** A row of a checklist: the tip, a header with its detail, a task, or the no-tasks row. */
data class TaskItem(
    @JvmField val kind: ChecklistTaskViewTypes,
    @JvmField val target: Tag? = null,
    @JvmField val text: String? = null,
    @JvmField val detail: String? = null
)
