package unnamed;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.jvm.functions.Function0;

/** Camera moves of the alert maps. */
public final class MapCameraUtils {
    /**
     * Fits the camera to bounds (a null bounds leaves it) with padding in dp, moving or animating;
     * onDone runs afterwards.
     */
    public static void moveCameraToBounds(Context context, GoogleMap map, LatLngBounds bounds, int padding, boolean animate, Function0 onDone) {
        if (bounds != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, AlertUiUtilsKt.dpToPx(context, padding));
            if (animate) {
                map.animateCamera(update);
            } else {
                map.moveCamera(update);
            }
        }
        onDone.invoke();
    }
}
