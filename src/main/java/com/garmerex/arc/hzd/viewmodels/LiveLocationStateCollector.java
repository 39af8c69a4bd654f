package com.garmerex.arc.hzd.viewmodels;

import com.garmerex.arc.hzd.lib.manager.LiveLocationManager$EnabledState;

import kotlinx.coroutines.flow.m;

import unnamed.mh;
import unnamed.p10;
import unnamed.rs;

/**
 * Mirrors each live-location enabled state into the search state, leaving every other field as it
 * is.
 */
public final class LiveLocationStateCollector implements rs {
    public final LocationsSearchViewModel viewModel;

    public LiveLocationStateCollector(LocationsSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object value, mh continuation) {
        LiveLocationManager$EnabledState liveLocationEnabled = (LiveLocationManager$EnabledState) value;
        m stateFlow = viewModel.stateFlow;

        Object current;
        SearchState updated;
        // retry until the state update is applied atomically
        do {
            current = stateFlow.i();
            // Mask 7935 is 0x1FFF minus 0x100, so only liveLocationEnabled is replaced.
            updated = SearchState.copy((SearchState) current, false, null, false, null, false, false, false,
                    liveLocationEnabled, false, null, false, 7935);
        } while (!stateFlow.h(current, updated));

        return p10.a;
    }
}
