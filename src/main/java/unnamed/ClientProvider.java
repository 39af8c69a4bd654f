/*
 * Supplies a Lifecycle from whatever object implements getClient.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface ClientProvider {
    Lifecycle getClient();
}
