/*
 * Finds where a coordinate lies in a geometry that partition has split into points, lines and
 * polygons, and answers with integer codes. locate tries the polygons, then the lines, then the
 * points, returns the first result other than 2, and otherwise returns 2. locateInPolygons creates
 * one PolygonLocator per polygon on first use. When the point falls in more than one polygon, it
 * builds boundary rings once and uses a PointNode over the nearby ring segments to decide. The
 * class also opens asset streams and hands tasks to an executor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

public final class GeometryPointLocator {

    /**
     * CoordinateIndex whose indices map maps coordinates to positions checked against its flags;
     * null means the line index is skipped.
     */
    public Object lineIndex;
    public Object inputGeometry;

    /**
     * Filled by partition; it runs parallel to polygonLocators, whose array must be at least as
     * long, and entries at the same position belong together.
     */
    public Serializable polygonList;
    public Serializable polygonLocators;
    /**
     * locate does its lookups only while this is false; once true it returns 2 for every point.
     */
    public boolean isBuilt;

    /**
     * BoundaryRings built from inputGeometry the first time a point falls in more than one
     * polygon, then reused.
     */
    public Object rings;
    /**
     * Null until partition meets a point, so locate skips the point stage when there are none;
     * duplicate points collapse into one entry.
     */
    public Object pointSet;
    public Object lineList;

    public int locate(Coordinate pt, boolean isBoundaryOK, Geometry geom) {
        if(!isBuilt) {
            // This returns 121 without looking at pt.
            if (isBoundaryOK && this.inputGeometry instanceof Polygon) {
                return 121;
            }
            if (this.polygonList != null) {
                // A polygon result of 0 gives 120 and 1 gives 121; 2 falls through to the line
                // stage.
                int locPolygon = this.locateInPolygons(pt, isBoundaryOK, geom);
                if (locPolygon != 2) {
                    if (locPolygon == 0) {
                        return 120;
                    }
                    if (locPolygon != 1) {
                        return 2;
                    }
                    return 121;
                }
            }
            ArrayList lines = (ArrayList) this.lineList;
            if (lines != null) {
                // A point in lineIndex whose position has its flag set gives lineLocation 1 and so
                // returns 111, before any lines are scanned.
                CoordinateIndex receiver = (CoordinateIndex) this.lineIndex;
                int lineLocation;
                lineSearch: {
                    if (receiver != null) {
                        boolean containsPoint = false;
                        // Try to find if point is labeled as a line in lineIndex
                        HashMap lineMap = (HashMap) receiver.indices;
                        if (lineMap.containsKey(pt)) {
                            int lineIdx = ((Integer) lineMap.get(pt)).intValue();
                            containsPoint = ((SharedHelpers) receiver.flags).isSet(lineIdx);
                        }
                        if (containsPoint) {
                            lineLocation = 1;
                            break lineSearch;
                        }
                    }
                    // Without isBoundaryOK, the lines are scanned until the first one whose q()
                    // passes l(pt) and for which isOnLine(pt, line.C()) holds, which gives 0 and
                    // then 110. With isBoundaryOK, lineLocation is 0 without a scan, so any
                    // non-null lineList returns 110.
                    if (!isBoundaryOK) {
                        int size = lines.size();
                        int index = 0;
                        do {
                            if (index >= size) {
                                lineLocation = 2;
                                break;
                            }
                            LineString line = (LineString) lines.get(index);
                            index++;
                            boolean isContained = line.q().l(pt) && Intrinsics.isOnLine(pt, line.C());
                            lineLocation = isContained ? 0 : 2;
                        } while (lineLocation == 2);
                    } else {
                        lineLocation = 0;
                    }
                }
                if (lineLocation != 2) {
                    if (lineLocation == 0) {
                        return 110;
                    }
                    if (lineLocation != 1) {
                        return 2;
                    }
                    return 111;
                }
            }
            if (this.pointSet != null) {
                // pt found in pointSet through HashSet.contains returns 103; otherwise the result
                // stays 2.
                int pointQuery = ((HashSet) this.pointSet).contains(pt) ? 0 : 2;
                if (pointQuery != 2) {
                    if (pointQuery == 0) {
                        return 103;
                    }
                    return 2;
                }
            }
            return 2;
        }
        return 2;
    }

    public int locateInPolygons(Coordinate pt, boolean isBoundaryOK, Geometry boundaryGeom) {
        // Counts the polygons that report 1; the first polygon that reports 0 returns 0 at once.
        int containsCount = 0;
        for(int i = 0; i < ((ArrayList) this.polygonList).size(); ++i) {
            Geometry geom = (Geometry) ((ArrayList) this.polygonList).get(i);
            int locPolygon;
            // Identity comparison: only the very polygon object passed as boundaryGeom counts as 1
            // without being located.
            if(isBoundaryOK && boundaryGeom == geom) {
                locPolygon = 1;
            } else {
                int locatorIdx = i;
                PolygonLocator polygonLocator = ((PolygonLocator[]) this.polygonLocators)[locatorIdx];
                // Locators are created on first use and stored back by position, so each polygon
                // gets at most one.
                if(polygonLocator == null) {
                    Geometry polyGeom = (Geometry) ((ArrayList) this.polygonList).get(locatorIdx);
                    polygonLocator = new PolygonLocator(26, false);
                    polygonLocator.target = polyGeom;
                    ((PolygonLocator[]) this.polygonLocators)[locatorIdx] = polygonLocator;
                }
                Geometry poly = (Geometry) polygonLocator.target;
                // PolygonLocator.locatePoint runs only when poly.z() is false and poly.q().l(pt)
                // holds; otherwise the polygon reports 2.
                boolean inEnvelope = !poly.z() && poly.q().l(pt);
                locPolygon = inEnvelope ? PolygonLocator.locatePoint(pt, poly) : 2;
            }
            if(locPolygon == 0) {
                return 0;
            }
            if(locPolygon == 1) {
                ++containsCount;
            }
        }
        // One polygon reporting 1 gives 1 and none gives 2. Two or more, for example a point on
        // the edge shared by two polygons, go on to the ring analysis.
        if(containsCount != 1) {
            if(containsCount > 1) {
                if(this.rings == null) {
                    Geometry geom = (Geometry) this.inputGeometry;
                    BoundaryRings ringsInstance = new BoundaryRings();
                    // When inputGeometry.z() is true, addGeometry is skipped and the rings list is
                    // left as BoundaryRings created it.
                    if(!geom.z()) {

                        ringsInstance.rings = new ArrayList();
                        ringsInstance.addGeometry(geom);
                    }
                    this.rings = ringsInstance;
                }
                BoundaryRings ringsObj = (BoundaryRings) this.rings;

                PointNode node = new PointNode(pt);
                for(Object oCoords : ringsObj.rings) {
                    Coordinate[] ringCoords = (Coordinate[]) oCoords;
                    int coordIndex = 0;
                    // Walks each consecutive pair p0, p1, stopping one short of the end so p1
                    // stays in range. Pairs where pt.d(p1) holds are skipped.
                    while(coordIndex < ringCoords.length - 1) {
                        Coordinate p0 = ringCoords[coordIndex];
                        int next = coordIndex + 1;
                        Coordinate p1 = ringCoords[next];
                        if(!pt.d(p1)) {
                            if(pt.d(p0)) {
                                // For the first pair the previous coordinate wraps to index length
                                // - 2, for example index 3 in a five-coordinate ring.
                                int prevIndex = coordIndex > 0 ? coordIndex - 1 : ringCoords.length - 2;
                                NodeSegment segment = BoundaryRings.createSegment(pt, ringCoords[prevIndex], p1);
                                node.segments.add(segment);
                            } else if(Envelope.m(p0, p1, pt) && (pt.d(p0) || GeometryMath.orientationIndex(p0, p1, pt) == 0)) {
                                NodeSegment segment = BoundaryRings.createSegment(pt, p0, p1);
                                node.segments.add(segment);
                            }
                        }
                        coordIndex = next;
                    }
                }
                // The result is 1 when any edge of the built node has location 2 at position 1 or
                // 2, and 0 otherwise.
                ArrayList edges = (ArrayList) node.build().edges;
                for(Object oProp : edges) {
                    EdgeLabel prop = (EdgeLabel) oProp;
                    if(2 == prop.getLocation(1, true) || 2 == prop.getLocation(2, true)) {
                        return 1;
                    }
                }
                return 0;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Recursively sorts the parts of a geometry into pointSet, lineList and polygonList, creating
     * each container only on first use; geometries for which z() holds are ignored, and
     * collections are walked through their u() children via t(i).
     */
    public void partition(Geometry geom) {
        if (!geom.z()) {
            if (geom instanceof Point) {
                if (this.pointSet == null) {
                    this.pointSet = new HashSet();
                }
                ((HashSet) this.pointSet).add(((Point) geom).n());
                return;
            }
            if (geom instanceof LineString) {
                if (this.lineList == null) {
                    this.lineList = new ArrayList();
                }
                ((ArrayList) this.lineList).add(geom);
                return;
            }
            if (geom instanceof Polygon) {
                if (this.polygonList == null) {
                    this.polygonList = new ArrayList();
                }
                ((ArrayList) this.polygonList).add(geom);
                return;
            }
            if (geom instanceof GeometryCollection) {
                for(int i = 0; i < geom.u(); ++i) {
                    this.partition(geom.t(i));
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when openFd raises FileNotFoundException, so callers must
     * handle null; other IOExceptions propagate.
     */
    public FileInputStream openAssetStream(AssetManager assetManager, String path) throws IOException {
        try {
            return assetManager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((AssetLoadListener) this.rings).onCompressedAsset();
            }
            return null;
        }
    }

    /**
     * Wraps eventId, this and data in a DispatchTask and passes it to the Executor held in
     * inputGeometry, which decides when it runs.
     */
    public void submit(int eventId, Serializable data) {
        ((Executor) this.inputGeometry).execute(new DispatchTask(eventId, 2, this, data));
    }
}
