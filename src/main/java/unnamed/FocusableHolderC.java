package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a story page with a button, a text and a title (the layout kind is kept): contentView
 * is the button, secondView the text and thirdView the title.
 */
public final class FocusableHolderC {
    public final ConstraintLayout root;
    public final View contentView;
    public final TextView secondView;
    public final TextView thirdView;
    public final int kind;

    public FocusableHolderC(ConstraintLayout root, AppCompatButton button, TextView text, TextView title, int kind) {
        this.root = root;
        this.contentView = button;
        this.secondView = text;
        this.thirdView = title;
        this.kind = kind;
    }
}
