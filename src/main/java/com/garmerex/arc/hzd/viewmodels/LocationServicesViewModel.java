package com.garmerex.arc.hzd.viewmodels;

import android.content.Context;

import com.garmerex.alerts.v2.MonitoredLocation;

import unnamed.Be;
import unnamed.EOCFacilitiesData;
import unnamed.Ol;
import unnamed.W20;
import unnamed.Xj;
import unnamed.fB;
import unnamed.lk;
import unnamed.xI;
import unnamed.zj;

public final class LocationServicesViewModel extends W20 {
    public MonitoredLocation location;

    public EOCFacilitiesData uiState;

    public final xI eocServices = new xI();

    public final xI locationsWithServices = new xI();

    /**
     * The load block is passed to zj.p rather than run here, so nothing is loaded when this method
     * returns.
     */
    public final void loadLocationsWithServices(Context context) {
        Be scope = fB.q(this);
        lk ioDispatcher = Ol.a;
        zj.p(scope, Xj.m, new EocViewModel$getLocationsWithServices$1(this, context, null), 2);
    }

    /**
     * Same hand-off as loadLocationsWithServices, without needing a Context.
     */
    public final void loadEocServices() {
        Be scope = fB.q(this);
        lk ioDispatcher = Ol.a;
        zj.p(scope, Xj.m, new EocViewModel$getEocServicesForCurrentLocation$1(this, null), 2);
    }
}
