/*
 * Holds one story page's views with the kind code given at construction; every field is final and
 * set once, so a binding never switches variant.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of a tornado story page with a picture (kind 0 the siren, 1 the radio, 2 the television). */
public final class TornadoFact1Step2Binding {
    public final ConstraintLayout root;
    public final AppCompatButton nextButton;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Not a view but an int stored beside the views; the constructor does not check its range.
     */
    public final int kind;

    public TornadoFact1Step2Binding(ConstraintLayout root, AppCompatButton nextButton, ImageView image, TextView subtitle, TextView title, int kind) {
        this.root = root;
        this.nextButton = nextButton;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
        this.kind = kind;
    }
}
