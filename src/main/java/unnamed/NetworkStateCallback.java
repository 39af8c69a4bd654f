/*
 * Mirrors network availability into AlertSource.networkState: true when a network becomes
 * available, false when one is lost.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        AlertSource.networkState.setValue(true);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        // The flag holds whichever event came last; available and lost networks are not counted
        // one by one.
        AlertSource.networkState.setValue(false);
    }
}
