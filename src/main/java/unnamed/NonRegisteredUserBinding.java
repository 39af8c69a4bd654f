package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The message shown while the user is not registered with the alerts server (layout kind 0). */
public final class NonRegisteredUserBinding {
    public final LinearLayout rootView;
    public final TextView header;
    public final TextView message;

    public NonRegisteredUserBinding(LinearLayout rootView, TextView header, TextView message, int kind) {
        this.rootView = rootView;
        this.header = header;
        this.message = message;
    }
}
