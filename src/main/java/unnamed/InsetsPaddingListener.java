package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view clear of the system bars and display cutout. Kind 0 pads the sides (padding plus the
 * left and right insets); kind 1 pads the top and bottom (padding plus the top inset, and the
 * bottom inset).
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int padding;
    public final int kind;

    public InsetsPaddingListener(int padding, int kind) {
        this.padding = padding;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (kind == 1) {
            view.setPadding(view.getPaddingLeft(), padding + bars.top, view.getPaddingRight(), bars.bottom);
        } else {
            view.setPadding(padding + bars.left, view.getPaddingTop(), padding + bars.right, view.getPaddingBottom());
        }
        return insets;
    }
}
