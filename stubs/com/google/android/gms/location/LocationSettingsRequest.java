// Stand-in for Google Play services' LocationSettingsRequest (fused location needs Play services): the location
// requests whose settings the app wants checked.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationSettingsRequest {
    private final List<LocationRequest> locationRequests;

    private LocationSettingsRequest(List<LocationRequest> locationRequests) {
        this.locationRequests = locationRequests;
    }

    public List<LocationRequest> getLocationRequests() {
        return locationRequests;
    }

    public static final class Builder {
        private final List<LocationRequest> locationRequests = new ArrayList<>();

        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            locationRequests.addAll(requests);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(locationRequests));
        }
    }
}
