/*
 * Computes a corner size by adding a fixed offset to another CornerSize's result and clamping the
 * sum at zero. The constructor unwraps nested wrappers so that only one level ever remains.
 * Equality and hashing compare the wrapped size together with the offset.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AddedCornerSize implements CornerSize {

    public final CornerSize cornerSize;

    public final float offset;

    public AddedCornerSize(float offset, CornerSize cornerSize) {
        // Flatten nested wrappers, summing their offsets.
        while (cornerSize instanceof AddedCornerSize) {
            AddedCornerSize added = (AddedCornerSize) cornerSize;
            cornerSize = added.cornerSize;
            // Example: wrapping a (3, inner) wrapper with offset 2 stores offset 5 around inner.
            offset += added.offset;
        }

        this.cornerSize = cornerSize;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Clamping example: an inner size of 4 with offset -6 gives -2, which is returned as 0.
        return Math.max(0.0F, this.cornerSize.getCornerSize(bounds) + this.offset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddedCornerSize)) {
            return false;
        } else {
            AddedCornerSize that = (AddedCornerSize) other;
            return this.cornerSize.equals(that.cornerSize) && this.offset == that.offset;
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[2];
        values[0] = this.cornerSize;
        values[1] = this.offset;
        return Arrays.hashCode(values);
    }
}
