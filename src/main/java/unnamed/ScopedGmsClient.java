/*
 * Base client that passes its context, looper and bridged connection callbacks to GmsServiceClient
 * and keeps the scopes from the ClientConfig. Callers see those scopes only while requiresSignIn()
 * holds, and no account is supplied.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class ScopedGmsClient extends GmsServiceClient implements ApiClient {
    public final Set scopes;

    public ScopedGmsClient(Context context, Looper looper, int i, ClientConfig clientConfig, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        ServiceSupervisor supervisor = ServiceSupervisor.getInstance(context);
        ApiAvailability availability = ApiAvailability.INSTANCE;
        // Both listeners are checked for null before being wrapped in bridges for the superclass.
        Preconditions.checkNotNull(connectionCallbacks);
        Preconditions.checkNotNull(failedListener);
        super(context, looper, supervisor, availability, i, new CallbackBridge(6, connectionCallbacks), new FailedListenerBridge(failedListener), (String) clientConfig.realClientPackageName);
        // The config's scopes must be a Set of Scope objects, and each is checked for containment
        // before the set is kept.
        Set requestedScopes = (Set) clientConfig.scopes;
        for (Scope scope : (Set<Scope>) requestedScopes) {
            if (!requestedScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = requestedScopes;
    }

    @Override // unnamed.GmsServiceClient, unnamed.ApiClient
    public final Set getScopesIfConnected() {
        // Returns the stored scopes when sign-in is required and an empty set otherwise.
        return requiresSignIn() ? this.scopes : Collections.EMPTY_SET;
    }

    @Override // unnamed.GmsServiceClient
    public final Account getAccount() {
        return null;
    }

    @Override // unnamed.GmsServiceClient
    public final Set getScopes() {
        return this.scopes;
    }
}
