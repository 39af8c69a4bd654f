/*
 * Binder stub that receives location callbacks from Google Play services. Each incoming
 * transaction becomes a task posted to the callback provider's dispatcher.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends StubBinder implements LocationCallbackListener {
    public static final int DEFAULT_FLAG = 0;

    public final CallbackProvider callback;

    public LocationCallbackStub(CallbackProvider callback) {
        super("com.google.android.gms.location.ILocationCallback", 4);
        this.callback = callback;
    }

    @Override
    public boolean dispatchCallback(Parcel parcel, int i) {
        CallbackProvider callbackProvider = this.callback;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                }
                notifyCompleted();
                return true;
            }
            LocationAvailability locationAvailability = (LocationAvailability) ParcelReader.readParcelable(parcel, LocationAvailability.CREATOR);
            // Each payload is read from the parcel, and checkNoDataAvail runs on the parcel before
            // the task is posted.
            ParcelReader.checkNoDataAvail(parcel);
            callbackProvider.getDispatcher().post(new SettingKey(16));
            return true;
        }

        LocationResult locationResult = (LocationResult) ParcelReader.readParcelable(parcel, LocationResult.CREATOR);
        ParcelReader.checkNoDataAvail(parcel);
        // The LocationResult itself travels in the posted task. For code 2, by contrast, the task
        // is built only from a fixed value.
        callbackProvider.getDispatcher().post(new DecorViewHolder(8, locationResult));
        return true;
    }

    /**
     * Completion is also posted to the dispatcher, in the same way as the other callbacks.
     */
    public void notifyCompleted() {
        callback.getDispatcher().post(new NotifyCompletedTask(this));
    }
}
