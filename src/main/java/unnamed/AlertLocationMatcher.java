/*
 * Decides which of the cached user's monitored locations an alert applies to. getMatchingLocations
 * first requires a setting whose event equals the alert's event (hasMatchingSetting). If the alert
 * carries a region, regionContains unpacks polygons, multipolygons and geometry collections and
 * hands each polygon's rings to polygonContains, which builds JTS polygons with toPolygon and
 * tests the location's coordinates as a point. Without an alert region, the location's monitored
 * zones, plus any zones recorded for its latitude/longitude in the shared locationsByCoordinate
 * map, are compared with the alert's affected zones. With no cached user the result is an empty
 * list.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.geojson.Circle;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.GeometryCollection;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.MultiPolygon;
import com.garmerex.geojson.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;

public abstract class AlertLocationMatcher
{
    /**
     * Static map from (latitude, longitude) pairs to sets of zone strings, created at class
     * initialization. getMatchingLocations reads it as extra zones for any location at exactly
     * that coordinate.
     */
    public static final LinkedHashMap<Pair<Double, Double>, Set<String>> locationsByCoordinate;

    /**
     * Coroutine scope running on the IO dispatcher, created once at class initialization.
     */
    public static final CoroutineScope zoneFactory;

    static
    {
        locationsByCoordinate = new LinkedHashMap<>();
        zoneFactory = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    /**
     * Scans the location's settings and stops at the first one whose event is == the alert's
     * event. An empty settings list, or no match, gives false.
     */
    public static boolean hasMatchingSetting(MonitoredLocation location, Alert alert)
    {
        List settings = location.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        if (!settings.isEmpty())
        {
            Iterator iterator = settings.iterator();
            while (iterator.hasNext())
            {
                if ((((MonitoredLocationSetting)iterator.next()).getEvent() == alert.getEvent()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both branches call hasMatchingSetting before any geometry or zone test, so a location
     * without a setting for the alert's event is never returned. A result is EmptyList.INSTANCE
     * when no user is cached.
     */
    public static List<MonitoredLocation> getMatchingLocations(Alert alert)
    {
        Intrinsics.checkNotNullParameter(alert, "alert");
        GeoJsonObject region = alert.getRegion();
        // Stays null when no user is cached, which is what selects the empty-list return below.
        ArrayList results = null;
        if (region != null)
        {
            User user = UserManager2.getCachedUser();
            if (user != null)
            {
                Iterable iterable = user.getLocations();
                Intrinsics.checkNotNullExpressionValue(iterable, "getLocations(...)");
                results = new ArrayList();
                for (Object next : iterable)
                {
                    MonitoredLocation monitoredLocation = (MonitoredLocation)next;
                    Intrinsics.checkNotNull(monitoredLocation);
                    if (hasMatchingSetting(monitoredLocation, alert))
                    {
                        GeoJsonObject region1 = monitoredLocation.getRegion();
                        Intrinsics.checkNotNullExpressionValue(region1, "getRegion(...)");
                        // The location's region is the first argument and the alert's region the
                        // second, so this asks whether the location's point lies inside the
                        // alert's polygons.
                        if (regionContains(region1, alert.getRegion()))
                        {
                            results.add(next);
                        }
                    }
                }
            }
            if (results == null)
            {
                return EmptyList.INSTANCE;
            } else
            {
                return results;
            }
        }
        // Without an alert region, match by the zones known for each location's coordinates
        User user = UserManager2.getCachedUser();
        if (user != null)
        {
            Iterable iterable = user.getLocations();
            Intrinsics.checkNotNullExpressionValue(iterable, "getLocations(...)");
            results = new ArrayList();
            for (Object next : iterable)
            {
                MonitoredLocation monitoredLocation = (MonitoredLocation)next;
                GeoJsonObject region2 = monitoredLocation.getRegion();
                Intrinsics.checkNotNullExpressionValue(region2, "getRegion(...)");
                LngLatAlt coordinates;
                // Only Circle and Point regions supply a coordinate; any other shape falls back to
                // zero latitude and longitude and is looked up under that key.
                if (region2 instanceof Circle)
                {
                    coordinates = ((Circle)region2).getCoordinates();
                    Intrinsics.checkNotNullExpressionValue(coordinates, "getCoordinates(...)");
                } else
                if (region2 instanceof Point)
                {
                    coordinates = ((Point)region2).getCoordinates();
                    Intrinsics.checkNotNullExpressionValue(coordinates, "getCoordinates(...)");
                } else
                {
                    coordinates = new LngLatAlt(0.0D, 0.0D);
                }
                Double latitude = coordinates.getLatitude();
                Double longitude = coordinates.getLongitude();
                // The key is built latitude first, so locationsByCoordinate entries must use the
                // same order to be found. Boxed Double equality is exact, so 47.0 and 47.0000001
                // are different keys.
                Pair key_coordinate = new Pair(latitude, longitude);
                List monitoredZones = monitoredLocation.getMonitoredZones();
                if (monitoredZones == null)
                {
                    monitoredZones = EmptyList.INSTANCE;
                }
                Set knownZones = (Set)locationsByCoordinate.get(key_coordinate);
                if (knownZones == null)
                {
                    knownZones = EmptySet.INSTANCE;
                }
                // plus concatenates without removing duplicates: monitored ["A","B"] with known
                // {"B","C"} gives ["A","B","B","C"]. Duplicates cost only extra checks, since the
                // loop stops at the first hit.
                List matchingZones = CollectionsKt.plus((java.util.Collection) monitoredZones, (Iterable) knownZones);
                if (hasMatchingSetting(monitoredLocation, alert) && !matchingZones.isEmpty())
                {
                    int size = matchingZones.size();
                    int i = 0;
                    while (i < size)
                    {
                        Object zone = matchingZones.get(i);
                        i++;
                        String s1 = (String)zone;
                        if (alert.getAffectedZones().contains(s1))
                        {
                            results.add(next);
                            // Leaving at the first matching zone keeps each location in the result
                            // at most once.
                            break;
                        }
                    }
                }
            }
        }
        if (results == null)
        {
            return EmptyList.INSTANCE;
        }
        return results;
    }

    /**
     * JTS coordinates take x as longitude and y as latitude, hence the swapped order when
     * converting. The result is a polygon with no holes. An empty list throws
     * NoSuchElementException. An open ring is closed by appending its first point, so [A, B, C]
     * becomes [A, B, C, A]; createLinearRing rejects a ring whose ends differ.
     */
    public static Polygon toPolygon(GeometryFactory factory, List list) {
        ArrayList coordinateList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

        for (Object item : list) {
            LngLatAlt it = (LngLatAlt) item;
            Coordinate coordinate = new Coordinate(it.getLongitude(), it.getLatitude());
            coordinateList.add(coordinate);
        }

        Coordinate[] coordinates = (Coordinate[]) coordinateList.toArray(new Coordinate[0]);
        if (coordinates.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }

        Coordinate first = coordinates[0];
        if (coordinates.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }

        Coordinate last = coordinates[coordinates.length - 1];
        // Close the ring by repeating the first coordinate
        if (!Intrinsics.areEqual(first, last)) {
            if (coordinates.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }

            Coordinate coordinate = coordinates[0];
            int originalLength = coordinates.length;
            Object[] resultArray = Arrays.copyOf(coordinates, originalLength + 1);
            resultArray[originalLength] = coordinate;
            coordinates = (Coordinate[]) resultArray;
        }

        LinearRing shell = factory.createLinearRing(coordinates);
        Polygon polygon = new Polygon(shell, null, factory);
        return polygon;
    }

    /**
     * The shape of other picks the test. A polygon is tested directly. A MultiPolygon is true if
     * any member polygon contains the location. A GeometryCollection recurses, so nested
     * collections are handled. Any other type, such as a point or circle, gives false, as do empty
     * multipolygons and collections.
     */
    public static boolean regionContains(GeoJsonObject region, GeoJsonObject other) {
        GeoJsonObject geoJsonObject = other;
        if (geoJsonObject instanceof com.garmerex.geojson.Polygon) {
            List coordinates = ((com.garmerex.geojson.Polygon) other).getCoordinates();
            return polygonContains(region, coordinates);
        } else if (geoJsonObject instanceof MultiPolygon) {
            List coordinates = ((MultiPolygon) other).getCoordinates();
            if (coordinates.isEmpty()) {
                return false;
            } else {
                Iterable polygons = (Iterable) coordinates;
                for (Object element : polygons) {
                    List polygon = (List) element;
                    if (polygonContains(region, polygon)) {
                        return true;
                    }
                }
                return false;
            }
        } else if (geoJsonObject instanceof GeometryCollection) {
            List geometries = ((GeometryCollection) other).getGeometries();
            if (geometries.isEmpty()) {
                return false;
            } else {
                Iterable geometryList = (Iterable) geometries;
                for (Object element : geometryList) {
                    GeoJsonObject geometry = (GeoJsonObject) element;
                    if (regionContains(region, geometry)) {
                        return true;
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * points follows the GeoJSON polygon layout: the first ring is the outer border and any later
     * rings are holes. An empty list gives false. JTS contains does not count a point lying on the
     * boundary as contained, so a location exactly on the border edge is not matched.
     */
    public static boolean polygonContains(GeoJsonObject location, List points) {
        GeometryFactory factory = new GeometryFactory();
        List outerBorder = (List) CollectionsKt.firstOrNull(points);
        if (outerBorder == null) {
            return false;
        } else {
            List innerBorder = CollectionsKt.drop(points, 1);
            Coordinate coordinate = new Coordinate(LocationManager.getCoordinates(location).getLongitude(), LocationManager.getCoordinates(location).getLatitude());
            org.locationtech.jts.geom.Point point = factory.createPoint(coordinate);
            Polygon shell = toPolygon(factory, outerBorder);
            boolean contains = shell.contains(point);
            if (contains) {
                // No further rings means no holes, so containment in the outer ring decides the
                // result.
                if (innerBorder != null && innerBorder.isEmpty()) {
                    return true;
                } else {
                    // Points inside a hole are not contained
                    Iterable holes = (Iterable) innerBorder;
                    for (Object element : holes) {
                        List pointsList = (List) element;
                        Polygon shell2 = toPolygon(factory, pointsList);
                        boolean inner = shell2.contains(point);
                        if (inner) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
    }
}
