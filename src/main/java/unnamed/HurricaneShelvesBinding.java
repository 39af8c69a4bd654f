/*
 * Holds the views of the hurricane story's shelves page. The constructor receives each view
 * separately and stores it in a final field. It gathers the six item slots into one array so
 * callers can reach a slot by position. Two views are stored under names that differ from their
 * parameters: the highlight image becomes shelfImage and the result card becomes shelfContent.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_hurricane_fact3_shelves: the shelves with their six item slots, the highlight
 * of the chosen item (shelfImage) and the result card (shelfContent) with its got-it button.
 */
public final class HurricaneShelvesBinding {
    public final ConstraintLayout root;
    public final TextView buttonTitle;
    public final LinearLayout resultTextContainer;
    public final FrameLayout resultTickContainer;
    public final Button gotItButton;
    public final ImageView shelfImage;
    /**
     * Always six slots, holding item0 to item5 in that order; any index outside 0 to 5 throws.
     */
    public final ImageView[] items;
    public final AppCompatButton nextButton;
    public final ImageView resultBackground;
    public final ScrollView resultScroll;
    /**
     * The card passed in as resultCard; code that looks for it must use this field name.
     */
    public final MaterialCardView shelfContent;
    public final LottieAnimationView resultIcon;
    public final TextView resultSubtitle;
    public final View shelvesCard;
    public final View shelfContainer;
    public final LinearLayout startButton;
    public final TextView titleView;

    public HurricaneShelvesBinding(ConstraintLayout root, TextView buttonTitle, LinearLayout resultTextContainer, FrameLayout resultTickContainer, Button gotItButton, ImageView highlightImage, ImageView item0, ImageView item1, ImageView item2, ImageView item3, ImageView item4, ImageView item5, AppCompatButton nextButton, ImageView resultBackground, ScrollView resultScroll, MaterialCardView resultCard, LottieAnimationView resultIcon, TextView resultSubtitle, View shelvesCard, View shelvesContainer, LinearLayout startButton, TextView titleView) {
        this.root = root;
        this.buttonTitle = buttonTitle;
        this.resultTextContainer = resultTextContainer;
        this.resultTickContainer = resultTickContainer;
        this.gotItButton = gotItButton;
        this.shelfImage = highlightImage;
        // The array keeps whatever it is handed, so a null argument becomes a null slot rather
        // than failing here.
        this.items = new ImageView[]{item0, item1, item2, item3, item4, item5};
        this.nextButton = nextButton;
        this.resultBackground = resultBackground;
        this.resultScroll = resultScroll;
        this.shelfContent = resultCard;
        this.resultIcon = resultIcon;
        this.resultSubtitle = resultSubtitle;
        this.shelvesCard = shelvesCard;
        this.shelfContainer = shelvesContainer;
        this.startButton = startButton;
        this.titleView = titleView;
    }
}
