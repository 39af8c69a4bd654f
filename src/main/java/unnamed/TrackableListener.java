package unnamed;

/**
 * Adds no members to KMappedMarker.
 */
public interface TrackableListener extends kotlin.jvm.internal.markers.KMappedMarker {
}
