/*
 * Singleton whose getCount returns RuntimeInfo.getCount() unchanged.
 */
package unnamed;

public final class SystemInfoProvider {
    public static final SystemInfoProvider INSTANCE = new SystemInfoProvider();

    public final int getCount() {
        return RuntimeInfo.getCount();
    }
}
