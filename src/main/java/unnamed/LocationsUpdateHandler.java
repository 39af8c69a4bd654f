package unnamed;

import android.content.Context;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.manager.UserManager2;

import java.util.List;
import java.util.Map;

/**
 * Collects the answers of LocationManager.updateLocations. When every location has answered, each
 * location the server returned replaces the local one with the same identifier and the user is saved;
 * with filter the locations' states are saved too, with refresh the alerts are fetched again.
 */
public final class LocationsUpdateHandler {
    public final Context context;
    public final Map locations;
    public final boolean filter;
    public final boolean refresh;
    public final User user;
    private int answered;

    public LocationsUpdateHandler(Context context, Map locations, boolean filter, boolean refresh, User user) {
        this.context = context;
        this.locations = locations;
        this.filter = filter;
        this.refresh = refresh;
        this.user = user;
    }

    public final synchronized void onResult(List results) {
        if (++answered < locations.size()) return;
        List<MonitoredLocation> userLocations = user.getLocations();
        for (Object result : results) {
            if (!(result instanceof MonitoredLocation)) continue;
            MonitoredLocation updated = (MonitoredLocation) result;
            for (int i = 0; i < userLocations.size(); i++) {
                if (userLocations.get(i).getIdentifier().equals(updated.getIdentifier())) userLocations.set(i, updated);
            }
        }
        UserManager2.saveUser(context, user);
        if (filter) LocationManager.saveLocationStates(context, userLocations);
        if (refresh) AlertCardMapper.fetchAlerts(context, null);
    }
}
