/*
 * Map-ready callback that draws the EOC service map. It clears the map and pins the view model's
 * monitored location, then adds a marker for each facility with a position. It moves the camera to
 * the facility whose id matches the view model's selected one. Facility positions and the
 * monitored region's point feed the shared bounds builder, and when any point was included the
 * camera animates to fit them. The builder is kept across calls and never reset here, so points
 * from earlier calls stay in the bounds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.EocServiceMapFragment;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.geojson.Circle;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.Point;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class FacilityMarkerPopulator implements OnMapReadyCallback {
    public final List facilities;
    public final EocServiceMapFragment fragment;
    public final LatLngBounds.Builder boundsBuilder;

    public FacilityMarkerPopulator(EocServiceMapFragment eocServiceMapFragment, List list, LatLngBounds.Builder latLngBoundsBuilder) {
        this.fragment = eocServiceMapFragment;
        this.facilities = list;
        this.boundsBuilder = latLngBoundsBuilder;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        LngLatAlt lngLatAlt;
        boolean included = false;
        // Clearing first means a repeat call redraws the markers instead of stacking duplicates.
        map.clear();
        EocServiceMapFragment eocServiceMapFragment = this.fragment;
        MonitoredLocation monitoredLocation = eocServiceMapFragment.getViewModel().location;
        if (monitoredLocation != null) {
            GeoJsonObject geoJsonObject = monitoredLocation.getRegion();
            // Throws NullPointerException when the location has no region; the bounds step later
            // handles a null region by skipping it.
            Intrinsics.checkNotNullExpressionValue(geoJsonObject, "getRegion(...)");
            LngLatAlt coordinates = LocationManager.getCoordinates(geoJsonObject);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_eoc_monitored_location_pin));
            Strings strings = Strings.INSTANCE;
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair("LOCATION", LocationManager.getLocationName(eocServiceMapFragment.requireContext(), monitoredLocation));
            // The title comes from a localised template with its LOCATION placeholder set to the
            // location's display name.
            markerOptions.title(Strings.localised("MAP_TAB_MARKER_TITLE_LOCATION", pairs));
            Marker latLngInfo = map.addMarker(markerOptions);
            if (latLngInfo != null) {
                // The tag lets the marker be mapped back to its monitored location.
                latLngInfo.setTag(monitoredLocation);
            }
        }
        Iterator it = this.facilities.iterator();
        while (it.hasNext()) {
            EOCFacilitiesData facility = (EOCFacilitiesData) it.next();
            Position position = facility.getPosition();
            // Facilities without a position get no marker and add nothing to the bounds.
            if (position == null) {
                continue;
            }
            MarkerOptions markerOptions2 = new MarkerOptions();
            markerOptions2.position(new LatLng(position.getLatitude(), position.getLongitude()));
            markerOptions2.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_eoc_facility_pin));
            markerOptions2.title(facility.getName());
            Marker latLngInfo2 = map.addMarker(markerOptions2);
            // addMarker may return null; such a facility is then not tagged, not focused and not
            // added to the bounds.
            if (latLngInfo2 != null) {
                latLngInfo2.setTag(facility);
                EOCFacilitiesData selectedFacility = eocServiceMapFragment.getViewModel().uiState;
                // The camera moves to the selected facility as soon as its marker exists; the
                // bounds animation at the end can still follow it.
                if (selectedFacility != null && facility.getId() == selectedFacility.getId()) {
                    eocServiceMapFragment.moveCameraToFacility(map, latLngInfo2);
                }
                this.boundsBuilder.include(latLngInfo2.getPosition());
                included = true;
            }
        }
        // Read again from the view model rather than reusing the earlier value.
        MonitoredLocation monitoredLocation2 = eocServiceMapFragment.getViewModel().location;
        if (monitoredLocation2 != null) {
            GeoJsonObject geoJsonObject2 = monitoredLocation2.getRegion();
            if (geoJsonObject2 != null) {
                if (geoJsonObject2 instanceof Circle) {
                    lngLatAlt = ((Circle) geoJsonObject2).getCoordinates();
                    Intrinsics.checkNotNullExpressionValue(lngLatAlt, "getCoordinates(...)");
                } else if (geoJsonObject2 instanceof Point) {
                    lngLatAlt = ((Point) geoJsonObject2).getCoordinates();
                    Intrinsics.checkNotNullExpressionValue(lngLatAlt, "getCoordinates(...)");
                } else {
                    // Regions other than Circle or Point use the same coordinates as the
                    // monitored-location pin.
                    lngLatAlt = LocationManager.getCoordinates(geoJsonObject2);
                }
                // Adds the monitored location's point, so the final view shows it together with
                // the facilities.
                this.boundsBuilder.include(new LatLng(lngLatAlt.getLatitude(), lngLatAlt.getLongitude()));
                included = true;
            }
        }
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
        // the animation only runs after at least one was added; 100 is the edge padding in pixels.
        if (included) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(this.boundsBuilder.build(), 100));
        }
    }
}
