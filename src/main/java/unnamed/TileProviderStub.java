package unnamed;

import android.os.Parcel;

public final class TileProviderStub extends StubBinder implements TileProviderDelegate {
    public static final int DEFAULT_FLAG = 0;

    public final TileProviderImpl delegate;

    public TileProviderStub(TileProviderImpl tileProvider) {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate", 2);
        this.delegate = tileProvider;
    }

    @Override
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction 1, getTile, is handled. Other codes return false so the base class can
        // deal with them.
        switch (i) {
            case 1:
                // Arguments are read in the order x, y, zoom and must match the caller's write
                // order.
                int xc = parcel.readInt();
                int yc = parcel.readInt();
                int zoomc = parcel.readInt();
                ParcelUtils.checkNoDataAvail(parcel);
                TileData tile = delegate.getTile(xc, yc, zoomc);
                parcel2.writeNoException();
                if (tile == null) {
                    // The reply marks a missing tile with 0; otherwise it writes 1 followed by the
                    // tile.
                    parcel2.writeInt(0);
                } else {
                    parcel2.writeInt(1);
                    tile.writeToParcel(parcel2, 1);
                }
                return true;
            default:
                return false;
        }
    }
}
