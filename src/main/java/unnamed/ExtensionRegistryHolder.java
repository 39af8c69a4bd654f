/*
 * Supplies one process-wide ExtensionRegistryHolder, created on the first getInstance call. It
 * prefers the object returned by a static getEmptyRegistry method on the class held by
 * ExtensionRegistryProbe. If that class is null or the reflective call fails, it falls back to the
 * shared emptyInstance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    /**
     * Volatile so that the unsynchronized first read in getInstance sees an instance fully
     * published by the write made inside the lock.
     */
    public static volatile ExtensionRegistryHolder globalInstance;
    public static final ExtensionRegistryHolder emptyInstance;

    static {
        final ExtensionRegistryHolder emptyHolder = new ExtensionRegistryHolder();
        final Map byIdMap = Collections.EMPTY_MAP;
        emptyInstance = emptyHolder;
    }

    public static ExtensionRegistryHolder getInstance() {
        final SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        ExtensionRegistryHolder global = globalInstance;
        if (global == null) {
            synchronized (ExtensionRegistryHolder.class) {
                // Read again under the lock because another thread may have stored an instance
                // between the first check and entering the monitor; this keeps a second registry
                // from being resolved.
                global = ExtensionRegistryHolder.globalInstance;
                if (global == null) {
                    final Class<?> loadClass = ExtensionRegistryProbe.extensionRegistryClass;
                    if (loadClass != null) {
                        try {
                            // A wrong return type raises ClassCastException, which the Exception
                            // handler also catches, and a null return is not stored; both cases
                            // fall through to emptyInstance.
                            global = (ExtensionRegistryHolder) loadClass.getDeclaredMethod("getEmptyRegistry", (Class<?>[]) new Class[0]).invoke(null, new Object[0]);
                        }
                        catch (Exception ex) {
                            // reflection failure falls back to the empty registry below
                        }
                    }
                    if (global == null) {
                        global = emptyInstance;
                    }
                    ExtensionRegistryHolder.globalInstance = global;
                }
            }
        }
        return global;
    }
}
