/*
 * Holds eighteen views of the tornado shelter game screen, each set once by the constructor and
 * never reassigned. The class only keeps references and adds no behaviour. Several fields share a
 * type, so the compiler cannot catch a wrong pairing of view and field; only the constructor's
 * argument order decides which view lands where.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.lib.views.ShelterView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_tornado_fact3_step2 (the tornado shelter game): the house and the little
 * house to drop the person into, the person to drag, the question card and the result card.
 */
public final class ColorAnimState {
    /**
     * Both rootLayout and contentLayout are ConstraintLayouts, told apart only by their position
     * in the constructor.
     */
    public final ConstraintLayout rootLayout;
    public final TextView buttonTitle;
    public final MaterialCardView cardview;
    public final Button continueButton;
    public final TextView dragExplainer;
    public final ImageView greenMan;
    /**
     * The three figure ImageViews sit next to each other with the same type, so mixing them up
     * still compiles.
     */
    public final ImageView greenManBorder;
    public final ImageView greenManCopy;
    public final ShelterView house;
    public final ShelterView littleHouse;
    public final LinearLayout nextButton;
    public final ConstraintLayout contentLayout;
    public final MaterialCardView resultCardview;
    public final TextView resultSubtitle;
    public final TextView resultTitle;
    public final TextView revealAnswer;
    public final TextView shelterTitle;
    public final Button tryAgain;

    /**
     * The arguments are stored in the order they are given. Swapping same-typed neighbours, such
     * as house and littleHouse, compiles silently and binds the wrong view.
     */
    public ColorAnimState(ConstraintLayout rootLayout, TextView buttonTitle, MaterialCardView cardview, Button continueButton, TextView dragExplainer, ImageView greenMan, ImageView greenManBorder, ImageView greenManCopy, ShelterView house, ShelterView littleHouse, LinearLayout nextButton, ConstraintLayout contentLayout, MaterialCardView resultCardview, TextView resultSubtitle, TextView resultTitle, TextView revealAnswer, TextView shelterTitle, Button tryAgain) {
        this.rootLayout = rootLayout;
        this.buttonTitle = buttonTitle;
        this.cardview = cardview;
        this.continueButton = continueButton;
        this.dragExplainer = dragExplainer;
        this.greenMan = greenMan;
        this.greenManBorder = greenManBorder;
        this.greenManCopy = greenManCopy;
        this.house = house;
        this.littleHouse = littleHouse;
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
        this.resultCardview = resultCardview;
        this.resultSubtitle = resultSubtitle;
        this.resultTitle = resultTitle;
        this.revealAnswer = revealAnswer;
        this.shelterTitle = shelterTitle;
        this.tryAgain = tryAgain;
    }
}
