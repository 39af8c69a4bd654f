/*
 * Reacts to shared-preference changes. When the questionnaire answers key changes, it recomputes
 * the filtered tag list and hands it to the plan view model.
 */
package com.garmerex.arc.hzd.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;

import unnamed.BundleType;

public final class PlanPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Application application;

    public final PlanViewModel planViewModel;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The literal-first equals ignores every other key and returns false for a null key.
        if ("plans_questionnaire_answers".equals(key)) {
            ArrayList tags = BundleType.TAGS.getFilteredTags(this.application);
            this.planViewModel.refreshTags(tags);
        }
    }

    public PlanPreferenceListener(Application application, PlanViewModel planViewModel) {
        this.application = application;
        this.planViewModel = planViewModel;
    }
}
