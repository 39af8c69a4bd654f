/*
 * Handles a checklist task being checked or unchecked. It stores the new state through the
 * activity; then, if the checklist module can be found, it logs an analytics event and checks
 * whether the plan is complete. A checked task logs plan_task_complete and shows the prepare
 * toast; an unchecked one logs plan_task_deselect. Both events carry the task title, its category
 * name or GENERAL, the module title and the PLAN source screen.
 */
package com.garmerex.arc.hzd.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Analytics;
import unnamed.BundleType;
import unnamed.Category2;
import unnamed.HazardPlanTaskParams;
import unnamed.ModuleItem;
import unnamed.Tag;

public final class TaskSelectionListener implements Function2<Object, Object, Unit> {
    public final ChecklistActivity activity;

    public TaskSelectionListener(ChecklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object taskArg, Object checkedArg) {
        Tag task = (Tag) taskArg;
        // Unboxing throws a NullPointerException for a null flag.
        boolean isChecked = (Boolean) checkedArg;
        ChecklistActivity activity = this.activity;
        int checklistId = activity.checklistId;
        // The task update runs whether or not a matching module is found.
        activity.updateTask(task, isChecked, checklistId);
        // When no module matches the checklist id, no analytics event or completion check follows.
        ModuleItem module = BundleType.CHECKLISTS.findModuleById(activity, activity.checklistId);
        if (module != null) {
            // Tasks without a category are reported under "GENERAL"
            String category = "GENERAL";
            if (isChecked) {
                String taskId = task.getTitle();
                Category2 taskCategory = task.getCategory();
                // A missing category and a category without a name both keep the GENERAL default.
                if (taskCategory != null) {
                    String categoryName = taskCategory.getName();
                    if (categoryName != null) {
                        category = categoryName;
                    }
                }
                String moduleId = module.getTitle();
                HazardPlanTaskParams.SourceScreen screen = HazardPlanTaskParams.SourceScreen.PLAN;
                Analytics.logEvent("plan_task_complete", new HazardPlanTaskParams(taskId, category, moduleId, screen));
                // The task-complete snackbar shows only when a task is completed, not when it is
                // deselected.
                activity.showPrepareToast();
            } else {
                String taskId = task.getTitle();
                Category2 taskCategory = task.getCategory();
                if (taskCategory != null) {
                    String categoryName = taskCategory.getName();
                    if (categoryName != null) {
                        category = categoryName;
                    }
                }
                String moduleId = module.getTitle();
                HazardPlanTaskParams.SourceScreen screen = HazardPlanTaskParams.SourceScreen.PLAN;
                Analytics.logEvent("plan_task_deselect", new HazardPlanTaskParams(taskId, category, moduleId, screen));
            }
            // The plan's completion is checked for both checked and unchecked tasks.
            activity.reportPlanCompletion(module);
        }
        return Unit.INSTANCE;
    }
}
