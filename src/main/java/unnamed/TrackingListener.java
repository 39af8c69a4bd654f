package unnamed;

/**
 * Adds nothing to BaseListener; it only gives tracking listeners their own type.
 */
public interface TrackingListener extends kotlin.jvm.internal.markers.KMappedMarker {
}
