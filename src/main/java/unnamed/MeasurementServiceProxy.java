/*
 * Client-side binder proxy for the measurement service descriptor passed to ProxyBase. Each method
 * obtains a Parcel already carrying the interface token, writes its arguments in a fixed order and
 * sends them with a fixed transaction code. Methods that return a value read it from the reply
 * Parcel and recycle that Parcel before returning. The service side reads arguments in the same
 * order under the same codes, so reordering writes or changing a code breaks the call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends ProxyBase implements IRemoteService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 4);
    }

    /**
     * Code 31: writes appData, then bundle, then the callback binder; no reply value is read.
     */
    @Override
    public final void execute(AppDataParcel appData, Bundle bundle, IExecuteCallback callback) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, bundle);
        ParcelHelper.writeInterface(obtainAndWriteInterfaceToken, callback);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 31);
    }

    /**
     * Code 19: bundle is written before appData, the reverse of the parameter order in most
     * methods here.
     */
    @Override
    public final void sendBundle(Bundle bundle, AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, bundle);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 19);
    }

    /**
     * Code 30: appData then message, with nothing read back.
     */
    @Override
    public final void sendMessage(AppDataParcel appData, MessageParcel message) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, message);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 30);
    }

    /**
     * Code 12: the record parcelable goes before appData.
     */
    @Override
    public final void sendRequest(RecordParcel record, AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, record);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 12);
    }

    /**
     * Code 20: sends appData alone.
     */
    @Override
    public final void connect(AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 20);
    }

    /**
     * Code 27: sends appData alone.
     */
    @Override
    public final void disconnect(AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 27);
    }

    /**
     * Code 11: reads one string from the reply, which is null if the service wrote null, then
     * recycles the reply.
     */
    @Override
    public final String getToken(AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken, 11);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    /**
     * Code 21: the reply is turned into a BundleHolder through its CREATOR before the reply is
     * recycled.
     */
    @Override
    public final BundleHolder getSession(AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken, 21);
        BundleHolder bundleHolder = (BundleHolder) ParcelHelper.readParcelable(reply, BundleHolder.CREATOR);
        reply.recycle();
        return bundleHolder;
    }

    /**
     * Code 18: sends appData alone.
     */
    @Override
    public final void pause(AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 18);
    }

    /**
     * Code 9: data is written before str even though str is the first parameter; the reply holds a
     * byte array.
     */
    @Override
    public final byte[] readBytes(String str, DataParcel data) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, data);
        obtainAndWriteInterfaceToken.writeString(str);
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken, 9);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    /**
     * Code 15: the boolean travels as int 1 or 0, and the reply is read as a list of
     * SubscriptionParcel.
     */
    @Override
    public final List queryFiltered(String str, String str2, String str3, boolean z) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(null);
        obtainAndWriteInterfaceToken.writeString(str2);
        obtainAndWriteInterfaceToken.writeString(str3);
        obtainAndWriteInterfaceToken.writeInt(z ? 1 : 0);
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken, 15);
        ArrayList list = reply.createTypedArrayList(SubscriptionParcel.CREATOR);
        reply.recycle();
        return list;
    }

    /**
     * Code 14: two strings, the flag as 1 or 0, then appData; the reply is read as
     * SubscriptionParcel items.
     */
    @Override
    public final List queryWithFlag(String str, String str2, boolean z, AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeString(str2);
        obtainAndWriteInterfaceToken.writeInt(z ? 1 : 0);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken, 14);
        ArrayList list = reply.createTypedArrayList(SubscriptionParcel.CREATOR);
        reply.recycle();
        return list;
    }

    /**
     * Code 17: three string slots and no appData; the reply is read as RecordParcel items.
     */
    @Override
    public final List queryStrings(String str, String str2, String str3) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(null);
        obtainAndWriteInterfaceToken.writeString(str2);
        obtainAndWriteInterfaceToken.writeString(str3);
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken, 17);
        ArrayList list = reply.createTypedArrayList(RecordParcel.CREATOR);
        reply.recycle();
        return list;
    }

    /**
     * Code 16: two strings then appData, answered with a RecordParcel list.
     */
    @Override
    public final List listItems(String str, String str2, AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeString(str2);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken, 16);
        ArrayList list = reply.createTypedArrayList(RecordParcel.CREATOR);
        reply.recycle();
        return list;
    }

    /**
     * Code 10: the long goes first, then the three strings in parameter order.
     */
    @Override
    public final void scheduleEvent(long j, String str, String str2, String str3) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeLong(j);
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeString(str2);
        obtainAndWriteInterfaceToken.writeString(str3);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 10);
    }

    /**
     * Code 29: appData, then options, then the result callback binder.
     */
    @Override
    public final void registerCallback(AppDataParcel appData, CallbackOptions options, IResultCallback iResultCallback) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, options);
        ParcelHelper.writeInterface(obtainAndWriteInterfaceToken, iResultCallback);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 29);
    }

    /**
     * Code 4: sends appData alone.
     */
    @Override
    public final void resume(AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 4);
    }

    /**
     * Code 6: sends appData alone.
     */
    @Override
    public final void start(AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 6);
    }

    /**
     * Code 26: sends appData alone.
     */
    @Override
    public final void stop(AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 26);
    }

    /**
     * Code 25: sends appData alone.
     */
    @Override
    public final void unregisterAll(AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 25);
    }

    /**
     * Code 2: subscription is written before appData.
     */
    @Override
    public final void subscribe(SubscriptionParcel subscription, AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, subscription);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 2);
    }

    /**
     * Code 1: data is written before appData, and nothing is read back.
     */
    @Override
    public final void writeData(DataParcel data, AppDataParcel appData) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, data);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, appData);
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken, 1);
    }
}
