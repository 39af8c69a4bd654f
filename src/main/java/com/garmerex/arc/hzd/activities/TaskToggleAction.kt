package com.garmerex.arc.hzd.activities

import androidx.lifecycle.lifecycleScope
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.data.ModuleDb
import com.garmerex.arc.hzd.lib.data.getModuleDb
import com.garmerex.arc.hzd.lib.manager.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.BundleType
import unnamed.Strings
import unnamed.Tag
import unnamed.TaskCompletion
import unnamed.showSnackbar

internal class TaskToggleAction(
    private val activity: TaskActivity,
    private val task: Tag,
    private val checklistId: Int
) {
    suspend fun run() {
        // Reads the current state before anything changes, so the analytics event and the stored
        // row describe the new state.
        val willBeCompleted = activity.completed.not()

        // Analytics is sent only when the checklist is found. A task without a category is
        // reported as "GENERAL".
        BundleType.CHECKLISTS.findModuleById(activity, checklistId)?.let { checklist ->
            val category  = task.category?.name ?: "GENERAL"
            val checklistName = checklist.name
            val taskName = task.title
            val sourceScreen = AnalyticsManager.Params.HazardPlanTaskParams.SourceScreen.TASK_DETAIL
            if (willBeCompleted) {
                Analytics.logEvent("plan_task_complete", AnalyticsManager.Params.HazardPlanTaskParams(taskName, category, checklistName, sourceScreen))
            } else {
                Analytics.logEvent("plan_task_deselect", AnalyticsManager.Params.HazardPlanTaskParams(taskName, category, checklistName, sourceScreen))
            }

        }

        // The write is launched and not awaited, so the button flips at once whatever the write's
        // outcome.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val completion = TaskCompletion(task.id, checklistId, willBeCompleted)
            ModuleDb
                .getModuleDb(activity)
                .completionDao
                .performInTransaction(completion)
        }

        // The snackbar is checked before the flip, so it shows only when the task becomes
        // complete.
        if (!activity.completed) activity.showSnackbar(Strings.localize("PREPARE_TOAST_TASK_COMPLETE"), R.drawable.ic_checkbox_green_round)

        activity.completed = activity.completed.not()
        activity.setCompletedState(activity.completed)
    }
}
