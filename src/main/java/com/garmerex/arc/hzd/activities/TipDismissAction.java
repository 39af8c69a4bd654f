/*
 * Dismisses the checklist info tip: when the activity's checklist module is found, it records in
 * preferences that the tip was shown, rebuilds the list and logs plan_tip_dismissed; otherwise it
 * does nothing.
 */
package com.garmerex.arc.hzd.activities;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.Analytics;
import unnamed.BundleType;
import unnamed.ModuleItem;

public final class TipDismissAction implements Function0<Unit> {
    public final ChecklistActivity activity;

    public TipDismissAction(ChecklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        BundleType checklists = BundleType.CHECKLISTS;
        ChecklistActivity activity = this.activity;
        ModuleItem module = checklists.findModuleById(activity, activity.checklistId);
        if (module != null) {
            SharedPreferences preferences = activity.preferences;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    // Saved with apply, so the write finishes in the background; a missing
                    // preferences object skips the write but the list is still rebuilt.
                    SharedPreferences.Editor updated = editor.putBoolean("prepare_shown_checklist_info_tag", true);
                    if (updated != null) {
                        updated.apply();
                    }
                }
            }
            activity.populateList(module);
            Analytics.logEvent("plan_tip_dismissed");
        }
        return Unit.INSTANCE;
    }
}
