package unnamed;

import android.view.View;
import android.widget.TextView;

/** Accessibility text of toggle rows. */
public final class JsonMapper {
    private JsonMapper() {
    }

    /**
     * Describes a toggle row (InfoWindowBinding.bindToggleItem) as its title, then its subtitle
     * when shown. A null title uses the title view's text.
     */
    public static void updateToggleDescription(InfoWindowBinding toggle, String title) {
        TextView titleView = (TextView) toggle.tertiaryView;
        TextView subtitleView = (TextView) toggle.contentView;
        StringBuilder description = new StringBuilder(title != null ? title : titleView.getText().toString());
        if (subtitleView.getVisibility() == View.VISIBLE && subtitleView.getText().length() > 0) {
            description.append(", ").append(subtitleView.getText());
        }
        toggle.getRoot().setContentDescription(description.toString());
    }
}
