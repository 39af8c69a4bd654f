package unnamed;

/**
 * Adds no members to BaseListener.
 */
public interface TrackableListener extends kotlin.jvm.internal.markers.KMappedMarker {
}
