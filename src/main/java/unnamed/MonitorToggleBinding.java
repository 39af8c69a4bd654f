/*
 * Groups the views of a toggle row so callers reach its root, content container, header and body
 * without looking them up; the constructor only stores the given references.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the live-location toggle row on the live location card. */
public final class MonitorToggleBinding {
    public final LinearLayout rootView;
    public final LinearLayout contentContainer;
    public final TextView body;
    public final TextView header;

    public MonitorToggleBinding(LinearLayout rootView, LinearLayout contentContainer, TextView body, TextView header) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.body = body;
        this.header = header;
    }
}
