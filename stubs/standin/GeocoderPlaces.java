// Stand-in for the geocoding server behind android.location.Geocoder (a network service no run here
// can reach): the host's side (the start command's driver and the tests) plugs this into Robolectric's
// ShadowGeocoder, so Geocoder.getFromLocationName searches the small place list stubs/data/places.json
// by name and Geocoder.getFromLocation finds the nearest place to a point. Each place becomes an
// Address with the place as locality and feature name, the state's name (from the app's
// src/main/assets/states.json, as a geocoder gives it) as admin area, in the US.
package standin;

import android.location.Address;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GeocoderPlaces {
    /** Beyond this distance from every place a point has no address, as out at sea. */
    public static final double MAX_DISTANCE_KM = 100;

    static final class State {
        String name;
        String abbreviation;
    }

    static final class States {
        List<State> data;
    }

    static final class Place {
        String name;
        String state;
        double lat;
        double lon;
    }

    private final List<Place> places;
    /** State abbreviation to state name. */
    private final Map<String, String> stateNames;

    public GeocoderPlaces(List<Place> places, Map<String, String> stateNames) {
        this.places = places;
        this.stateNames = stateNames;
    }

    /** Reads the list from stubs/data/places.json under the given project folder. */
    public static GeocoderPlaces load(Path projectDir) throws IOException {
        try (Reader reader = Files.newBufferedReader(projectDir.resolve("stubs/data/places.json"), StandardCharsets.UTF_8)) {
            List<Place> places = new Gson().fromJson(reader, new TypeToken<List<Place>>() {}.getType());
            Map<String, String> stateNames = new HashMap<>();
            try (Reader states = Files.newBufferedReader(projectDir.resolve("src/main/assets/states.json"), StandardCharsets.UTF_8)) {
                for (State state : new Gson().fromJson(states, States.class).data) stateNames.put(state.abbreviation, state.name);
            }
            return new GeocoderPlaces(places, stateNames);
        }
    }

    public static GeocoderPlaces load() throws IOException {
        return load(Paths.get(""));
    }

    /**
     * Places whose name contains the first comma-separated term of the query (case-insensitive),
     * names starting with it first. A later term naming a state (abbreviation or name) keeps only that
     * state's places; a later term naming the country ("US", "USA", "United States") or anything else
     * is ignored.
     */
    public List<Address> byName(String query, int maxResults, Locale locale) {
        String[] terms = query.split(",");
        String name = terms[0].trim().toLowerCase(Locale.ROOT);
        String state = null;
        for (int i = 1; i < terms.length; i++) {
            String term = terms[i].trim();
            for (Map.Entry<String, String> entry : stateNames.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(term) || entry.getValue().equalsIgnoreCase(term)) state = entry.getKey();
            }
        }
        List<Place> found = new ArrayList<>();
        if (name.isEmpty()) return new ArrayList<>();
        for (Place place : places) {
            String placeName = place.name.toLowerCase(Locale.ROOT);
            if (placeName.contains(name) && (state == null || state.equals(place.state))) found.add(place);
        }
        found.sort(Comparator.comparing((Place p) -> !p.name.toLowerCase(Locale.ROOT).startsWith(name)));
        return toAddresses(found, maxResults, locale);
    }

    /** The places nearest the point, nearest first, within MAX_DISTANCE_KM. */
    public List<Address> nearest(double latitude, double longitude, int maxResults, Locale locale) {
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            if (distanceKm(latitude, longitude, place.lat, place.lon) <= MAX_DISTANCE_KM) found.add(place);
        }
        found.sort(Comparator.comparingDouble((Place p) -> distanceKm(latitude, longitude, p.lat, p.lon)));
        return toAddresses(found, maxResults, locale);
    }

    private List<Address> toAddresses(List<Place> found, int maxResults, Locale locale) {
        List<Address> addresses = new ArrayList<>();
        for (Place place : found.subList(0, Math.min(maxResults, found.size()))) {
            Address address = new Address(locale);
            address.setFeatureName(place.name);
            address.setLocality(place.name);
            address.setAdminArea(stateNames.getOrDefault(place.state, place.state));
            address.setCountryCode("US");
            address.setCountryName("United States");
            address.setLatitude(place.lat);
            address.setLongitude(place.lon);
            address.setAddressLine(0, place.name + ", " + place.state + ", USA");
            addresses.add(address);
        }
        return addresses;
    }

    /** Great-circle distance in kilometres. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
