/*
 * Marker interface that extends Marker and declares nothing further, so it serves only as a
 * narrower type.
 */
package unnamed;

public interface BaseMarker extends Marker {
}
