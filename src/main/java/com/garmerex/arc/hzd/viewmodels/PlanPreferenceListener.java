package com.garmerex.arc.hzd.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;

import unnamed.BundleType;
import unnamed.fB;
import unnamed.zj;

public final class PlanPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Application application;

    public final PlanViewModel planViewModel;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("plans_questionnaire_answers".equals(key)) {
            ArrayList tags = BundleType.TAGS.getFilteredTags(this.application);
            PlanViewModel planViewModel = this.planViewModel;
            zj.p(fB.q(planViewModel),
                    null,
                    new PlanViewModel$preferenceListener$1$1(planViewModel, tags, null),
                    3
            );
        }
    }

    public PlanPreferenceListener(Application application, PlanViewModel planViewModel) {
        this.application = application;
        this.planViewModel = planViewModel;
    }
}
