package unnamed;

import android.os.Bundle;

/** Collects the parameters of one analytics event. */
public final class ParamBuilder {
    public final Bundle bundle = new Bundle();

    public final void put(String key, String value) {
        bundle.putString(key, value);
    }
}
