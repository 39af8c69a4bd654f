/*
 * Draws an alert's zones on a Google map, fits the camera around them and, when needed, fills the
 * details UI with the user's matching locations. The zones' GeoJSON circles, polygons and
 * multipolygons become MapShapeOptions, which are styled and added to the map, and each result is
 * kept as a DrawnMapShape. A second pass reads those drawn shapes back to build the camera bounds.
 * Finally, on the main dispatcher, it either calls populateUI with locations taken from the cached
 * user or hides the map progress bar.
 */
package com.garmerex.arc.hzd.activities

import android.content.Context
import android.graphics.Color
import android.view.View
import com.garmerex.alerts.v2.Alert
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.manager.AlertZoneManager
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.geojson.Circle
import com.garmerex.geojson.GeoJsonObject
import com.garmerex.geojson.MultiPolygon
import com.garmerex.geojson.Polygon
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AlertItems
import unnamed.AlertLocationMatcher
import unnamed.AlertState
import unnamed.MapCameraUtils

suspend fun AlertDetailsActivity.populateMapAlertZones(
    alert: Alert,
    map: GoogleMap,
    locations: MutableList<MonitoredLocation>,
    hasRecheckedLocations: Boolean,
    event: AlertState,
    alertCategory: AlertItems
) {
    val alertZones = AlertZoneManager.getOrRequestAlertZones(this, alert.affectedZones)

    val geoRegions = mutableListOf<GeoJsonObject>()
    // Zones without a geoRegion are dropped here, so they are neither drawn nor used for location
    // matching below.
    alertZones.forEach { zone -> zone.geoRegion?.let { geoRegions.add(it) } }

    // Draw every alert zone on the map in the grey alert colour
    val context: Context = this
    val color = context.getColor(R.color.arcGrey)
    val drawnShapes = ArrayList<DrawnMapShape>()
    for (geoJsonObject in geoRegions) {
        // Unsupported GeoJSON types give no shapes, so they are skipped rather than failing.
        val shapes: List<MapShapeOptions> = when (geoJsonObject) {
            is Circle -> listOf(MapShapeOptions(geoJsonObject))
            is Polygon -> listOf(MapShapeOptions(AlertMapRenderer.toPolygonOptions(geoJsonObject)))
            is MultiPolygon -> {
                // One options entry is built per polygon, and mapNotNull removes entries whose
                // conversion returned null.
                val polygonCount = geoJsonObject.coordinates.size
                val polygons = geoJsonObject.polygons
                val polygonOptions = Array(polygonCount) { AlertMapRenderer.toPolygonOptions(polygons[it]) }
                polygonOptions.mapNotNull { options -> options?.let { MapShapeOptions(it) } }
            }
            else -> null
        } ?: emptyList()

        // Type 0 wraps circle options, any other type wraps polygon options
        for (shape in shapes) {
            // The fill uses the grey's RGB at alpha 30 of 255, about 12% opaque, while the stroke
            // below is fully opaque.
            val fillColor = Color.argb(30, Color.red(color), Color.green(color), Color.blue(color))
            when (shape.type) {
                0 -> (shape.options as CircleOptions?)?.fillColor(fillColor)
                else -> (shape.options as PolygonOptions?)?.fillColor(fillColor)
            }
            val strokeColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
            when (shape.type) {
                0 -> (shape.options as CircleOptions?)?.strokeColor(strokeColor)
                else -> (shape.options as PolygonOptions?)?.strokeColor(strokeColor)
            }
            when (shape.type) {
                0 -> (shape.options as CircleOptions?)?.strokeWidth(4.0f)
                else -> (shape.options as PolygonOptions?)?.strokeWidth(4.0f)
            }
            // When the options are null nothing is added to the map, but a DrawnMapShape with a
            // null mapObject is still kept, and the bounds pass skips it.
            val drawnShape = when (shape.type) {
                0 -> {
                    val circle = (shape.options as CircleOptions?)?.let { map.addCircle(it) }
                    DrawnMapShape(0).also { it.mapObject = circle }
                }
                else -> {
                    val polygon = (shape.options as PolygonOptions?)?.let { map.addPolygon(it) }
                    DrawnMapShape(1).also { it.mapObject = polygon }
                }
            }
            drawnShapes.add(drawnShape)
        }
    }

    // Fit the camera around every point of the drawn zones
    val boundsBuilder = LatLngBounds.Builder()
    // Stays true when no shape added a point, because LatLngBounds.Builder.build throws on an
    // empty builder, so the camera is left unchanged in that case.
    var noPointsIncluded = true
    for (drawnShape in drawnShapes) {
        val pointsIncluded = when (drawnShape.type) {
            0 -> {
                val circle = drawnShape.mapObject as com.google.android.gms.maps.model.Circle?
                if (circle == null) {
                    false
                } else {
                    val radius = circle.radius
                    val center = circle.center
                    // The circle adds the four corners of a box reaching radius, converted from metres
                    // to degrees, either side of its centre. For example, centre (10, 20) with radius
                    // 111195 m adds about (9, 18.98), (9, 21.02), (11, 18.98) and (11, 21.02).
                    val latRadius = Math.toDegrees(radius / 6371000.0)
                    // Longitude degrees shrink with the cosine of latitude, so the east-west span
                    // is widened to match: at latitude 60, cos is 0.5 and lngRadius is twice
                    // latRadius.
                    val lngRadius = latRadius / Math.cos(Math.toRadians(center.latitude))
                    val south = center.latitude - latRadius
                    val west = center.longitude - lngRadius
                    val east = center.longitude + lngRadius
                    val north = center.latitude + latRadius
                    boundsBuilder.include(LatLng(south, west))
                    boundsBuilder.include(LatLng(south, east))
                    boundsBuilder.include(LatLng(north, west))
                    boundsBuilder.include(LatLng(north, east))
                    true
                }
            }
            else -> {
                val polygon = drawnShape.mapObject as com.google.android.gms.maps.model.Polygon?
                var included = false
                // A null point list and null points are ignored, and a polygon counts as included
                // only if at least one point was added.
                if (polygon != null) {
                    val points = polygon.points
                    points?.forEach { point ->
                        if (point != null) {
                            boundsBuilder.include(point)
                            included = true
                        }
                    }
                }
                included
            }
        }
        if (pointsIncluded) {
            noPointsIncluded = false
        }
    }
    if (!noPointsIncluded) {
        MapCameraUtils.moveCameraToBounds(context, map, boundsBuilder.build(), 32, false) {}
    }

    withContext(Dispatchers.Main) {
        // Matching locations are taken from the cached user only when no locations were passed in
        // and they have not been rechecked yet; otherwise only the map progress bar is hidden.
        if (locations.isEmpty() && !hasRecheckedLocations) {
            val latLocs = UserManager2.getCachedUser()?.locations?.filter { location ->
                var containsRegion = false

                // A location must first have a setting that matches this alert, and then its
                // region must contain at least one zone region; when there are no regions, no
                // location matches.
                if (!AlertLocationMatcher.hasMatchingSetting(location, alert)) {
                    return@filter false
                }

                if (geoRegions.isNotEmpty()) {
                    containsRegion = geoRegions.any { AlertLocationMatcher.regionContains(location.region, it) }
                }
                containsRegion
            }

            // A missing cached user or location list gives an empty list, so populateUI still
            // runs.
            populateUI(alert, event, latLocs ?: emptyList(), alertCategory, true, true)
        } else {
            binding.progressBarMap.visibility = View.GONE
        }
    }
}

// Circle (type 0) or polygon (type 1) options of one alert zone shape.
private class MapShapeOptions(val type: Int, val options: Any?) {
    /**
     * Turns a GeoJSON circle into circle options with the same centre and radius, tagged type 0.
     */
    constructor(circle: Circle) : this(0, CircleOptions().center(LatLng(circle.coordinates.latitude, circle.coordinates.longitude)).radius(circle.radius))
    constructor(polygon: PolygonOptions?) : this(1, polygon)
}

// The circle (type 0) or polygon (type 1) drawn for a shape, null when nothing was drawn.
private class DrawnMapShape(val type: Int) {
    /**
     * Set right after construction to the Circle or Polygon added to the map, or null when the
     * options were null.
     */
    var mapObject: Any? = null
}
