package unnamed;

import android.os.Handler;


import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Reads the hurricanes/us answer (a list of HurricaneTracker) and hands it to the loader on the handler's thread. */
public final class HurricaneTracksCallback implements Callback {
    public final Handler handler;
    public final HurricaneTracksLoader loader;

    public HurricaneTracksCallback(Handler handler, HurricaneTracksLoader loader) {
        this.handler = handler;
        this.loader = loader;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(loader::onError);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                handler.post(loader::onError);
                return;
            }
            List<HurricaneTracker> trackers = AlertUiUtilsKt.createGson().fromJson(body.charStream(), new AlertListTypeToken().getType());
            handler.post(() -> loader.onTracks(trackers));
        } catch (RuntimeException e) {
            CrashReporter.getInstance().recordException(e);
            handler.post(loader::onError);
        }
    }
}
