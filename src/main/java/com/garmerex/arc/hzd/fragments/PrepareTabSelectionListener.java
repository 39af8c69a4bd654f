/*
 * Swaps the content of the prepare screen's sub tab container when a tab is selected, and records
 * the choice in the static PrepareFragment.selectedSubTab. Unselect and reselect do nothing, so
 * tapping the current tab again does not rebuild its fragment.
 */
package com.garmerex.arc.hzd.fragments;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import java.util.NoSuchElementException;

import unnamed.LayoutBinding;

public final class PrepareTabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final PrepareFragment fragment;

    public final LayoutBinding binding;

    public PrepareTabSelectionListener(PrepareFragment prepareFragment, LayoutBinding layoutBinding) {
        this.fragment = prepareFragment;
        this.binding = layoutBinding;
    }

    @Override
    public final void onTabUnselected(@NonNull TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(@NonNull TabLayout.Tab tab) {
    }

    /** Shows the fragment of the sub tab matching the selected tab. */
    @Override
    public final void onTabSelected(@NonNull TabLayout.Tab tab) {
        // The tab id must equal some SubTabs id. The first match wins, and the frame's contents
        // are replaced with that sub tab's fragment.
        for (PrepareFragment.SubTabs tab2 : PrepareFragment.SubTabs.values()) {
            if (tab2.getId() == tab.getId()) {
                FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(((FrameLayout)binding.secondView).getId(), tab2.getFragment());
                transaction.commit();
                PrepareFragment.selectedSubTab = tab2;
                return;
            }
        }
        // Reached only when no sub tab id matches the selected tab.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
