package unnamed;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

/** Hands the map the tiles of the wrapped provider. */
public final class TileProviderStub implements TileProvider {
    public final TileProvider delegate;

    public TileProviderStub(TileProvider tileProvider) {
        this.delegate = tileProvider;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        // The arguments go on in the order x, y, zoom.
        return delegate.getTile(x, y, zoom);
    }
}
