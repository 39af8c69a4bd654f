/*
 * Holds the views of an earthquake animation page, passed in by the caller; title and subtitle may
 * be null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** Views of an earthquake animation page; title and subtitle are absent in some layout variants. */
public final class EarthquakeViewHolder {
    public final ConstraintLayout root;
    /**
     * Same object as root, kept under a second name.
     */
    public final View contentView;
    public final LottieAnimationView animation;
    public final AppCompatButton next;
    /**
     * Nothing here checks for null, so callers must before using subtitle or title.
     */
    public final TextView subtitle;
    public final TextView title;

    public EarthquakeViewHolder(ConstraintLayout root, LottieAnimationView animation, AppCompatButton next, TextView subtitle, TextView title) {
        this.root = root;
        this.contentView = root;
        this.animation = animation;
        this.next = next;
        this.subtitle = subtitle;
        this.title = title;
    }
}
