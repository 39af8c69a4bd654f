/*
 * Finds the toolbar's title and language button under a root view and wraps them, with the root
 * cast to Toolbar, in one binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garmerex.arc.hzd.R;

/** Views of layout layout_toolbar: the title and the language button. */
public final class LayoutToolbarBinding {
    public final Toolbar root;
    public final TextView secondView;
    public final ImageView thirdView;

    public LayoutToolbarBinding(Toolbar root, TextView secondView, ImageView thirdView) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public static LayoutToolbarBinding bind(View view) {
        int id = R.id.toolbar_title;
        // id always holds the view currently being looked up, so the exception below names the
        // first missing view; the language button is searched only after the title is found.
        TextView title = (TextView) ViewFinder.findViewByIdRecursive(id, view);
        if (title != null) {
            id = R.id.language_button;
            ImageView languageButton = (ImageView) ViewFinder.findViewByIdRecursive(id, view);
            if (languageButton != null) {
                // The root view itself must be a Toolbar, or this cast throws.
                return new LayoutToolbarBinding((Toolbar) view, title, languageButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
