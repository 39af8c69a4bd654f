package unnamed;

import libcore.io.Memory;

/**
 * Holds only a zero constant. Initializing it also loads libcore's Memory class.
 */
public abstract class MemoryDefaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // Refers to libcore's Memory class when this class is initialized.
        final Class<Memory> memoryClass = Memory.class;
    }
}
