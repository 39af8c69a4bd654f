/*
 * Holds default sign-in options and builds profile and email scope objects when the class loads.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final SignInConfig DEFAULT_OPTIONS = new SignInConfig(0);

    static {
        // These Scope objects are created and not kept.
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
