/*
 * Gives the code of one story page its inflated views as named fields, so nothing has to look them
 * up by id. It only stores what the constructor is given and does no lookup or checking itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_flood_fact2_step1: the game's TalkBack button (gameButton) and the views that
 * fade out when the page is left.
 */
public final class FloodFact2Step1Binding {
    public final ConstraintLayout root;
    public final LinearLayout contentContainer;
    public final ImageView infoImage;
    public final AppCompatButton actionButton;
    public final View backdropView;
    public final TextView bodyText;
    public final LinearLayout itemsLayout;
    public final AppCompatButton gameButton;
    public final TextView gameDescription;
    public final TextView titleText;
    public final LinearLayout titleContainer;

    /**
     * The parameters carry the layout's view names but are stored under other field names:
     * nextButton becomes actionButton, opacityOverlay becomes backdropView, subtitle becomes
     * bodyText, talkbackCtaLayout becomes itemsLayout, talkbackCtaButton becomes gameButton and
     * talkbackCtaText becomes gameDescription. Code that reads this binding must use the field
     * names.
     */
    public FloodFact2Step1Binding(ConstraintLayout root, LinearLayout contentContainer, ImageView infoImage, AppCompatButton nextButton, View opacityOverlay, TextView subtitle, LinearLayout talkbackCtaLayout, AppCompatButton talkbackCtaButton, TextView talkbackCtaText, TextView title, LinearLayout titleContainer) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.infoImage = infoImage;
        this.actionButton = nextButton;
        this.backdropView = opacityOverlay;
        this.bodyText = subtitle;
        this.itemsLayout = talkbackCtaLayout;
        this.gameButton = talkbackCtaButton;
        this.gameDescription = talkbackCtaText;
        this.titleText = title;
        this.titleContainer = titleContainer;
    }
}
