/*
 * onCreate copies the arguments location, saveOnLeaving, new_location and argumentKeySource into
 * the public fields. onViewCreated builds the header binding and wires the back button. On first
 * creation only, it also puts a ConfigureAlertsFragment for locationId in fragment_container.
 * setNavigationTitle writes the header text while the view exists. On dismiss with saveOnLeaving
 * set, the cached user's location with that id goes to LocationManager.syncLocation together with
 * newLocation.
 */
package com.garmerex.arc.hzd.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.ConfigureAlertsFragment;
import unnamed.LayoutBinding;

/**
 * Bottom sheet holding the alert setup of one location (ConfigureAlertsFragment and the screens it
 * opens in fragment_container). Leaving it with saveOnLeaving syncs the location to the server.
 */
public final class ModifyLocationFragment extends BottomSheetDialogFragment {
    /** Where the sheet was opened from. */
    public enum Source { SETTINGS, CARD_CTA, ADD_OTHER }

    public Source source;
    public String locationId;
    public boolean saveOnLeaving;
    public boolean newLocation;
    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: null id and source, and false flags,
        // so nothing syncs on dismiss.
        if (args != null) {
            locationId = args.getString("location");
            saveOnLeaving = args.getBoolean("saveOnLeaving");
            newLocation = args.getBoolean("new_location");
            // getSerializable returns null for an absent key, which leaves source null.
            source = (Source) args.getSerializable("argumentKeySource");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ShapeableImageView backButton = view.findViewById(R.id.modify_location_back);
        TextView title = view.findViewById(R.id.modify_location_title);
        binding = new LayoutBinding((LinearLayout) view, backButton, title, 8);
        // Back returns to the previous child screen, or closes the sheet from the first one.
        backButton.setOnClickListener(v -> {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
            } else {
                dismiss();
            }
        });
        // A restored sheet gets its child screens back from saved state; replacing them here would
        // reset it to the first screen.
        if (savedInstanceState == null) {
            ConfigureAlertsFragment fragment = new ConfigureAlertsFragment();
            Bundle args = new Bundle();
            args.putString("location", locationId);
            fragment.setArguments(args);
            // The first screen is not added to the back stack, so Back on it finds a count of zero
            // and dismisses the sheet.
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    public void setNavigationTitle(String text) {
        if (binding != null) {
            ((TextView) binding.firstView).setText(text);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is null, setNavigationTitle does nothing until the view is created again.
        binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Context context = getContext();
        User user = UserManager2.getCachedUser();
        // Returns without syncing in three cases: saving is off, the fragment is detached (no
        // context), or no user is cached.
        if (!saveOnLeaving || context == null || user == null) {
            return;
        }
        // Only the first location whose identifier equals locationId is synced. With no match,
        // nothing is sent.
        for (MonitoredLocation location : user.getLocations()) {
            if (location.getIdentifier().equals(locationId)) {
                LocationManager.syncLocation(context, user, location, newLocation);
                return;
            }
        }
    }
}
