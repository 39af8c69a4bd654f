package com.garmerex.arc.hzd.fragments;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

import unnamed.AppFragmentManager;
import unnamed.ArrayIterator;
import unnamed.LayoutBinding;
import unnamed.ServiceTypeList;
import unnamed.SupportListener;
import unnamed.Tab;
import unnamed.TransactionBuilder;

/**
 * Swaps PrepareFragment's child content when a tab is selected. Unselecting and reselecting do
 * nothing, so reselecting keeps the current fragment.
 */
public final class PrepareTabSelectionListener implements SupportListener {

    public final PrepareFragment fragment;

    public final LayoutBinding binding;

    public PrepareTabSelectionListener(PrepareFragment prepareFragment, LayoutBinding layoutBinding) {
        this.fragment = prepareFragment;
        this.binding = layoutBinding;
    }

    @Override
    public final void onTabUnselected(@NonNull Tab tab) {
    }

    @Override
    public final void onTabReselected(@NonNull Tab tab) {
    }

    /** Shows the fragment of the sub tab matching the selected tab. */
    @Override
    public final void onTabSelected(@NonNull Tab tab) {
        ServiceTypeList tabs = (ServiceTypeList)PrepareFragment.SubTabs.ALL;
        ArrayIterator iterator = new ArrayIterator(0, tabs);
        while (iterator.hasNext()) {
            PrepareFragment.SubTabs tab2 = (PrepareFragment.SubTabs) iterator.next();
            // The first sub tab with a matching id wins.
            if (tab2.getId() == tab.id) {
                AppFragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                TransactionBuilder transaction = new TransactionBuilder(childFragmentManager);
                transaction.replace(((FrameLayout)binding.secondView).getId(), tab2.getFragment(), null, null);
                transaction.commit();
                // Static, so the choice is shared by every PrepareFragment instance. It is set
                // only after the transaction is committed.
                PrepareFragment.selectedSubTab = tab2;
                return;
            }
        }
        // A tab id with no matching sub tab throws from the selection callback.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
