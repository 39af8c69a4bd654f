package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of a story page with a title and an overlay picture over the page (the layout kind is kept). */
public final class EnhancedStepViewHolder {
    public final ConstraintLayout root;
    public final AppCompatButton nextButton;
    public final FrameLayout overlay;
    public final TextView title;
    public final int kind;

    public EnhancedStepViewHolder(ConstraintLayout root, AppCompatButton nextButton, FrameLayout overlay, TextView title, int kind) {
        this.root = root;
        this.nextButton = nextButton;
        this.overlay = overlay;
        this.title = title;
        this.kind = kind;
    }
}
