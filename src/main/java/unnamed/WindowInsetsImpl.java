/*
 * Insets applier that maps an insets type to its platform constant and a rectangle to
 * android.graphics.Insets. It then sets them on the inherited view.
 */
package unnamed;

import android.graphics.Insets;

public class WindowInsetsImpl extends InsetsApplier2 {
    @Override
    public void applyInsets(int type, InsetsRect insetsRect) {
        int nativeType = InsetsTypeMapper.toNative(type);
        Insets  nativeInsets = insetsRect.toInsets();
        WindowInsetsHelper.setInsets(view, nativeType, nativeInsets);
    }

    public WindowInsetsImpl() {
    }

    /**
     * Builds the applier on top of an existing insets snapshot through the parent constructor.
     */
    public WindowInsetsImpl(InsetsSnapshot snapshot) {
        super(snapshot);
    }
}
