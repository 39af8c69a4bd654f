/*
 * Callback that takes a result Bundle together with a key string.
 */
package unnamed;

import android.os.Bundle;

public interface ResultListener {
    public void onResult(Bundle bundle, String key);
}
