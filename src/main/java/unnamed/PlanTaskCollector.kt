package unnamed

import android.view.View
import com.garmerex.arc.hzd.activities.ChecklistActivity
import com.garmerex.arc.hzd.lib.adapters.ChecklistTaskViewTypes
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lists a checklist's tasks for each emission of its stored completions: the tip until it is
 * dismissed, the remaining tasks (or the no-tasks row), then the completed ones under a header.
 */
class PlanTaskCollector(
    val activity: ChecklistActivity,
    val allTasks: List<Tag>,
    val tags: List<Category2>,
    val answers: Collection<Int>
) : FlowCollector<List<TaskCompletion>> {
    override suspend fun emit(value: List<TaskCompletion>) {
        val (completed, remaining) = activity.partitionTasks(activity, allTasks, value, tags, answers)
        val items = mutableListOf<Any>()
        if (!activity.preferences.getBoolean("prepare_shown_checklist_info_tag", false)) {
            items.add(TaskItem(ChecklistTaskViewTypes.INFO))
        }
        if (remaining.isEmpty()) items.add(TaskItem(ChecklistTaskViewTypes.EMPTY))
        remaining.mapTo(items) { TaskItem(ChecklistTaskViewTypes.TASK, it) }
        if (completed.isNotEmpty()) {
            items.add(TaskItem(ChecklistTaskViewTypes.HEADER, text = Strings["CHECKLIST_COMPLETED_HEADER"], detail = "${completed.size}"))
            completed.mapTo(items) { TaskItem(ChecklistTaskViewTypes.TASK, it) }
        }
        activity.adapter.submitList(items)
        activity.binding.remainingText.text = Strings.format("CHECKLIST_TASKS_REMAINING", "NUMBER" to remaining.size)
        activity.binding.completedText.visibility = if (remaining.isEmpty()) View.VISIBLE else View.GONE
    }
}
