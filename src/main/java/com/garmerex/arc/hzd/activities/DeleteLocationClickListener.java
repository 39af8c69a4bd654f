/*
 * Handles a dialog button press by passing the location stored at construction to the details
 * activity's deleteLocation.
 */
package com.garmerex.arc.hzd.activities;

import android.content.DialogInterface;

import com.garmerex.alerts.v2.MonitoredLocation;

public final class DeleteLocationClickListener implements DialogInterface.OnClickListener {
    public final MonitoredLocation location;
    public final LocationDetailsActivity activity;

    public DeleteLocationClickListener(
            MonitoredLocation location,
            LocationDetailsActivity activity
    ) {
        this.activity = activity;
        this.location = location;
    }

    // When delete is pressed perform the below code
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The dialog and the button id are both ignored, so any dialog button that gets this
        // listener will trigger the deletion.
        activity.deleteLocation(location);
    }
}
