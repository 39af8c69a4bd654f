package unnamed;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garmerex.arc.hzd.fragments.MapFragment;

/**
 * Buttons of the map tab. Kind 0 (my location) moves the map to the device's last location when
 * location access is granted, and asks for it otherwise; kind 1 (refresh) reloads the points of
 * interest and the selected overlay.
 */
public final class ClickAction implements View.OnClickListener {
    public final MapFragment fragment;
    public final int kind;

    public ClickAction(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        if (kind == 0) {
            boolean granted = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 0);
            }
            new MapFragmentAction(fragment, 2).invoke(granted);
            return;
        }
        fragment.getViewModel().refreshPointsOfInterest(activity);
        if (fragment.getInfoWindowAdapter() != null) {
            fragment.getSupportMap().getMapAsync(new MapReadyAction(3, fragment, activity));
        }
    }
}
