package unnamed;

import java.util.List;

/** The overlays of the map's overlay picker, in the picker's order, and the one selected. */
public final class MapOverlays {
    public static final List<Direction> overlays = List.of(
            new Direction("None", "MAP_OVERLAY_NONE_TITLE", "MAP_OVERLAY_NONE_DESCRIPTION", null, null),
            new Direction("RadarMap", "MAP_OVERLAY_RADAR_TITLE", "MAP_OVERLAY_RADAR_DESCRIPTION", null, new WeatherTileOverlay("radar", true)),
            new Direction("RainMap", "MAP_OVERLAY_RAIN_TITLE", "MAP_OVERLAY_RAIN_DESCRIPTION", null, new WeatherTileOverlay("rain", false)),
            new Direction("SnowMap", "MAP_OVERLAY_SNOW_TITLE", "MAP_OVERLAY_SNOW_DESCRIPTION", null, new WeatherTileOverlay("snow", false)),
            new Direction("WindspeedMap", "MAP_OVERLAY_WINDSPEED_TITLE", "MAP_OVERLAY_WINDSPEED_DESCRIPTION", null, new WeatherTileOverlay("wind", false)),
            new Direction("CloudMap", "MAP_OVERLAY_CLOUDS_TITLE", "MAP_OVERLAY_CLOUDS_DESCRIPTION", null, new WeatherTileOverlay("clouds", false)),
            new Direction("HurricaneTracker", "MAP_OVERLAY_HURRICANES_TITLE", "MAP_OVERLAY_HURRICANES_DESCRIPTION", null, new HurricaneClient()));

    /** Index into overlays; the first overlay ("None") until a selection is restored or made. */
    public static int selectedIndex;

    private MapOverlays() {
    }
}
