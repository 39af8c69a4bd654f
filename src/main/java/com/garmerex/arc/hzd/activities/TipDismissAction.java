package com.garmerex.arc.hzd.activities;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.Action;
import unnamed.Analytics;
import unnamed.Builders;
import unnamed.BundleType;
import unnamed.ModuleItem;
import unnamed.UnitResult;

/**
 * Dismisses the checklist info tip. It records that the tip was shown, repopulates the list and
 * logs the dismissal.
 */
public final class TipDismissAction implements Action {
    public final ChecklistActivity activity;

    public TipDismissAction(ChecklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BundleType checklists = BundleType.CHECKLISTS;
        ChecklistActivity activity = this.activity;
        ModuleItem module = checklists.findModuleById(activity, activity.checklistId);
        // When no module matches checklistId, nothing happens. The flag is not stored, the list is
        // not repopulated and nothing is logged.
        if (module != null) {
            SharedPreferences preferences = activity.preferences;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putBoolean("prepare_shown_checklist_info_tag", true);
                    if (updated != null) {
                        // apply() saves the flag asynchronously without blocking the caller.
                        updated.apply();
                    }
                }
            }
            Builders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ChecklistActivity$populateList$1(activity, module, null), 3);
            Analytics.logEvent("plan_tip_dismissed");
        }
        return UnitResult.INSTANCE;
    }
}
