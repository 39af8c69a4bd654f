/*
 * Holds the views of one hurricane quiz question so the quiz code can reach them by role rather
 * than by layout name. The six answer views and the six question-index views are gathered into
 * arrays, and several layout views are kept under role names: checkButton as prompt,
 * resultCardview as feedbackContainer, resultIcon as feedbackAnimation, startButton as
 * finishButton. Every field is final and set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of one hurricane quiz question. Checking an answer hides the answers (hintView) and the
 * check button (prompt) and shows the feedback card with its icon, animation and text.
 */
public final class ArcQuizViewHolder {
    public final ConstraintLayout root;
    /**
     * Index i holds answer i+1, with answer1 at 0, so code that styles answers by position uses
     * the same numbering.
     */
    public final TextView[] answers;
    public final View answerContainer;
    /**
     * The same view as answerContainer; both names point at it, so hiding either one hides the
     * answers.
     */
    public final View hintView;
    public final Button prompt;
    public final AppCompatButton nextButton;
    /**
     * Ordered like answers: qIndex1 at index 0 through qIndex6 at index 5.
     */
    public final TextView[] indexViews;
    public final TextView questionText;
    public final ImageView feedbackIcon;
    public final View feedbackContainer;
    public final LottieAnimationView feedbackAnimation;
    public final TextView feedbackText;
    public final AppCompatButton finishButton;
    public final ScrollView textContainer;

    public ArcQuizViewHolder(ConstraintLayout root, TextView answer1, TextView answer2, TextView answer3, TextView answer4, TextView answer5, TextView answer6, View answerContainer, Button checkButton, AppCompatButton nextButton, TextView qIndex1, TextView qIndex2, TextView qIndex3, TextView qIndex4, TextView qIndex5, TextView qIndex6, TextView question, ImageView reportImage, View resultCardview, LottieAnimationView resultIcon, TextView resultTitle, AppCompatButton startButton, ScrollView textContainer) {
        this.root = root;
        this.answers = new TextView[]{answer1, answer2, answer3, answer4, answer5, answer6};
        this.answerContainer = answerContainer;
        this.hintView = answerContainer;
        this.prompt = checkButton;
        this.nextButton = nextButton;
        this.indexViews = new TextView[]{qIndex1, qIndex2, qIndex3, qIndex4, qIndex5, qIndex6};
        this.questionText = question;
        this.feedbackIcon = reportImage;
        this.feedbackContainer = resultCardview;
        this.feedbackAnimation = resultIcon;
        this.feedbackText = resultTitle;
        this.finishButton = startButton;
        this.textContainer = textContainer;
    }
}
