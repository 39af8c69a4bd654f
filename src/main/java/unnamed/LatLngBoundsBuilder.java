/*
 * Grows a latitude/longitude box one point at a time, then builds a LatLngBounds from it. Latitude
 * just widens between a min and a max. Longitude is kept as a west/east pair that may wrap across
 * ±180°, and each outside point extends whichever side is nearer.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsBuilder {
    /**
     * The infinite starting values let the first point set both latitude limits. A NaN west
     * longitude means no point has been included yet.
     */
    public double minLatitude = Double.POSITIVE_INFINITY;
    public double maxLatitude = Double.NEGATIVE_INFINITY;
    public double westLongitude = Double.NaN;
    public double eastLongitude = Double.NaN;

    public final LatLngBounds toLatLngBounds() {
        // Checks that at least one point was included, because only include sets westLongitude.
        e60.l("no included points", !Double.isNaN(this.westLongitude));

        return new LatLngBounds(
                new LatLng(this.minLatitude, this.westLongitude),
                new LatLng(this.maxLatitude, this.eastLongitude));
    }

    public final void include(LatLng point) {
        e60.j(point, "point must not be null");

        this.minLatitude = Math.min(this.minLatitude, point.latitude);
        this.maxLatitude = Math.max(this.maxLatitude, point.latitude);

        double longitude = point.longitude;

        if (Double.isNaN(this.westLongitude)) {
            this.westLongitude = longitude;
            this.eastLongitude = longitude;
        } else if (!(this.westLongitude <= this.eastLongitude
                ? this.westLongitude <= longitude && longitude <= this.eastLongitude
                : this.westLongitude <= longitude || longitude <= this.eastLongitude)) {
            // These are the eastward/westward gaps needed to reach the point from each edge. With
            // west 10 and east 20, point 30 gives 340 and 10, so east becomes 30; point 5 gives 5
            // and 345, so west becomes 5. A tie moves east.
            double lonWest = (this.westLongitude - longitude + 360.0D) % 360.0D;
            double lonEast = (longitude - this.eastLongitude + 360.0D) % 360.0D;

            if (lonWest < lonEast)
                this.westLongitude = longitude;
            else
                this.eastLongitude = longitude;
        }
    }
}
