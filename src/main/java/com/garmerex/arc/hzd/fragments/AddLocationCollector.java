package com.garmerex.arc.hzd.fragments;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.m;

import unnamed.Continuation;
import unnamed.FlowCollector;
import unnamed.SheetDialog;
import kotlin.Unit;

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
        SheetDialog sheetDialog;
        // A null id means nothing is pending, and the emission is ignored.
        if (searchId != null) {
            // Flags 8 set saveOnLeaving and leave bit 4 clear, so the location is treated as new.
            sheetDialog = ModifyLocationFactory.createModifyLocationFragment(searchId, ModifyLocationFragment.Source.ADD_OTHER, 8);
			LocationsFragment locationsFragment = this.fragment;
			sheetDialog.show(locationsFragment.getParentFragmentManager(), "AlertSetupBottomSheet");
            // Compare-and-set loop resetting the pending id
            m searchIdFlow = locationsFragment.getViewModel().searchId;
            Object current;
            // The loop ends only with null stored, so any id written between the read and the set
            // is discarded too.
            do {
                current = searchIdFlow.i();
            } while (!searchIdFlow.h(current, null));
        }
		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
