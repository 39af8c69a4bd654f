/*
 * Hands out one shared ConfigService, taken from the provider built around ConfigFactory.
 */
package unnamed;

public final class ConfigProvider implements Provider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
    public final Provider lazyService = com.google.common.base.a.b(new ConfigFactory());

    /**
     * Fetches the service once; calling getClass makes a null result throw.
     */
    public static void ensureInitialized() {
        ConfigProvider.INSTANCE.get().getClass();
    }

    @Override
    public final ConfigService get() {
        return (ConfigService) lazyService.get();
    }
}
