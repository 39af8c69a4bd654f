package com.garmerex.arc.hzd.lib.manager;

import android.content.Context;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.lib.models.UserAlertData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.AlertCardMapper;
import unnamed.AlertLocationMatcher;
import unnamed.AlertState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Filters the received alerts by type, builds user alert data from them and looks up zones
 * for alerts that matched none of the user's locations.
 */
public final class UserAlertsLoader implements Function1 {
    /**
     * Invoked once the user alert data has been built and sorted, may be null.
     */
    public final Function0 onLoaded;

    /**
     * The alert types to keep.
     */
    public final List filterTypes;

    /**
     * The context to get zone data from, if it is needed
     */
    public final Context context;

    public UserAlertsLoader(final Function0 onLoaded, final List filterTypes, final Context context) {
        this.onLoaded = onLoaded;
        this.filterTypes = filterTypes;
        this.context = context;
    }

    /**
     * Called with the list of alerts to process.
     */
    @Override
    public final Object invoke(Object object) {
        Iterable alerts = (List) object;

        // keep only alerts whose event matches one of the filter types
        ArrayList filtered = new ArrayList<>();
        for (Object element : alerts) {
            Alert alert = (Alert) element;
            List filterTypes = this.filterTypes;
            // An empty filter list keeps no alert at all; it does not mean "keep everything".
            if (filterTypes == null || filterTypes.isEmpty()) {
                continue;
            }
            Iterator iterator = filterTypes.iterator();
            while (iterator.hasNext()) {
                // An alert is added once, on its first matching type, even when several types
                // match.
                if (((AlertState) iterator.next()).getId() == alert.getEvent()) {
                    filtered.add(element);
                    break;
                }
            }
        }

        // Presized to the filtered count.
        ArrayList withLocations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (int index = 0; index < filtered.size(); index++) {
            Alert alert = (Alert) filtered.get(index);
            withLocations.add(new UserAlertData(alert, AlertLocationMatcher.getMatchingLocations(alert)));
        }

        // The list is published before onLoaded fires, and set at once on the main thread so the zone
        // lookup below re-maps this list, not the previous one. onLoaded is given no list.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) AlertCardMapper.mapper.setValue(withLocations);
        else AlertCardMapper.mapper.postValue(withLocations);

        // onLoaded fires before the zone lookup below starts, so it never waits for zone data.
        if (this.onLoaded != null) {
            this.onLoaded.invoke();
        }

        // alerts that matched no location but still list affected zones
        ArrayList unmatched = new ArrayList<>();
        for (int index = 0; index < withLocations.size(); index++) {
            Object element = withLocations.get(index);
            UserAlertData alertCard = (UserAlertData) element;
            // Only cards with no matched location but at least one affected zone are looked up
            // again.
            if (alertCard.getLocations().isEmpty()) {
                Collection affectedZones = alertCard.getAlert().getAffectedZones();
                if (!affectedZones.isEmpty()) {
                    unmatched.add(element);
                }
            }
        }

        if (!unmatched.isEmpty()) {
            User user = UserManager2.getCachedUser();
            // The lookup is skipped when there is no cached user, no location list or an empty
            // location list.
            if (user != null) {
                List locations = user.getLocations();
                if (locations != null) {
                    ArrayList zoneIdsToGet = new ArrayList<>();
                    for (int index = 0; index < unmatched.size(); index++) {
                        List affectedZones = ((UserAlertData) unmatched.get(index)).getAlert().getAffectedZones();
                        // The affected zone ids of all unmatched alerts go into one list for a
                        // single lookup.
                        zoneIdsToGet.addAll(affectedZones);
                    }
                    Function1 onZonesFound = continuation -> {
                        AlertManagerGetUserAlerts112Kt.alertManagerGetUserAlerts();
                        return Unit.INSTANCE;
                    };
                    Context context = this.context;
                    if (!locations.isEmpty()) {
                        // The lookup runs on the matcher's scope, so invoke returns before any
                        // zones are found.
                        BuildersKt.launch(AlertLocationMatcher.zoneFactory, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> FallbackFindZonesForLocationsKt.fallbackFindZonesForLocations(context, zoneIdsToGet, locations, onZonesFound, continuation));
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
