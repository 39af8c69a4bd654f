package com.garmerex.arc.hzd.fragments;

import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.InfoWindowBinding;
import unnamed.SharedHelpers;

/**
 * RadioGroup.OnCheckedChangeListener switching the sub tab content fragment and storing the selected tab.
 * @see MapsAndSheltersFragment.SubTabs
 */
public final class SubTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    @NonNull
    public final MapsAndSheltersFragment fragment;

    @NonNull
    public final InfoWindowBinding binding;

    /**
     * Constructor for the SubTabCheckListener.
     * @param infoWindowBinding The binding holding the content container.
     * @param mapsAndSheltersFragment The fragment to which the tab belongs, handling replacement of content.
     */
    public SubTabCheckListener(InfoWindowBinding infoWindowBinding, MapsAndSheltersFragment mapsAndSheltersFragment) {
        this.fragment = mapsAndSheltersFragment;
        this.binding = infoWindowBinding;
    }

    /**
     * @param radioGroup The RadioGroup containing the tab options which was selected.
     * @param subTabId The tab id, mapped to the subTab enum.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int subTabId) {
        // An id matching no sub tab does nothing. This includes -1, which RadioGroup passes when
        // the check is cleared.
        MapsAndSheltersFragment.SubTabs subTab = null;
        for (MapsAndSheltersFragment.SubTabs subTabs2 : MapsAndSheltersFragment.SubTabs.values()) {
            if (subTabs2.getId() == subTabId) {
                subTab = subTabs2;
                break;
            }
        }

        if (subTab != null) {
            BaseFragment baseFragment = this.fragment;
            FragmentManager childFragmentManager = baseFragment.getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            // Each change puts a new fragment into the container, replacing the previous one.
            transaction.replace(((FrameLayout)binding.secondaryView).getId(), subTab.createFragment(), null);
            transaction.commit();

            // The choice is saved only while an activity is attached. Each step is null-checked
            // and skips the save if null.
            FragmentActivity activity = baseFragment.getActivity();
            if (activity != null) {
                SharedPreferences settingsPreferences = SharedHelpers.getSettingsPreferences(activity);
                if (settingsPreferences != null) {
                    SharedPreferences.Editor edit = settingsPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putString = edit.putString("maps_shelters_tab_selected", subTab.getPrefValue());
                        if (putString != null) {
                            // apply writes to disk asynchronously.
                            putString.apply();
                        }
                    }
                }
            }

            String analyticsKey = subTab.getAnalyticsEvent();
            // Tabs without an analytics event log nothing.
            if (analyticsKey != null) {
                Analytics.logEvent(analyticsKey);
            }
        }
    }
}
