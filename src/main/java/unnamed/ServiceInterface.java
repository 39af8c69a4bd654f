/*
 * A binder interface with two calls: dispatching a timestamped event with extras, origin and name,
 * and reading an int version.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ServiceInterface extends IInterface {
    void dispatchEvent(long timestamp, Bundle extras, String origin, String eventName);

    int getVersion();
}
