package unnamed;

import com.garmerex.alerts.v2.MonitoredLocation;

/**
 * One rule of LocationManager.updateLocations: changes a monitored location in place and tells
 * whether it now needs sending to the server.
 */
public interface LocationUpdateStrategy {
    boolean shouldUpdate(MonitoredLocation location);
}
