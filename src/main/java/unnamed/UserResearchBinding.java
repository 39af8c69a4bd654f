/*
 * Holds the banner's views as final fields set once by the constructor, so the two buttons and the
 * title are read straight from the fields.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The user-research banner of the Locations tab (layout kind 17). */
public final class UserResearchBinding {
    public final LinearLayout content;
    public final ImageButton closeButton;
    public final Button signUpButton;
    public final TextView title;

    public UserResearchBinding(LinearLayout content, ImageButton closeButton, Button signUpButton, TextView title, int kind) {
        this.content = content;
        this.closeButton = closeButton;
        this.signUpButton = signUpButton;
        this.title = title;
    }
}
