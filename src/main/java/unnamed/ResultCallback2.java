package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ResultCallback2 {
    /**
     * Receives the finished ConnectionResult.
     */
    void onResult(ConnectionResult result);
}
