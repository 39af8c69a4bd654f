/*
 * Callback for a remote config update; it receives either the update info or the failure.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface RemoteConfigCallback {

    void onFailure(FirebaseRemoteConfigException exception);

    void onSuccess(ConfigUpdateInfo config);
}
