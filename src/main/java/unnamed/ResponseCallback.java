package unnamed;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback picked by kind. Kind 3 hands the response body (null for an error response)
 * to onBody, and a failed request's throwable to onError.
 */
public final class ResponseCallback implements Callback {
    public final int kind;
    public final Function1 onBody;
    public final Function1 onError;

    public ResponseCallback(int kind, Function1 onBody, Function1 onError) {
        this.kind = kind;
        this.onBody = onBody;
        this.onError = onError;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 3:
                this.onBody.invoke(response.body());
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 3:
                this.onError.invoke(throwable);
                break;
        }
    }
}
