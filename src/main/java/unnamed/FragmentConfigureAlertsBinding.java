/*
 * Gives the alert setup screen its views as typed fields, so the screen code reaches them
 * directly. It stores the views passed to the constructor and looks nothing up.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.lib.views.LocationTitleView;

/** The views of fragment_configure_alerts (ConfigureAlertsFragment). alertCategoryList = alertCategories. */
public final class FragmentConfigureAlertsBinding {
    public final NestedScrollView root;
    public final RecyclerView alertCategories;
    public final RecyclerView alertCategoryList;
    public final TextView infoSubtitle;
    public final TextView infoTitle;
    public final Button learnAboutAlertsButton;
    public final LinearLayout learnAboutAlertsContainer;
    /**
     * Kept as the app's LocationTitleView type rather than a plain View, so that class's own
     * methods can be called on it without a cast.
     */
    public final LocationTitleView locationTitle;
    public final View seperator;
    public final LinearLayout topBanner;
    public final TextView topBannerBody;
    public final ImageButton topBannerClose;
    public final TextView topBannerTitle;

    /**
     * No argument is checked, so a null passed for any view stays null in its field. There is one
     * list parameter, and it feeds two fields.
     */
    public FragmentConfigureAlertsBinding(NestedScrollView root, RecyclerView alertCategories, TextView infoSubtitle, TextView infoTitle,
            Button learnAboutAlertsButton, LinearLayout learnAboutAlertsContainer, LocationTitleView locationTitle, View seperator,
            LinearLayout topBanner, TextView topBannerBody, ImageButton topBannerClose, TextView topBannerTitle) {
        this.root = root;
        this.alertCategories = alertCategories;
        // This field and alertCategories are set from the same parameter, so they are one object:
        // anything done through either name shows in both.
        this.alertCategoryList = alertCategories;
        this.infoSubtitle = infoSubtitle;
        this.infoTitle = infoTitle;
        this.learnAboutAlertsButton = learnAboutAlertsButton;
        this.learnAboutAlertsContainer = learnAboutAlertsContainer;
        this.locationTitle = locationTitle;
        this.seperator = seperator;
        this.topBanner = topBanner;
        this.topBannerBody = topBannerBody;
        this.topBannerClose = topBannerClose;
        this.topBannerTitle = topBannerTitle;
    }
}
