package unnamed;

/**
 * State of the points of interest of the Map tab: {@link DefaultTextFormat} while loading, then
 * {@link LoadedPointsOfInterest}.
 */
public abstract class TextFormat {
}
