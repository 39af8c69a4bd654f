package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state (its states.json id) each monitored location lies in, keyed by the location's
 * identifier. TaskDispatcher variant 1 fills it by reverse geocoding; LocationManager saves it.
 */
public final class LocationStates {
    public static final Map<String, Integer> statesMap = new LinkedHashMap<>();
}
