/*
 * Binder stub for the status-callback interface that decodes an incoming Status and hands it, with
 * the stored value and callback, to StatusDispatcher.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackStub extends StubBinder {
    public final Object value;
    public final StatusCallback callback;

    public StatusCallbackStub(Boolean obj, StatusCallback statusCallback) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 1);
        this.value = obj;
        this.callback = statusCallback;
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 1 is handled; any other code returns false without reading the
        // parcel.
        if (i != 1) {
            return false;
        }
        Status status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
        ParcelReader.enforceFullyRead(parcel);
        StatusDispatcher.dispatch(status, this.value, this.callback);
        return true;
    }
}
