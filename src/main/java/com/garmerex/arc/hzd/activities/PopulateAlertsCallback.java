/*
 * Filters a list of UserAlertData down to the alerts that mention one monitored location, then
 * shows them on the location details screen. It runs as a Kotlin Function1 whose argument is that
 * list. When at least one alert matches, it shows the alerts container, hides the no-alerts text,
 * and starts a coroutine in the activity's lifecycle scope with the filtered alerts. The binding,
 * activity and location are fixed at construction, and the call always returns Unit.
 */
package com.garmerex.arc.hzd.activities;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.lib.models.UserAlertData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Builders;
import kotlin.jvm.functions.Function1;
import unnamed.LocationDetailsBinding;
import kotlin.Unit;

public final class PopulateAlertsCallback implements Function1 {
    public final LocationDetailsBinding binding;
    public final LocationDetailsActivity activity;
    public final MonitoredLocation location;

    public PopulateAlertsCallback(LocationDetailsBinding binding,
                                  LocationDetailsActivity activity,
                                  MonitoredLocation location) {
        this.binding = binding;
        this.activity = activity;
        this.location = location;
    }

    @Override
    public Object invoke(Object o) {
        List alertsGroupedByLocation = (List) o;
        int i = LocationDetailsActivity.UNSET;
        // A null argument fails here, before any filtering starts.
        Intrinsics.checkNotNull(alertsGroupedByLocation);
        ArrayList alertDates = new ArrayList<>();
        Iterator it = alertsGroupedByLocation.iterator();
        MonitoredLocation location;
        while (true) {
           boolean hasMore = it.hasNext();
           // The location is read again on each pass but is always the same final field, so every
           // alert is compared against one identifier.
           location = this.location;
           if (!hasMore) {
              break;
           }
           Object next = it.next();
           List locations = ((UserAlertData) next).getLocations();
           // Alerts with a null or empty location list can never match, so they are skipped.
           if (locations == null || locations.isEmpty()) {
              continue;
           }
           // Keep the alert if any of its locations matches this location
           Iterator locationIterator = locations.iterator();
           while (locationIterator.hasNext()) {
              boolean areEqual = Intrinsics.areEqual(
                      ((MonitoredLocation) locationIterator.next()).getIdentifier(),
                      location.getIdentifier()
              );
              if (areEqual) {
                 // Matching alerts keep their order from the input. For example, if inputs A, B
                 // and C match at A and C, alertDates becomes [A, C].
                 alertDates.add(next);
                 // Stopping at the first match adds an alert only once, even if several of its
                 // locations share the identifier.
                 break;
              }
           }
        }

        // When nothing matches, no view is touched, so the containers keep whatever visibility
        // they already had.
        if (!alertDates.isEmpty()) {
            LocationDetailsBinding binding = this.binding;
            binding.alertsContainer.setVisibility(View.VISIBLE);
            binding.noAlertsText.setVisibility(View.GONE);
            LocationDetailsActivity activity = this.activity;
            Builders.launch(
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                    null,
                    new LocationDetailsActivity$populateAlerts$1$1$1(
                            binding, activity, alertDates, location, null),
                    3
            );
        }
        return Unit.INSTANCE;
    }
}
