package com.garmerex.arc.hzd.activities;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garmerex.arc.hzd.lib.manager.AnalyticsManager$Params$HazardPlanTaskParams$SourceScreen;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.Analytics;
import unnamed.Builders;
import unnamed.BundleType;
import unnamed.Callback3;
import unnamed.Category2;
import unnamed.DispatcherHolder;
import unnamed.DispatcherInstance;
import unnamed.IoDispatcherHolder;
import unnamed.LifecycleScope;
import unnamed.ModuleItem;
import unnamed.PlanTaskParams;
import unnamed.Tag;
import unnamed.UnitResult;

/**
 * Handles a checklist task being checked or unchecked. It saves the change, logs analytics and
 * refreshes checklist state.
 */
public final class TaskSelectionListener implements Callback3 {
    public final ChecklistActivity activity;

    public TaskSelectionListener(ChecklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object taskArg, Object checkedArg) {
        Tag task = (Tag) taskArg;
        boolean isChecked = (Boolean) checkedArg;
        int stable = ChecklistActivity.STABLE;
        ChecklistActivity activity = this.activity;
        int checklistId = activity.checklistId;
        LifecycleScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        DispatcherInstance dispatcherInstance = DispatcherHolder.instance;
        // The task update runs on the IO dispatcher whether or not a matching module is found.
        Builders.launch(scope, IoDispatcherHolder.dispatcher, new ChecklistActivity$updateTask$1(activity, task, isChecked, checklistId, null), 2);
        ModuleItem module = BundleType.CHECKLISTS.findModuleById(activity, activity.checklistId);
        // Analytics and the follow-up refreshes run only when a module matches checklistId.
        if (module != null) {
            // Tasks without a category are reported under "GENERAL"
            String category = "GENERAL";
            if (isChecked) {
                FirebaseAnalytics analytics = Analytics.analytics;
                String taskId = task.getId();
                Category2 taskCategory = task.getCategory();
                if (taskCategory != null) {
                    // A category whose name is null also keeps "GENERAL".
                    String categoryName = taskCategory.getName();
                    if (categoryName != null) {
                        category = categoryName;
                    }
                }
                String moduleId = module.getId();
                AnalyticsManager$Params$HazardPlanTaskParams$SourceScreen screen = AnalyticsManager$Params$HazardPlanTaskParams$SourceScreen.PLAN;
                Analytics.logEvent("plan_task_complete", new PlanTaskParams(taskId, category, moduleId, screen));
                // This extra coroutine is launched only when a task is completed, not when it is
                // deselected.
                Builders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ChecklistActivity$adapter$2$1$1(activity, null), 3);
            } else {
                FirebaseAnalytics analytics = Analytics.analytics;
                String taskId = task.getId();
                Category2 taskCategory = task.getCategory();
                if (taskCategory != null) {
                    String categoryName = taskCategory.getName();
                    if (categoryName != null) {
                        category = categoryName;
                    }
                }
                String moduleId = module.getId();
                AnalyticsManager$Params$HazardPlanTaskParams$SourceScreen screen = AnalyticsManager$Params$HazardPlanTaskParams$SourceScreen.PLAN;
                Analytics.logEvent("plan_task_deselect", new PlanTaskParams(taskId, category, moduleId, screen));
            }
            // This coroutine is launched for both checked and unchecked tasks.
            Builders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ChecklistActivity$adapter$2$1$2(activity, module, null), 3);
        }
        return UnitResult.INSTANCE;
    }
}
