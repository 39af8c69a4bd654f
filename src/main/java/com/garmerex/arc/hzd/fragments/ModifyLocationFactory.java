package com.garmerex.arc.hzd.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Factory creating {@link ModifyLocationFragment} instances.
 */
public final class ModifyLocationFactory {
    /**
     * Creates a {@link ModifyLocationFragment} for the given location id.
     * @param locationId The id of the location to modify.
     * @param source Where the request came from.
     * @param flags Bit 4 marks the location as not new, bit 8 saves the location on leaving.
     * @return The new fragment with its arguments set.
     */
    @NonNull
    public static ModifyLocationFragment createModifyLocationFragment(String locationId, ModifyLocationFragment.Source source, int flags) {
        // Bit 4 clear means a new location. Flags 0 give new and unsaved, 8 new and saved on
        // leaving, 12 existing and saved. Other bits are ignored.
        boolean newLocation = (flags & 4) == 0;
        boolean saveOnLeaving = (flags & 8) != 0;
        ModifyLocationFragment fragment = new ModifyLocationFragment();
        Bundle args = new Bundle();
        args.putString("location", locationId);
        args.putBoolean("saveOnLeaving", saveOnLeaving);
        args.putBoolean("new_location", newLocation);
        // The source is stored as a Serializable, which enums are.
        args.putSerializable("argumentKeySource", source);
        fragment.setArguments(args);
        return fragment;
    }
}
