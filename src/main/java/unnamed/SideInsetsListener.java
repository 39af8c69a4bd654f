package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps one edge of a view clear of the system bars and display cutout: kind 0 sets the bottom
 * padding to extra plus the bottom inset (lists and bottom bars), kind 1 sets the top margin to
 * extra plus the top inset (toolbars). Values are replaced, so repeated dispatches don't add up.
 */
public final class SideInsetsListener implements OnApplyWindowInsetsListener {
    public final int extra;
    public final int kind;

    public SideInsetsListener(int extra, int kind) {
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (kind == 1) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = extra + bars.top;
            view.setLayoutParams(params);
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), extra + bars.bottom);
        }
        return insets;
    }
}
