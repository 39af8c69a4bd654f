/*
 * For each emitted user, sets the search state's liveLocationExists to whether any of that user's
 * monitored locations has tracked options, leaving the other properties unchanged.
 */
package com.garmerex.arc.hzd.viewmodels;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class ServicesUpdateCollector implements FlowCollector {
    public final LocationsSearchViewModel viewModel;

    public ServicesUpdateCollector(LocationsSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        User updatedUser = (User) value;
        MutableStateFlow stateFlow = viewModel.searchState;

        Object current;
        SearchState state;
        boolean found;
        // retry until the state update is applied atomically
        do {
            // Mask 8063 is 0x1FFF without 0x80, so only liveLocationExists takes the computed
            // value. A failed compareAndSet means another writer got in first, and the loop reads
            // the newer state.
            current = stateFlow.getValue();
            state = (SearchState) current;
            // The scan is repeated on each retry although it depends only on the emitted user; an
            // empty location list leaves found false.
            List locations = updatedUser.getLocations();
            found = false;
            if (!locations.isEmpty()) {
                for (MonitoredLocation location : (List<MonitoredLocation>) locations) {
                    // A location counts if its options are tracked; the first match ends the scan.
                    if (!location.getOptions().isTracked()) {
                        continue;
                    }
                    found = true;
                    break;
                }
            }
        } while (!stateFlow.compareAndSet(current,
                SearchState.copy(state, false, null, false, null, false, false, found, null, false, null, false, 8063)));
        return Unit.INSTANCE;
    }
}
