package unnamed;

/**
 * Adds nothing to KMappedMarker; it only gives tracking listeners their own type.
 */
public interface TrackingListener extends kotlin.jvm.internal.markers.KMappedMarker {
}
