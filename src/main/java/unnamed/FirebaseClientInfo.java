/*
 * A value object for client info whose type is fixed at ANDROID_FIREBASE. It holds only the
 * Android client details, and its equality, hashing and text form combine that fixed type with
 * those details.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo$ClientType;

public final class FirebaseClientInfo extends ue {
    public final c8 androidClientInfo;

    public FirebaseClientInfo(c8 androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ue) {
            ue clientInfo = (ue) obj;
            ClientInfo$ClientType clientType = ClientInfo$ClientType.ANDROID_FIREBASE;
            // Because the client type is the same constant on both sides, equality comes down to
            // comparing androidClientInfo.
            if (clientType.equals(clientType) && this.androidClientInfo.equals(((FirebaseClientInfo) clientInfo).androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fixed type's hash and the details' hash with the 1000003 multiply-xor scheme,
        // so objects that compare equal get equal hashes.
        return ((ClientInfo$ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + ClientInfo$ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
