/*
 * Holds the views of one hazard-hunt room screen, passed in already found rather than looked up.
 * The constructor does no lookups or checks, so the caller must pass views from the same inflated
 * layout.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyTwo.TouchablePictureView;
import com.google.android.material.card.MaterialCardView;

/** Views of fragment_earthquake_fact2_step4: one room of the hazard hunt and its mini map. */
public final class EarthquakeFact4Binding {
    public final ConstraintLayout rootLayout;
    public final TextView hazardCountBody;
    public final TextView hazardCountTitle;
    public final HorizontalScrollView mainScrollView;
    public final FrameLayout miniPhone;
    public final FrameLayout miniView;
    public final ImageView miniViewImage;
    /**
     * Custom picture view; the binding only stores it.
     */
    public final TouchablePictureView room;
    public final MaterialCardView titleCard;

    /**
     * Arguments are stored in parameter order. Swapping the two TextViews, or miniPhone and
     * miniView (both FrameLayouts), still compiles but binds the wrong views.
     */
    public EarthquakeFact4Binding(ConstraintLayout rootLayout, TextView hazardCountBody, TextView hazardCountTitle, HorizontalScrollView mainScrollView, FrameLayout miniPhone, FrameLayout miniView, ImageView miniViewImage, TouchablePictureView room, MaterialCardView titleCard) {
        this.rootLayout = rootLayout;
        this.hazardCountBody = hazardCountBody;
        this.hazardCountTitle = hazardCountTitle;
        this.mainScrollView = mainScrollView;
        this.miniPhone = miniPhone;
        this.miniView = miniView;
        this.miniViewImage = miniViewImage;
        this.room = room;
        this.titleCard = titleCard;
    }
}
