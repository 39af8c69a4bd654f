/*
 * Robolectric puts this class in place of android.location.Geocoder, so the app's geocoding reads
 * a place list loaded once through GeocoderPlaces. Coordinates go to a nearest-place lookup and
 * names to a name lookup; each is capped at maxResults and tagged with the locale the Geocoder was
 * built with. The listener forms run the blocking forms and hand their list to the listener on the
 * same thread.
 */
package com.garmerex.arc.hzd;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import standin.GeocoderPlaces;

/**
 * The host's geocoder for tests and the start driver: Android's Geocoder answered from the place
 * list in stubs/data (standin.GeocoderPlaces), by name and by nearest point.
 */
@Implements(Geocoder.class)
public class PlacesGeocoder {
    /**
     * Loaded on the first lookup, then shared by every geocoder instance for the rest of the JVM.
     */
    private static GeocoderPlaces places;
    /**
     * Replaced by the locale given to the two-argument constructor and passed on to every lookup.
     */
    private Locale locale = Locale.US;

    private static GeocoderPlaces places() throws IOException {
        if (places == null) {
            places = GeocoderPlaces.load();
        }
        return places;
    }

    @Implementation
    protected void __constructor__(android.content.Context context, Locale locale) {
        this.locale = locale;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        return places().nearest(latitude, longitude, maxResults, locale);
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) throws IOException {
        // The listener is called before this method returns; an IOException from loading the
        // places reaches the caller, not the listener.
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        return places().byName(name, maxResults, locale);
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) throws IOException {
        listener.onGeocode(getFromLocationName(name, maxResults));
    }
}
