/*
 * Flips a task between done and not done when the complete button in its TaskActivity is tapped.
 * run reads the activity's completed flag and logs an analytics event for the new state if the
 * checklist is found. It then starts a database write of that state without waiting for it, and
 * finally flips the flag and redraws the button.
 */
package com.garmerex.arc.hzd.activities

import androidx.lifecycle.lifecycleScope
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.data.DatabaseAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AlertUiUtilsKt.showSnackbar
import unnamed.HazardPlanTaskParams
import unnamed.BundleType
import unnamed.Strings
import unnamed.Tag
import unnamed.TaskCompletion

internal class TaskToggleAction(
    private val activity: TaskActivity,
    private val task: Tag,
    private val checklistId: Int
) {
    suspend fun run() {
        // Computed before the flag changes, so the event and the saved row both describe the new
        // state. For example, completed false gives willBeCompleted true and the
        // "plan_task_complete" event.
        val willBeCompleted = activity.completed.not()

        BundleType.CHECKLISTS.findModuleById(activity, checklistId)?.let { checklist ->
            val category  = task.category?.name ?: "GENERAL"
            val checklistName = checklist.title
            val taskName = task.title
            val sourceScreen = HazardPlanTaskParams.SourceScreen.TASK_DETAIL
            if (willBeCompleted) {
                Analytics.logEvent("plan_task_complete", HazardPlanTaskParams(taskName, category, checklistName, sourceScreen))
            } else {
                Analytics.logEvent("plan_task_deselect", HazardPlanTaskParams(taskName, category, checklistName, sourceScreen))
            }

        }

        // Launched separately, so run goes on to update the button before the write finishes.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val completion = TaskCompletion(task.id, checklistId, willBeCompleted)
            DatabaseAccess
                .getModuleDb(activity)
                .completionDao
                .performInTransaction(completion)
        }

        // The flag has not flipped yet, so the snackbar appears only when the task is becoming
        // done.
        if (!activity.completed) showSnackbar(activity, Strings.localize("PREPARE_TOAST_TASK_COMPLETE"), R.drawable.ic_checkbox_green_round, null, 16)

        activity.completed = activity.completed.not()
        activity.setCompletedState(activity.completed)
    }
}
