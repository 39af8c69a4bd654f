/*
 * Window-insets wrapper for the platform gesture and tappable-element insets. Each getter converts
 * the platform value to an InsetsRect on first call and keeps it, so later calls return the stored
 * object without asking the platform again.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureInsetsWindowInsets extends WindowInsetsImpl {
    public InsetsRect mandatoryGestureInsets;
    public InsetsRect systemGestureInsets;
    public InsetsRect tappableElementInsets;

    public GestureInsetsWindowInsets(InsetsSnapshot insetsSnapshot, WindowInsets windowInsets) {
        // The three stored results start null, which marks them as not yet fetched.
        super(insetsSnapshot, windowInsets);
        this.systemGestureInsets = null;
        this.mandatoryGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public InsetsSnapshot inset(int i, int i2, int i3, int i4) {
        // Insets the wrapped platform insets and wraps the result in a new snapshot, leaving this
        // object's stored results untouched.
        return InsetsSnapshot.wrap(null, this.platformInsets.inset(i, i2, i3, i4));
    }

    @Override
    public InsetsRect getMandatorySystemGestureInsets() {
        // The stored results have no locking, so two threads calling at once may each convert the
        // value.
        if (this.mandatoryGestureInsets == null) {
            this.mandatoryGestureInsets = InsetsRect.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatoryGestureInsets;
    }

    @Override
    public InsetsRect getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = InsetsRect.fromPlatform(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public InsetsRect getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = InsetsRect.fromPlatform(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }
}
