/*
 * View binding with three constructors that all keep only the root ConstraintLayout; kind records
 * which constructor ran, and getRoot returns that root whatever the kind.
 */
package unnamed;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class AlertBinding implements ViewBinding {
    /**
     * Set to 2 by the root-only constructor, 1 by the eleven-view constructor and 0 by the
     * four-view constructor.
     */
    public final int kind;
    public final ConstraintLayout rootView;

    public AlertBinding(ConstraintLayout rootView) {
        this.kind = 2;
        this.rootView = rootView;
    }

    /**
     * The card and text view arguments are accepted but not stored; only rootView is kept.
     */
    public AlertBinding(ConstraintLayout rootView, MaterialCardView materialCardView,
                        TextView textView, MaterialCardView materialCardView2, TextView textView2,
                        MaterialCardView alertTile1, TextView alertTile1Text, MaterialCardView materialCardView4,
            TextView textView4, TextView textView5, TextView textView6) {
        this.kind = 1;
        this.rootView = rootView;
    }

    public AlertBinding(ConstraintLayout rootView, AppCompatButton appCompatButton,
                        TextView alertTypeText, TextView alertDateTime) {
        this.kind = 0;
        this.rootView = rootView;
    }

    @Override // unnamed.ViewBinding
    public final View getRoot() {
        // Every branch returns the same rootView, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
