package unnamed;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the alerts calls: a successful response with a body goes to onSuccess,
 * anything else goes to onError: the response's HTTP status code, or null for a failed call.
 * Kinds: 6 a single alert (acknowledgeAlert), 7 the user's alert list (fetchAlerts).
 */
public final class AnimationHost implements Callback {
    public final int kind;
    public final Function1 onError;
    public final Function1 onSuccess;

    public AnimationHost(int kind, Function1 onError, Function1 onSuccess) {
        this.kind = kind;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccess.invoke(response.body());
        } else {
            onError.invoke(response.code());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        onError.invoke(null);
    }
}
