package unnamed;

import com.garmerex.arc.hzd.lib.manager.LocationManager;

/** A location about to be added: its point, radius in metres, kind and name. */
public final class NewLocation {
    public final double latitude;
    public final double longitude;
    public final double radius;
    public final LocationManager.LocationType type;
    public final String name;

    public NewLocation(double latitude, double longitude, double radius, LocationManager.LocationType type, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.type = type;
        this.name = name;
    }
}
