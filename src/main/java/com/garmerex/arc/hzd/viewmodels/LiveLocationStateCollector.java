/*
 * Receives live-location enabled states from a flow and writes each one into the view model's
 * search state, leaving every other property unchanged.
 */
package com.garmerex.arc.hzd.viewmodels;

import com.garmerex.arc.hzd.lib.manager.LiveLocationManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class LiveLocationStateCollector implements FlowCollector {
    public final LocationsSearchViewModel viewModel;

    public LiveLocationStateCollector(LocationsSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        LiveLocationManager.EnabledState liveLocationEnabled = (LiveLocationManager.EnabledState) value;
        MutableStateFlow stateFlow = viewModel.searchState;

        Object current;
        SearchState updated;
        // retry until the state update is applied atomically
        do {
            current = stateFlow.getValue();
            // Mask 7935 is 0x1FFF without bit 0x100, so only liveLocationEnabled takes the emitted
            // value. If another writer changed the state after getValue, compareAndSet fails and
            // the copy is rebuilt from the newer value.
            updated = SearchState.copy((SearchState) current, false, null, false, null, false, false, false,
                    liveLocationEnabled, false, null, false, 7935);
        } while (!stateFlow.compareAndSet(current, updated));

        return Unit.INSTANCE;
    }
}
