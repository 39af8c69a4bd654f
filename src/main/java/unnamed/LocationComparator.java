package unnamed;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.lib.manager.LocationManager;

import java.util.Comparator;

/** Numbered location orderings; kind 5 puts the live location first and keeps the rest in order. */
public final class LocationComparator implements Comparator<MonitoredLocation> {
    public final int kind;

    public LocationComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(MonitoredLocation a, MonitoredLocation b) {
        return Boolean.compare(LocationManager.isLiveLocation(b), LocationManager.isLiveLocation(a));
    }
}
