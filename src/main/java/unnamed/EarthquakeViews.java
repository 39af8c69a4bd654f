/*
 * Holds the views of the shelter details screen, handed in by the caller together with an int
 * variant.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garmerex.arc.hzd.lib.views.ShapeableImageButton;

/** Views of layout activity_shelter_details: the map with its buttons, then the shelter cards. */
public final class EarthquakeViews {
    /**
     * Stored first but passed last to the constructor.
     */
    public final int variant;
    public final LinearLayout root;
    public final ShapeableImageButton backButton;
    public final NestedScrollView scrollView;
    public final ShapeableImageButton fullscreenButton;
    public final CardContainer directionsCard;
    public final ConstraintLayout mapContainer;
    public final ShapeableImageButton shareButton;
    public final TextView headerTitle;
    public final CardContainer locationCard;
    public final CardContainer nameCard;

    /**
     * Three ShapeableImageButtons and three CardContainers share types. Argument order is all that
     * tells them apart, so a swap compiles but binds the wrong view.
     */
    public EarthquakeViews(LinearLayout root, ShapeableImageButton backButton, NestedScrollView scrollView,
            ShapeableImageButton fullscreenButton, CardContainer directionsCard, ConstraintLayout mapContainer,
            ShapeableImageButton shareButton, TextView headerTitle, CardContainer locationCard, CardContainer nameCard, int variant) {
        this.variant = variant;
        this.root = root;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.fullscreenButton = fullscreenButton;
        this.directionsCard = directionsCard;
        // The map's ConstraintLayout, kept apart from the cards.
        this.mapContainer = mapContainer;
        this.shareButton = shareButton;
        this.headerTitle = headerTitle;
        this.locationCard = locationCard;
        this.nameCard = nameCard;
    }
}
