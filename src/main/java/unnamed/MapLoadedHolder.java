package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

/** What the alert map draws once the map reports it has loaded (MapCallbackStub kind 4). */
public final class MapLoadedHolder {
    public final Context context;
    public final GoogleMap map;
    public final List items;
    public final Object options;
    public final Object extras;

    public MapLoadedHolder(Context context, GoogleMap map, List items, Object options, Object extras) {
        this.context = context;
        this.map = map;
        this.items = items;
        this.options = options;
        this.extras = extras;
    }
}
