package com.garmerex.arc.hzd.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.fragments.AppState;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.EOCFacilitiesData;

public final class LocationServicesViewModel extends ViewModel {
    public MonitoredLocation location;

    /** The facility shown in the services map's card, or null. */
    public EOCFacilitiesData uiState;

    /** Id of the location picked in the location selection sheet. */
    public String selectedLocationId;

    public final MutableLiveData<AppState<List<EOCFacilitiesData>>> eocServices = new MutableLiveData<>();

    public final MutableLiveData locationsWithServices = new MutableLiveData();

    /**
     * The load block is launched on the IO dispatcher rather than run here, so nothing is loaded
     * when this method returns.
     */
    public final void loadLocationsWithServices(Context context) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> GetLocationsWithServicesKt.getLocationsWithServices(this, context, continuation));
    }

    /**
     * Same hand-off as loadLocationsWithServices, without needing a Context.
     */
    public final void loadEocServices() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> GetEocServicesForCurrentLocationKt.getEocServicesForCurrentLocation(this, continuation));
    }
}
