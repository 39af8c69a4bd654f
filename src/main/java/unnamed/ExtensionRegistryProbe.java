/*
 * Checks once, at class load, whether the datastore protobuf ExtensionRegistry class is present.
 */
package unnamed;

public abstract class ExtensionRegistryProbe {
    public static final Class extensionRegistryClass;

    static {
        Class cls;
        try {
            cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException ignored) {
            // A null value means that class is not available at runtime.
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
