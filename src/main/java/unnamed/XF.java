/*
 * Holds marker settings and writes them to a Parcel as a block of numbered fields, with CREATOR
 * supplying the Parcelable factory. writeToParcel wraps the fields between beginHeader and
 * finishHeader, passing finishHeader the value that beginHeader returned. Each primitive is
 * written as a header with its field number and size 4, then its raw value; booleans are written
 * as ints 1 or 0. Strings, the position and binders go through the writer's typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public class XF extends AbstractParcelable {
    public LatLng position;
    public String title;
    public String snippet;
    /**
     * When set, only the binder of its delegate is written, not the holder itself.
     */
    public CountDownHolder icon;
    public float anchorU;
    public float anchorV;
    public boolean draggable;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public float elevation;
    public float zIndex;
    public int markerType;
    public View infoWindowView;
    public int priority;
    public String contentDescription;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parcelSize = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 2, this.position, flags);
        ParcelWriter.writeString(dest, 3, this.title);
        ParcelWriter.writeString(dest, 4, this.snippet);
        CountDownHolder iconDelegate = this.icon;
        // A missing icon is written as a null binder.
        ParcelWriter.writeIBinder(dest, 5, (iconDelegate == null) ? null : ((IconDelegate) iconDelegate.delegate).asBinder());
        float f = this.anchorU;
        ParcelWriter.writeFixedSizeHeader(dest, 6, 4);
        dest.writeFloat(f);
        float f2 = this.anchorV;
        ParcelWriter.writeFixedSizeHeader(dest, 7, 4);
        dest.writeFloat(f2);
        boolean z = this.draggable;
        ParcelWriter.writeFixedSizeHeader(dest, 8, 4);
        dest.writeInt(z ? 1 : 0);
        boolean z2 = this.visible;
        ParcelWriter.writeFixedSizeHeader(dest, 9, 4);
        dest.writeInt(z2 ? 1 : 0);
        boolean z3 = this.flat;
        ParcelWriter.writeFixedSizeHeader(dest, 10, 4);
        dest.writeInt(z3 ? 1 : 0);
        float f3 = this.rotation;
        ParcelWriter.writeFixedSizeHeader(dest, 11, 4);
        dest.writeFloat(f3);
        float f4 = this.infoWindowAnchorU;
        ParcelWriter.writeFixedSizeHeader(dest, 12, 4);
        dest.writeFloat(f4);
        float f5 = this.infoWindowAnchorV;
        ParcelWriter.writeFixedSizeHeader(dest, 13, 4);
        dest.writeFloat(f5);
        float f6 = this.alpha;
        ParcelWriter.writeFixedSizeHeader(dest, 14, 4);
        dest.writeFloat(f6);
        // zIndex is written as field 15 and markerType as 17, so number 16 is never written.
        float f7 = this.zIndex;
        ParcelWriter.writeFixedSizeHeader(dest, 15, 4);
        dest.writeFloat(f7);
        int i = this.markerType;
        ParcelWriter.writeFixedSizeHeader(dest, 17, 4);
        dest.writeInt(i);
        // A wrapper is written whether or not infoWindowView is null.
        ViewWrapper viewWrapper = new ViewWrapper(this.infoWindowView);
        ParcelWriter.writeIBinder(dest, 18, viewWrapper);
        int i2 = this.priority;
        ParcelWriter.writeFixedSizeHeader(dest, 19, 4);
        dest.writeInt(i2);
        ParcelWriter.writeString(dest, 20, this.contentDescription);
        // elevation is written last, as field 21, after contentDescription, which does not follow
        // the order the fields are declared in.
        float f8 = this.elevation;
        ParcelWriter.writeFixedSizeHeader(dest, 21, 4);
        dest.writeFloat(f8);
        ParcelWriter.finishHeader(dest, parcelSize);
    }

    /**
     * Fields not set here, such as draggable, elevation, zIndex and priority, start at false or 0,
     * and the strings and objects start at null.
     */
    public XF() {
        anchorU = 0.5f;
        anchorV = 1.0f;
        visible = true;
        flat = false;
        rotation = 0.0f;
        infoWindowAnchorU = 0.5f;
        infoWindowAnchorV = 0.0f;
        alpha = 1.0f;
        markerType = 0;
    }

    // Leaves every field at its zero value.
    public XF(int i) {
    }

    /**
     * Every Parcelable needs a public static CREATOR field so that instances can be rebuilt from a
     * Parcel.
     */
    public static final Parcelable.Creator<XF> CREATOR = new ParcelableWriter(16);
}
