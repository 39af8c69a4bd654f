/*
 * A singleton encoder that writes a network connection info's network type and mobile subtype into
 * an encoder context under two named field keys.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

import java.io.IOException;

public final class NetworkConnectionInfoEncoder implements CK {
    public static final NetworkConnectionInfoEncoder instance = new NetworkConnectionInfoEncoder();
    public static final Bq networkTypeKey = Bq.a("networkType");
    public static final Bq mobileSubtypeKey = Bq.a("mobileSubtype");

    @Override
    public final void a(Object value, Object target) throws IOException {
        // The value is cast through PJ to k9 to read fields a and b, and the target must be a DK
        // context.
        PJ networkConnectionInfo = (PJ) value;
        DK encoderContext = (DK) target;
        k9 info = (k9) networkConnectionInfo;
        NetworkConnectionInfo$NetworkType networkType = info.a;
        // Fields are written in a fixed order: network type first, then mobile subtype.
        encoderContext.a(networkTypeKey, networkType);
        encoderContext.a(mobileSubtypeKey, info.b);
    }
}
