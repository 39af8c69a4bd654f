package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.garmerex.arc.hzd.fragments.EocServiceMapFragment;
import com.garmerex.arc.hzd.fragments.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import androidx.fragment.app.Fragment;

/**
 * One Maps listener per kind; the constructor fixes the kind, which selects the callback that
 * forwards to the target.
 */
public final class MapCallbackStub implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapClickListener {
    public final int kind;
    public final Object target;

    public MapCallbackStub(OnMapReadyCallback target) {
        kind = 1;
        this.target = target;
    }

    public MapCallbackStub(AlertDetailsHolder target) {
        kind = 5;
        this.target = target;
    }

    public MapCallbackStub(GoogleMap.OnMarkerClickListener target) {
        kind = 0;
        this.target = target;
    }

    public MapCallbackStub(OmniTask target) {
        kind = 6;
        this.target = target;
    }

    /**
     * Kind 3 is the info-window adapter; any other value is the info-window click listener, which
     * kind 2 handles.
     */
    public MapCallbackStub(MapFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // true marks the click as consumed.
        return ((GoogleMap.OnMarkerClickListener) target).onMarkerClick(marker);
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        ((OnMapReadyCallback) target).onMapReady(map);
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        ((MapFragment) target).handleMarkerSelection(marker);
    }

    /** The whole window: built by the overlay's provider for the marker's item, else null. */
    @Override
    public final View getInfoWindow(Marker marker) {
        MapFragment mapFragment = (MapFragment) target;
        View view = null;
        BaseActivity activity = (BaseActivity) mapFragment.getActivity();
        // Without an activity, provider or matching item, null gives the default window.
        if (activity != null) {
            InfoWindowAdapterHolder provider = mapFragment.getInfoWindowAdapter();
            Object item = provider != null ? provider.getValue(marker) : null;
            if (item != null) {
                // The provider is read again and null-checked before creating the view.
                InfoWindowAdapterHolder currentProvider = mapFragment.getInfoWindowAdapter();
                if (currentProvider != null) {
                    view = currentProvider.createView(activity, item);
                }
            }
        }
        return view;
    }

    /** The contents of the default window: the title-and-snippet layout. */
    @Override
    public final View getInfoContents(Marker marker) {
        Fragment fragment = (MapFragment) target;
        View root = fragment.getLayoutInflater().inflate(R.layout.view_map_info_window, null, false);
        // id reported if a required child view is missing
        int missingId = R.id.snippet;
        TextView snippetView = (TextView) ViewFinder.findChildViewById(R.id.snippet, root);
        if (snippetView != null) {
            missingId = R.id.title;
            TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.title, root);
            if (titleView != null) {
                LinearLayout layout = (LinearLayout) root;
                String title = marker.getTitle();
                // Title and snippet are hidden when null or empty, so an absent field leaves no
                // blank row.
                titleView.setVisibility(title != null && title.length() != 0 ? View.VISIBLE : View.GONE);
                titleView.setText(marker.getTitle());
                String snippet = marker.getSnippet();
                snippetView.setVisibility(snippet == null || snippet.length() == 0 ? View.GONE : View.VISIBLE);
                snippetView.setText(marker.getSnippet());
                return layout;
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        // The reason is not used.
        Fragment mapFragment = ((AlertDetailsActivity) ((AlertDetailsHolder) target).target).getMapFragment();
        View view = mapFragment.getView();
        if (view != null) {
            ViewParent parent = view.getParent();
            // Stops a scrolling parent from intercepting touches while the camera moves.
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        OmniTask omniTask = (OmniTask) target;
        EocServiceMapFragment eocServiceMapFragment = (EocServiceMapFragment) omniTask.first;
        LayoutBinding b = (LayoutBinding) omniTask.second;
        Intrinsics.checkNotNullParameter(latLng, "it");
        // A tap anywhere on the map clears the current selection and hides the details panel.
        eocServiceMapFragment.getViewModel().uiState = null;
        b.rootGroup.setVisibility(View.GONE);
    }
}
