/*
 * Abstract source of a Firebase Provider, supplied by subclasses.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public abstract class ProviderFactory {
    public abstract Provider getProvider();
}
