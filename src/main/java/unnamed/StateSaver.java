/*
 * Callback that writes its state into the Bundle it is given.
 */
package unnamed;

import android.os.Bundle;

public interface StateSaver
{
    void saveState(final Bundle p0);
}
