/*
 * Switches the facilities screen's sub tab when a radio button in the group is checked. It
 * searches the SubTabs entries for the one whose id matches the checked button, then replaces the
 * fragment in the activity's tab container with a new fragment from that tab.
 */
package com.garmerex.arc.hzd.activities;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Iterator;

import unnamed.BindingHolder;

public final class SubTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final EOCFacilitiesActivity activity;

    public SubTabCheckedListener(EOCFacilitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Finds the sub tab whose id matches the checked button
        Iterator iterator = EOCFacilitiesActivity.SubTabs.getEntries().iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((EOCFacilitiesActivity.SubTabs) candidate).getId() != checkedId);
        EOCFacilitiesActivity.SubTabs tab = (EOCFacilitiesActivity.SubTabs) candidate;
        if (tab != null) {
            EOCFacilitiesActivity activity = this.activity;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            BindingHolder binding = activity.binding;
            // replace removes whatever fragments the container held, so one sub tab fragment is
            // shown at a time.
            transaction.replace(((FrameLayout) binding.tabContainer).getId(), tab.createFragment(), null);
            transaction.commit();
            return;
        }
    }
}
