/*
 * Hands out the FeatureService from one shared provider built around FeatureFactory, casting
 * whatever that provider returns.
 */
package unnamed;

public final class FeatureProvider implements Provider {
    public static final FeatureProvider INSTANCE = new FeatureProvider();
    public final Provider lazyService = com.google.common.base.a.b(new FeatureFactory());

    @Override
    public final FeatureService get() {
        return (FeatureService) lazyService.get();
    }
}
