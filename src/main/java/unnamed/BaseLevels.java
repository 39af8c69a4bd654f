/*
 * Abstract DetachedResources subclass exposing DEFAULT_LEVEL, set to 0 when the class loads.
 */
package unnamed;

public abstract class BaseLevels extends DetachedResources {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
    }
}
