package com.garmerex.arc.hzd.viewmodels;

import kotlin.jvm.internal.Intrinsics;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;

import java.util.List;

import kotlinx.coroutines.flow.m;

import unnamed.mh;
import unnamed.p10;
import unnamed.rs;

/**
 * On each user update, recomputes whether any monitored location is tracked and stores that in the
 * search state.
 */
public final class ServicesUpdateCollector implements rs {
    public final LocationsSearchViewModel viewModel;

    public ServicesUpdateCollector(LocationsSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object value, mh continuation) {
        User updatedUser = (User) value;
        m stateFlow = viewModel.stateFlow;

        Object current;
        SearchState state;
        boolean found;
        // retry until the state update is applied atomically
        do {
            current = stateFlow.i();
            state = (SearchState) current;
            // Read inside the loop, so every retry recomputes from the same user; an empty list
            // leaves found false.
            List locations = updatedUser.getLocations();
            found = false;
            if (!locations.isEmpty()) {
                for (MonitoredLocation location : (List<MonitoredLocation>) locations) {
                    // A location counts if either the "tracked" attribute check or
                    // options.isTracked() passes; the first match ends the scan.
                    if (!Intrinsics.areEqual(location.getOptions().getAttributes().get("tracked"), Boolean.TRUE)
                            && !location.getOptions().isTracked()) {
                        continue;
                    }
                    found = true;
                    break;
                }
            }
        } while (!stateFlow.h(current,
                SearchState.copy(state, false, null, false, null, false, false, found, null, false, null, false, 8063)));
        return p10.a;
    }
}
