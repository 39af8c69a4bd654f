/*
 * Holds the views of a critical-alerts layout, looked up once from an already inflated root and
 * exposed as final fields. Several fields are second names for the same view: contentLayout is
 * content, titleText is title, dndTitleText is overrideTitle, dndSubtitleText is overrideSubtitle,
 * the point texts are the points, and allowButton is overrideButton. Code reading either name sees
 * one view. The private constructor means bind is the only way to build one.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garmerex.arc.hzd.R;

/**
 * The views of fragment_critical_alerts, under the names each of the two critical-alerts notices
 * reads them by.
 */
public final class CriticalAlertsBinding {
    /**
     * The root itself, cast in the constructor; a root of any other type makes bind throw
     * ClassCastException.
     */
    public final NestedScrollView scrollView;
    public final LinearLayout container;
    public final LinearLayout content;
    public final LinearLayout contentLayout;
    public final ImageView image;
    public final TextView title;
    public final TextView titleText;
    public final TextView overrideTitle;
    public final TextView dndTitleText;
    public final TextView overrideSubtitle;
    public final TextView dndSubtitleText;
    public final TextView pointOne;
    public final TextView pointOneText;
    public final TextView pointTwo;
    public final TextView pointTwoText;
    public final Button overrideButton;
    public final Button allowButton;
    public final Button skipButton;

    private CriticalAlertsBinding(View root) {
        scrollView = (NestedScrollView) root;
        // findViewById returns null for an id absent from the layout, so any looked-up field can
        // be null with a different layout.
        container = root.findViewById(R.id.container);
        content = root.findViewById(R.id.content);
        // Copied from content after its lookup, so both fields always hold the same object;
        // changing the content id changes both.
        contentLayout = content;
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        titleText = title;
        overrideTitle = root.findViewById(R.id.override_title);
        dndTitleText = overrideTitle;
        overrideSubtitle = root.findViewById(R.id.override_subtitle);
        dndSubtitleText = overrideSubtitle;
        pointOne = root.findViewById(R.id.point_one);
        pointOneText = pointOne;
        pointTwo = root.findViewById(R.id.point_two);
        pointTwoText = pointTwo;
        overrideButton = root.findViewById(R.id.override_button);
        // One button under two names: a click listener set through allowButton replaces one set
        // through overrideButton.
        allowButton = overrideButton;
        skipButton = root.findViewById(R.id.skip_button);
    }

    /**
     * Inflates nothing; root must already be the inflated layout.
     */
    public static CriticalAlertsBinding bind(View root) {
        return new CriticalAlertsBinding(root);
    }
}
