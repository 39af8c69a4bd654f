/*
 * Declares the operations of an Android binder-style interface (it extends IInterface), with no
 * implementation given here. Most methods take a ClientInfo argument. The operations are
 * lifecycle-style calls such as connect, start, pause, resume, stop, disconnect and reset, queries
 * that return raw Lists, and one-way sends of bundles, requests and records, some with a callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IRemoteService extends IInterface {
    /**
     * Returns a raw List, so its element type is unchecked and callers must cast each element they
     * read.
     */
    List queryStrings(String first, String second, String third);

    List queryForClient(String first, String second, boolean flag, ClientInfo client);

    void sendRequestData(ClientInfo client, RequestData request);

    void sendRequest(RequestPayload payload, ClientInfo client);

    void sendBundle(Bundle data, ClientInfo client);

    void sendWithCallback(ClientInfo client, CallbackOptions options, ResultCallback callback);

    void connect(ClientInfo client);

    void disconnect(ClientInfo client);

    void start(ClientInfo client);

    List queryFiltered(String first, String second, String third, boolean flag);

    void stop(ClientInfo client);

    void pause(ClientInfo client);

    void subscribe(Subscriber subscriber, ClientInfo client);

    String getToken(ClientInfo client);

    BundleHolder getSession(ClientInfo client);

    void sendBundleWithCallback(ClientInfo client, Bundle data, BundleCallback callback);

    void scheduleEvent(long requestId, String taskId, String data, String tag);

    List listItems(String first, String second, ClientInfo client);

    /**
     * Only the byte array type of the result is fixed by this declaration; its layout is left to
     * the implementation.
     */
    byte[] encodeRecord(String first, EventRecord record);

    void sendRecord(EventRecord record, ClientInfo client);

    void resume(ClientInfo client);

    void reset(ClientInfo client);
}
