package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * Kind 4 of MapCallbackStub moved here verbatim: the map-loaded callback hands the items to
 * RawContentArgs.showOnMap, a Maps utility internal that no file defines, and no caller builds a
 * MapLoadedHolder. This file is left out of the build.
 */
final class MapCallbackStubLibraryCopy implements GoogleMap.OnMapLoadedCallback {
    public final int kind;
    public final Object target;

    public MapCallbackStubLibraryCopy(MapLoadedHolder target) {
        kind = 4;
        this.target = target;
    }

    @Override
    public final void onMapLoaded() {
        MapLoadedHolder mapLoadedHolder = (MapLoadedHolder) target;
        // Items are drawn only once the map reports loading complete, then the loaded callback
        // is cleared.
        RawContentArgs.showOnMap(mapLoadedHolder.context, mapLoadedHolder.map, mapLoadedHolder.items,
                mapLoadedHolder.options, true, mapLoadedHolder.extras);
        mapLoadedHolder.map.setOnMapLoadedCallback(null);
    }

}
