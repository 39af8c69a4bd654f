/*
 * Decides per monitored location whether to add a setting for one alert event. The topic settings
 * for the event are looked up once, in the constructor. Each later shouldUpdate call then checks
 * that location's exclusion set and, unless the event is excluded, appends a new setting to the
 * location.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.garmerex.arc.hzd.lib.manager.LocationManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

public final class MonitoredLocationFilter implements LocationUpdateStrategy {
    public final ArrayList settings;
    /**
     * Keyed by location identifier. A missing key means nothing is excluded for that location.
     */
    public final LinkedHashMap<String, Set<Integer>> excludedEvents;
    public final AlertState event;
    public final Locale locale;

    public MonitoredLocationFilter(
            Context context,
            Locale locale,
            AlertState event,
            LinkedHashMap<String, Set<Integer>> additionalExcludedEvents
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(event, "event");

        this.locale = locale;
        this.event = event;
        this.excludedEvents = additionalExcludedEvents;

        // Computed once per filter from the event id, then reused by every shouldUpdate call.
        this.settings = AlertCardMapper.filterTopicsById(context, event.getId());
    }

    @Override
    public final boolean shouldUpdate(MonitoredLocation location) {
        // shouldUpdate returns true only when it has added a setting. It appends without looking
        // at the location's existing settings.
        Set<Integer> eventIds = this.excludedEvents.get(location.getIdentifier());
        AlertState event = this.event;

        // Adds a setting for the event unless the event is already excluded for this location.
        if (eventIds == null || !eventIds.contains(event.getId())) {
            MonitoredLocationSetting setting =
                    LocationManager.createSetting(event, this.locale, this.settings);
            location.getSettings().add(setting);
            return true;
        }

        return false;
    }
}
