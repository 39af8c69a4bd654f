package unnamed;

import android.content.Context;

import com.garmerex.alerts.v2.MonitoredLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success side of a location request to the alerts API, picked by kind. Kind 8: the server deleted
 * the location (the body is the remaining list); the alerts are fetched again without it.
 */
public final class LocationRemovedAction implements Function1 {
    public final int kind;
    public final Context context;
    public final MonitoredLocation location;

    public LocationRemovedAction(int kind, Context context, MonitoredLocation location) {
        this.kind = kind;
        this.context = context;
        this.location = location;
    }

    @Override
    public final Object invoke(Object body) {
        switch (kind) {
            case 8:
                AlertCardMapper.fetchAlerts(context, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
