/*
 * Abstract SecureBase subclass exposing DEFAULT_MODE, set to 0 in its static block.
 */
package unnamed;

public abstract class BaseDefaults extends SecureBase {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
