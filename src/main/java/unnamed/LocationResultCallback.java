package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One location's answer in LocationManager.updateLocations (kind 0): puts the server's location,
 * or null on an error, in its slot of results and tells the handler.
 */
public final class LocationResultCallback implements Callback {
    public final java.util.List results;
    public final int index;
    public final LocationsUpdateHandler handler;
    public final int kind;

    public LocationResultCallback(java.util.List results, int index, LocationsUpdateHandler handler, int kind) {
        this.results = results;
        this.index = index;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        results.set(index, response.isSuccessful() ? response.body() : null);
        handler.onResult(results);
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        CrashReporter.getInstance().recordException(throwable);
        handler.onResult(results);
    }
}
