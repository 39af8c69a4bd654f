/*
 * Singleton Provider whose get returns the value from a wrapped supplier built around
 * FlagValuesImpl, cast to FlagValues.
 */
package unnamed;

public final class DefaultSupplier implements Provider {
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();
    public final Provider supplier = com.google.common.base.a.b(new FlagValuesImpl());

    @Override
    public final Object get() {
        return (FlagValues) supplier.get();
    }
}
