package com.garmerex.arc.hzd.fragments;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/** FlowCollector opening the location setup bottom sheet for each location id it receives. */
public final class AddLocationCollector implements FlowCollector {

	@NonNull
	public final LocationsFragment fragment;

	public AddLocationCollector(@NonNull LocationsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Opens a bottom sheet for creating or editing a location for alerting, using {@link ModifyLocationFactory}.
	 * After Creating and showing the bottomsheet, searchId is reset to null in the view model. */
	@Override
	public final Object emit(Object value, Continuation p2) {
        String searchId = (String) value;
        ModifyLocationFragment sheetDialog;
        // A null id means nothing is pending, and the emission is ignored.
        if (searchId != null) {
            // Flags 8 set saveOnLeaving and leave bit 4 clear, so the location is treated as new.
            sheetDialog = ModifyLocationFactory.createModifyLocationFragment(searchId, ModifyLocationFragment.Source.ADD_OTHER, 8);
			LocationsFragment locationsFragment = this.fragment;
			sheetDialog.show(locationsFragment.getParentFragmentManager(), "AlertSetupBottomSheet");
            // Compare-and-set loop resetting the pending id
            MutableStateFlow searchIdFlow = locationsFragment.getViewModel().locationAdded;
            Object current;
            // The loop ends only with null stored, so any id written between the read and the set
            // is discarded too.
            do {
                current = searchIdFlow.getValue();
            } while (!searchIdFlow.compareAndSet(current, null));
        }
		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
