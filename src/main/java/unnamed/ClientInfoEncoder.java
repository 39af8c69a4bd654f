/*
 * Encodes a client info value as two keyed fields: clientType, which is always ANDROID_FIREBASE,
 * and the value's androidClientInfo.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo$ClientType;

import java.io.IOException;

public final class ClientInfoEncoder implements CK {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final Bq CLIENT_TYPE_KEY = Bq.a("clientType");
    public static final Bq ANDROID_CLIENT_INFO_KEY = Bq.a("androidClientInfo");

    /**
     * The first argument is cast to ClientInfoValue and the second to EncoderContext; clientType
     * is added before androidClientInfo.
     */
    @Override
    public final void a(Object o, Object o1) throws IOException {
        ue clientInfo = (ue) o;
        EncoderContext encoderContext = (EncoderContext) o1;
        ClientInfoValue clientInfoValue = (ClientInfoValue) clientInfo;
        encoderContext.add(CLIENT_TYPE_KEY, ClientInfo$ClientType.ANDROID_FIREBASE);
        encoderContext.add(ANDROID_CLIENT_INFO_KEY, clientInfoValue.androidClientInfo);
    }
}
