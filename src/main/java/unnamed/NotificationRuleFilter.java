/*
 * Applies one of three fixed edits to a monitored location, chosen by the index given at
 * construction. Index 0 turns on notify and sound for the first setting with event 0, and index 1
 * does the same for events 1 to 3; both report true. Any other index turns a circular region into
 * a point and reports whether an update is needed.
 */
package unnamed;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.garmerex.geojson.Circle;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.Point;

import java.util.Collection;
import java.util.Map;

public final class NotificationRuleFilter implements LocationUpdateStrategy {
    public final int index;

    public NotificationRuleFilter(int initIdx){
        this.index = initIdx;
    }

    @Override
    public final boolean shouldUpdate(MonitoredLocation monitoredLocation){
        switch(this.index){
            case 0:
                // Only the first setting with a matching event is changed; if none matches,
                // nothing is.
                MonitoredLocationSetting settings = null;
                for (MonitoredLocationSetting monitoredLocationSetting : monitoredLocation.getSettings()) {
                    if (monitoredLocationSetting.getEvent() != 0) continue;
                    settings = monitoredLocationSetting;
                    break;
                }
                if (settings != null) {
                    settings.setNotify(true);
                }

                // The second search finds the same setting as the first, now to enable sound.
                settings = null;
                for (MonitoredLocationSetting settings1: monitoredLocation.getSettings()){
                    if (settings1.getEvent() != 0) continue;
                    settings = settings1;
                    break;
                }
                if (settings != null) {
                    settings.setSound(true);
                }

                return true;
            case 1:
                // Event 0 is left alone; each of events 1, 2 and 3 is handled in turn.
                for (int n = 1; n < 4; ++n) {
                    MonitoredLocationSetting settings2 = null;
                    for (MonitoredLocationSetting monitoredLocationSetting : monitoredLocation.getSettings()) {
                        if (monitoredLocationSetting.getEvent() != n) continue;
                        settings2 = monitoredLocationSetting;
                        break;
                    }
                    if (settings2 != null) {
                        settings2.setNotify(true);
                    }
                    settings2 = null;
                    for (MonitoredLocationSetting settings3: monitoredLocation.getSettings()){
                        if (settings3.getEvent() != n) continue;
                        settings2 = settings3;
                        break;
                    }
                    if (settings2 != null) {
                        settings2.setSound(true);
                    }
                }
                return true;
            default:
                boolean regionConverted = false;
                // A circular region is replaced by a point at its coordinates
                if (monitoredLocation.getRegion() instanceof Circle) {
                    GeoJsonObject region = monitoredLocation.getRegion();
                    LngLatAlt lngLatAlt = region instanceof Circle ? ((Circle) region).getCoordinates() : (region instanceof Point ? ((Point)region).getCoordinates() : new LngLatAlt(0.d, 0.d));
                    regionConverted = true;
                    // The point takes longitude first, then latitude, with no altitude passed.
                    monitoredLocation.setRegion(new Point(lngLatAlt.getLongitude(), lngLatAlt.getLatitude()));
                }
                Collection items = monitoredLocation.getMonitoredZones();
                // Example: with no zones, or a null list, the result is true; with zones it is
                // true only if a circle was just converted, so a point region with zones gives
                // false.
                return items != null && !items.isEmpty() ? regionConverted : true;
        }
    }
}
