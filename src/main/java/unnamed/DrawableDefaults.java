package unnamed;

/**
 * Holds only a zero constant. Initializing it also initializes SchemaRegistry.
 */
public abstract class DrawableDefaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // Reading the singleton triggers SchemaRegistry's static initialization.
        final SchemaRegistry instance = SchemaRegistry.INSTANCE;
    }
}
