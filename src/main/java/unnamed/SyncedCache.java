package unnamed;

import android.os.Handler;

import com.garmerex.arc.hzd.fragments.MapFragment;
import com.google.android.gms.maps.GoogleMap;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The hurricane tracker's storm load (MapReadyAction 3). Kind 22 holds the map, the activity and
 * the map fragment the storms are shown on; kind 17 is the okhttp callback of the hurricanes/us
 * request: it keeps the storms (a list of HurricaneTracker; none when the request fails) in the
 * overlay and finishes the load with TaskRunnable 16 on the handler's thread.
 */
public final class SyncedCache implements Callback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SyncedCache(GoogleMap map, BaseActivity activity, MapFragment fragment, int kind) {
        this.kind = kind;
        this.first = map;
        this.second = activity;
        this.third = fragment;
    }

    /** The last argument is not used. */
    public SyncedCache(HurricaneClient overlay, Handler handler, SyncedCache loader, int kind, boolean unused) {
        this.kind = kind;
        this.first = overlay;
        this.second = handler;
        this.third = loader;
    }

    /** Kind 22: finishes the load with the overlay holding the storms, or with no overlay (null) when they could not be loaded. */
    public void finish(HurricaneClient overlay) {
        new TaskRunnable(16, new Triple<>(null, null, overlay), new Triple<>(first, second, third)).run();
    }

    /** Kind 22: the request could not be made. */
    public void onError() {
        finish(null);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliver(Collections.emptyList());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            List<HurricaneTracker> storms = response.isSuccessful()
                    ? AlertUiUtilsKt.createGson().fromJson(body.charStream(), new AlertListTypeToken().getType())
                    : Collections.emptyList();
            deliver(storms);
        } catch (RuntimeException e) {
            CrashReporter.getInstance().recordException(e);
            deliver(Collections.emptyList());
        }
    }

    /** Kind 17: on the handler's thread, the overlay keeps the storms and the loader finishes with it. */
    private void deliver(List<HurricaneTracker> storms) {
        HurricaneClient overlay = (HurricaneClient) first;
        ((Handler) second).post(() -> {
            overlay.items = storms;
            ((SyncedCache) third).finish(overlay);
        });
    }
}
