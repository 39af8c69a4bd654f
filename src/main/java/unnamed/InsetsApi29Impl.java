/*
 * Sets insets for a type mask by converting both the mask and the rectangle to platform form and
 * passing them to the builder.
 */
package unnamed;

public final class InsetsApi29Impl extends InsetsApi29ImplBase {

    public InsetsApi29Impl() {
    }

    public InsetsApi29Impl(InsetsSnapshot windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    @Override
    public void setInsets(int typeMask, InsetsRect insetsRect) {
        WindowInsetsHelper.setInsets(this.builder, InsetsTypes.toPlatformType(typeMask), insetsRect.toPlatformInsets());
    }
}
