package com.garmerex.arc.hzd.activities

import android.content.Context
import android.graphics.Color
import android.os.RemoteException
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
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AlertItems
import unnamed.AlertLocationMatcher
import unnamed.AlertState
import unnamed.DrawnMapShape
import unnamed.F70
import unnamed.GeoJsonConverter
import unnamed.H80
import unnamed.MapCameraUtils
import unnamed.MapShapeOptions
import unnamed.QB
import unnamed.Rd
import unnamed.Rv
import unnamed.Td
import unnamed.ac0
import unnamed.f60
import unnamed.mM
import unnamed.nM

suspend fun AlertDetailsActivity.populateMapAlertZones(
    alert: Alert,
    map: Rv,
    locations: MutableList<MonitoredLocation>,
    hasRecheckedLocations: Boolean,
    event: AlertState,
    alertCategory: AlertItems
) {
    // Zones whose geoRegion is null are skipped, so they are neither drawn nor used for camera
    // bounds or location matching.
    val alertZones = AlertZoneManager.getOrRequestAlertZones(this, alert.affectedZones)

    val geoRegions = mutableListOf<GeoJsonObject>()
    alertZones.forEach { zone -> zone.geoRegion?.let { geoRegions.add(it) } }

    // Draw every alert zone on the map in the grey alert colour
    val context: Context = this
    val color = context.getColor(R.color.arcGrey)
    val drawnShapes = ArrayList<DrawnMapShape>()
    for (geoJsonObject in geoRegions) {
        // GeoJSON types other than circle, polygon and multipolygon produce no shapes and draw
        // nothing.
        val shapes: List<MapShapeOptions> = when (geoJsonObject) {
            is Circle -> listOf(MapShapeOptions(geoJsonObject))
            is Polygon -> listOf(MapShapeOptions(GeoJsonConverter.toPolygonOptions(geoJsonObject)))
            is MultiPolygon -> {
                val polygonCount = geoJsonObject.coordinates.size
                val polygons = GeoJsonConverter.toPolygons(geoJsonObject)
                // The array is sized from the coordinate count and indexes the converted polygons,
                // so toPolygons must return at least that many entries. Null options are dropped
                // below.
                val polygonOptions = Array(polygonCount) { GeoJsonConverter.toPolygonOptions(polygons[it]) }
                polygonOptions.mapNotNull { options -> options?.let { MapShapeOptions(it) } }
            }
            else -> null
        } ?: emptyList()

        // Type 0 wraps circle options, any other type wraps polygon options
        for (shape in shapes) {
            // Alpha 30 of 255 gives a fill of about 12% opacity, while the stroke below uses the
            // same colour fully opaque.
            val fillColor = Color.argb(30, Color.red(color), Color.green(color), Color.blue(color))
            when (shape.type) {
                0 -> (shape.options as Td?)?.u = fillColor
                else -> (shape.options as nM?)?.u = fillColor
            }
            val strokeColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
            when (shape.type) {
                0 -> (shape.options as Td?)?.t = strokeColor
                else -> (shape.options as nM?)?.t = strokeColor
            }
            when (shape.type) {
                0 -> (shape.options as Td?)?.m = 4.0f
                else -> (shape.options as nM).m = 4.0f
            }
            val drawnShape = when (shape.type) {
                0 -> {
                    val circle = (shape.options as Td?)?.let { map.a(it) }
                    // Type 0 marks a drawn circle and 1 a drawn polygon, matching the type the
                    // bounds loop reads. mapObject stays null when the options were null.
                    DrawnMapShape(0).also { it.mapObject = circle }
                }
                else -> {
                    val polygon = (shape.options as nM?)?.let { map.c(it) }
                    DrawnMapShape(1).also { it.mapObject = polygon }
                }
            }
            drawnShapes.add(drawnShape)
        }
    }

    // Fit the camera around every point of the drawn zones
    val boundsBuilder = QB()
    // Stays true unless some shape adds a point, so the camera never moves when nothing was drawn.
    var noPointsIncluded = true
    for (drawnShape in drawnShapes) {
        val pointsIncluded = when (drawnShape.type) {
            0 -> {
                val circle = drawnShape.mapObject as Rd?
                if (circle == null) {
                    false
                } else {
                    val delegate = circle.a
                    val radius = try {
                        val proxy: f60 = delegate as ac0
                        val parcel = proxy.d(proxy.K(), 6)
                        // The parcel is recycled once the value is read. RemoteException is
                        // rethrown unchecked and leaves this function.
                        parcel.readDouble().also { parcel.recycle() }
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    val center = try {
                        val proxy: f60 = delegate as ac0
                        val parcel = proxy.d(proxy.K(), 4)
                        (H80.a(parcel, LatLng.CREATOR) as LatLng).also { parcel.recycle() }
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    // The circle adds the four corners of a box reaching radius either side of its
                    // centre. For example, centre (10, 20) with radius 1 adds (9, 19), (9, 21),
                    // (11, 19) and (11, 21).
                    val south = center.latitude - radius
                    val west = center.longitude - radius
                    val east = center.longitude + radius
                    val north = center.latitude + radius
                    boundsBuilder.b(LatLng(south, west))
                    boundsBuilder.b(LatLng(south, east))
                    boundsBuilder.b(LatLng(north, west))
                    boundsBuilder.b(LatLng(north, east))
                    true
                }
            }
            else -> {
                val polygon = drawnShape.mapObject as mM?
                var included = false
                if (polygon != null) {
                    val points = try {
                        val proxy: f60 = polygon.a as F70
                        val parcel = proxy.d(proxy.K(), 4)
                        parcel.createTypedArrayList(LatLng.CREATOR).also { parcel.recycle() }
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    // Null points are skipped, and a polygon counts only if it added at least one
                    // point.
                    points?.forEach { point ->
                        if (point != null) {
                            boundsBuilder.b(point)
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
        // The bounds are fitted with padding 32.
        MapCameraUtils.moveCameraToBounds(context, map, boundsBuilder.a(), 32, false) {}
    }

    // View changes run on the main dispatcher.
    withContext(Dispatchers.Main) {
        // This fallback runs only when no locations were passed and they have not been rechecked.
        if (locations.isEmpty() && !hasRecheckedLocations) {
            val latLocs = UserManager2.getUser()?.locations?.filter { location ->
                var containsRegion = false

                if (!AlertLocationMatcher.hasMatchingSetting(location, alert)) {
                    return@filter false
                }

                // With no zone regions, containsRegion stays false and no location matches.
                if (geoRegions.isNotEmpty()) {
                    containsRegion = geoRegions.any { AlertLocationMatcher.regionContains(location.region, it) }
                }
                containsRegion
            }

            // A null user gives an empty list.
            populateUI(alert, event, latLocs ?: emptyList(), alertCategory, true, true)
        } else {
            binding.loadingIndicator.visibility = View.GONE
        }
    }
}
