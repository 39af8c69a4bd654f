/*
 * Gives typed access to the banner's views through final fields filled once in the constructor.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The feedback-request banner of the Locations tab (layout kind 11). */
public final class FeedbackRequestBinding {
    public final LinearLayout layout;
    public final ImageButton closeButton;
    public final TextView subtitle;
    public final ImageButton thumbDown;
    public final ImageButton thumbUp;
    public final TextView title;

    /**
     * The close and thumb buttons share one type, so the compiler does not catch a mix-up in their
     * order at a call site.
     */
    public FeedbackRequestBinding(LinearLayout layout, ImageButton closeButton, TextView subtitle, ImageButton thumbDown,
            ImageButton thumbUp, TextView title, int kind) {
        this.layout = layout;
        this.closeButton = closeButton;
        this.subtitle = subtitle;
        this.thumbDown = thumbDown;
        this.thumbUp = thumbUp;
        this.title = title;
    }
}
