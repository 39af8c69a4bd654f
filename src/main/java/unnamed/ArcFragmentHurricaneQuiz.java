/*
 * Shows one fill-in-the-blank quiz question, chosen by the "index" argument (0 when absent), with
 * six answer buttons labelled by the first strings of the six question pairs. The question text is
 * the second string of the pair at that index, with its [BLANK] filled by the chosen label, or by
 * pair 0's label before any choice, and covered by a span. selectedAnswerIndex, -1 for none,
 * drives button styling, which of the check, next and start buttons show, and whether the check
 * runs at view creation. Clicks go to listener objects given this fragment and a holder of the
 * bound views.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.garmerex.arc.hzd.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArcFragmentHurricaneQuiz extends EnhancedFactHost {
    /**
     * Six (label, template) pairs: the first string labels an answer button, the second is
     * searched for a [BLANK] placeholder and formatted into the question text.
     */
    public final List questionPairs;
    /**
     * Six response strings looked up by key.
     */
    public final List responses;
    /**
     * Position of the chosen answer button, 0 to 5, or -1 while none is chosen; it starts at -1.
     */
    public int selectedAnswerIndex;

    public ArcFragmentHurricaneQuiz() {
        super(R.layout.fragment_hurricane_fact2_step_quiz);
        this.selectedAnswerIndex = -1;
        this.questionPairs = Arrays.asList(new Pair[]{new Pair<>(Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_TITLE_1"), Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_ANSWER_1")), new Pair<>(Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_TITLE_2"), Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_ANSWER_2")), new Pair<>(Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_TITLE_3"), Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_ANSWER_3")), new Pair<>(Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_TITLE_4"), Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_ANSWER_4")), new Pair<>(Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_TITLE_5"), Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_ANSWER_5")), new Pair<>(Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_TITLE_6"), Strings.get("ENHANCED_HURRICANE_2_2_QUESTION_ANSWER_6"))});
        this.responses = Arrays.asList(new String[]{Strings.get("ENHANCED_HURRICANE_2_2_RESPONSE_1"), Strings.get("ENHANCED_HURRICANE_2_2_RESPONSE_2"), Strings.get("ENHANCED_HURRICANE_2_2_RESPONSE_3"), Strings.get("ENHANCED_HURRICANE_2_2_RESPONSE_4"), Strings.get("ENHANCED_HURRICANE_2_2_RESPONSE_5"), Strings.get("ENHANCED_HURRICANE_2_2_RESPONSE_6")});
    }

    /**
     * The fill label comes from the pair at selectedAnswerIndex, or from pair 0 when it is -1, so
     * an unanswered question still has text under the blank span.
     */
    public final SpannableString buildQuestionText(int index, int selectedAnswerIndex) {
        Object selected = selectedAnswerIndex == -1 ? null : Integer.valueOf(selectedAnswerIndex);
        Pair pair = (Pair) this.questionPairs.get(selected != null ? ((Number) selected).intValue() : 0);
        // Offset of the placeholder in the raw template, used as the span start in the formatted
        // text.
        int blankStart = ((String) ((Pair) this.questionPairs.get(index)).getSecond()).indexOf("[BLANK]");
        // Span end is that offset plus the label length plus one; for example, a placeholder at 10
        // and a 5-character label give a span from 10 to 16.
        int length = ((String) pair.getFirst()).length() + blankStart + 1;
        String formatted = Strings.format((String) ((Pair) this.questionPairs.get(index)).getSecond(), new Pair[]{new Pair<>("BLANK", pair.getFirst())});
        SpannableString spannableString = new SpannableString(formatted);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.blank_text_height);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.in_between_margin_half);
        Context context = getContext();
        if (context != null) {
            Drawable drawable = context.getDrawable(R.drawable.bg_blank_text);
            if (drawable != null) {
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, and the boolean tells BlankTextSpan
                // whether the question is still unanswered. Without a context or the drawable, the
                // text is returned with no span.
                spannableString.setSpan(new BlankTextSpan(drawable, selectedAnswerIndex == -1, dimensionPixelSize, dimensionPixelSize2), blankStart, length, 17);
            }
        }
        return spannableString;
    }

    /**
     * Both branches set text colour and background, so switching either way fully replaces the
     * previous style: black on red when selected, white on grey otherwise.
     */
    public final void styleAnswerButton(TextView view, boolean isSelected) {
        if (isSelected) {
            view.setTextColor(getResources().getColor(R.color.arcBlack, null));
            view.setBackgroundResource(R.drawable.bg_enhanced_red_rounded);
        } else {
            view.setTextColor(getResources().getColor(R.color.arcWhite, null));
            view.setBackgroundResource(R.drawable.bg_enhanced_grey_rounded);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseBundle arguments = getArguments();
        // The screen name is one-based: index 2 is tracked as "quiz_3", and a missing argument
        // bundle counts as index 0.
        trackScreenEvent("quiz_" + ((arguments != null ? arguments.getInt("index") : 0) + 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        BaseBundle arguments = getArguments();
        int index;
        if (arguments != null) {
            index = arguments.getInt("index");
        } else {
            index = 0;
        }
        int missingId;
        // Required views are looked up in order; the first one missing is reported after this block.
        bind:
        {
            missingId = R.id.answer1;
            TextView answer1 = (TextView) ViewFinder.findViewByIdRecursive(R.id.answer1, view);
            if (answer1 == null) {
                break bind;
            }
            missingId = R.id.answer2;
            TextView answer2 = (TextView) ViewFinder.findViewByIdRecursive(R.id.answer2, view);
            if (answer2 == null) {
                break bind;
            }
            missingId = R.id.answer3;
            TextView answer3 = (TextView) ViewFinder.findViewByIdRecursive(R.id.answer3, view);
            if (answer3 == null) {
                break bind;
            }
            missingId = R.id.answer4;
            TextView answer4 = (TextView) ViewFinder.findViewByIdRecursive(R.id.answer4, view);
            if (answer4 == null) {
                break bind;
            }
            missingId = R.id.answer5;
            TextView answer5 = (TextView) ViewFinder.findViewByIdRecursive(R.id.answer5, view);
            if (answer5 == null) {
                break bind;
            }
            missingId = R.id.answer6;
            TextView answer6 = (TextView) ViewFinder.findViewByIdRecursive(R.id.answer6, view);
            if (answer6 == null) {
                break bind;
            }
            missingId = R.id.answer_container;
            View answerContainer = ViewFinder.findViewByIdRecursive(R.id.answer_container, view);
            if (answerContainer == null) {
                break bind;
            }
            // The three guidelines are fetched without a null check, so their absence does not
            // fail the bind.
            Guideline bottomGuideline = (Guideline) ViewFinder.findViewByIdRecursive(R.id.bottom_guideline, view);
            missingId = R.id.check_button;
            Button checkButton = (Button) ViewFinder.findViewByIdRecursive(R.id.check_button, view);
            if (checkButton == null) {
                break bind;
            }
            missingId = R.id.index_container;
            // The index container only has to exist; the holder is built from the six index views
            // instead.
            if ((LinearLayout) ViewFinder.findViewByIdRecursive(R.id.index_container, view) == null) {
                break bind;
            }
            Guideline mainGuideline = (Guideline) ViewFinder.findViewByIdRecursive(R.id.main_guideline, view);
            missingId = R.id.next_button;
            AppCompatButton nextButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.next_button, view);
            if (nextButton == null) {
                break bind;
            }
            missingId = R.id.q_index_1;
            TextView qIndex1 = (TextView) ViewFinder.findViewByIdRecursive(R.id.q_index_1, view);
            if (qIndex1 == null) {
                break bind;
            }
            missingId = R.id.q_index_2;
            TextView qIndex2 = (TextView) ViewFinder.findViewByIdRecursive(R.id.q_index_2, view);
            if (qIndex2 == null) {
                break bind;
            }
            missingId = R.id.q_index_3;
            TextView qIndex3 = (TextView) ViewFinder.findViewByIdRecursive(R.id.q_index_3, view);
            if (qIndex3 == null) {
                break bind;
            }
            missingId = R.id.q_index_4;
            TextView qIndex4 = (TextView) ViewFinder.findViewByIdRecursive(R.id.q_index_4, view);
            if (qIndex4 == null) {
                break bind;
            }
            missingId = R.id.q_index_5;
            TextView qIndex5 = (TextView) ViewFinder.findViewByIdRecursive(R.id.q_index_5, view);
            if (qIndex5 == null) {
                break bind;
            }
            missingId = R.id.q_index_6;
            TextView qIndex6 = (TextView) ViewFinder.findViewByIdRecursive(R.id.q_index_6, view);
            if (qIndex6 == null) {
                break bind;
            }
            missingId = R.id.question;
            TextView question = (TextView) ViewFinder.findViewByIdRecursive(R.id.question, view);
            if (question == null) {
                break bind;
            }
            missingId = R.id.report_image;
            ImageView reportImage = (ImageView) ViewFinder.findViewByIdRecursive(R.id.report_image, view);
            if (reportImage == null) {
                break bind;
            }
            missingId = R.id.result_cardview;
            View resultCardview = ViewFinder.findViewByIdRecursive(R.id.result_cardview, view);
            if (resultCardview == null) {
                break bind;
            }
            missingId = R.id.result_icon;
            LottieAnimationView resultIcon = (LottieAnimationView) ViewFinder.findViewByIdRecursive(R.id.result_icon, view);
            if (resultIcon == null) {
                break bind;
            }
            missingId = R.id.result_title;
            TextView resultTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.result_title, view);
            if (resultTitle == null) {
                break bind;
            }
            missingId = R.id.start_button;
            AppCompatButton startButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.start_button, view);
            if (startButton == null) {
                break bind;
            }
            missingId = R.id.text_container;
            ScrollView textContainer = (ScrollView) ViewFinder.findViewByIdRecursive(R.id.text_container, view);
            if (textContainer == null) {
                break bind;
            }
            Guideline topGuideline = (Guideline) ViewFinder.findViewByIdRecursive(R.id.top_guideline, view);
            // The root is cast to ConstraintLayout, so the layout's root view must be one.
            ArcQuizViewHolder arcQuizViewHolder = new ArcQuizViewHolder((ConstraintLayout) view, answer1, answer2, answer3, answer4, answer5, answer6, answerContainer, checkButton, nextButton, qIndex1, qIndex2, qIndex3, qIndex4, qIndex5, qIndex6, question, reportImage, resultCardview, resultIcon, resultTitle, startButton, textContainer);
            // getOrNull yields null for an index outside 0 to 5, so an out-of-range index leaves
            // every marker unhighlighted instead of throwing here.
            TextView currentIndexView = (TextView) CollectionsKt.getOrNull(Arrays.asList(new TextView[]{qIndex1, qIndex2, qIndex3, qIndex4, qIndex5, qIndex6}), index);
            if (currentIndexView != null) {
                currentIndexView.setBackgroundTintList(currentIndexView.getResources().getColorStateList(R.color.arcRed, null));
                // Markers are numbered from one, so index 0 shows "1".
                currentIndexView.setText(String.valueOf(index + 1));
            }
            question.setText(buildQuestionText(index, this.selectedAnswerIndex));
            // Before an answer the blank is read as the template's placeholder, since the span
            // hides pair 0's label; once answered, the filled text is read.
            question.setContentDescription(this.selectedAnswerIndex == -1
                    ? Strings.get((String) ((Pair) this.questionPairs.get(index)).getSecond())
                    : question.getText().toString());
            // 0 is View.VISIBLE and 8 is View.GONE. Before a choice only the check button shows,
            // and after one only next, plus start on the last question.
            checkButton.setVisibility(this.selectedAnswerIndex == -1 ? 0 : 8);
            checkButton.setEnabled(false);
            nextButton.setVisibility(this.selectedAnswerIndex != -1 ? 0 : 8);
            // size() + (-1) is 5, so start appears only for index 5 with an answer chosen; index 4
            // with an answer shows next alone.
            startButton.setVisibility(this.selectedAnswerIndex != -1 && index == this.questionPairs.size() + (-1) ? 0 : 8);
            List list = Arrays.asList(new TextView[]{answer1, answer2, answer3, answer4, answer5, answer6});
            Iterator it = list.iterator();
            int position = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextPosition = position + 1;
                // Overflow guard from Kotlin's indexed iteration; with six views the position
                // never goes negative.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TextView answerView = (TextView) next;
                Intrinsics.checkNotNull(answerView);
                // At most one button is styled as selected, the one whose position equals
                // selectedAnswerIndex; with -1, none is.
                styleAnswerButton(answerView, this.selectedAnswerIndex == position);
                // Button n shows the first string of pair n, so button positions match pair
                // positions and selectedAnswerIndex.
                answerView.setText((CharSequence) ((Pair) this.questionPairs.get(position)).getFirst());
                // Each listener gets its button's position along with all six buttons, the holder
                // and the question index.
                answerView.setOnClickListener(new AnswerClickListener(this, position, list, answerView, arcQuizViewHolder, index));
                position = nextPosition;
            }
            checkButton.setText(Strings.get("ENHANCED_HURRICANE_2_2_CHECK"));
            // Registered before the call below, which needs this listener in place.
            checkButton.setOnClickListener(new HurricaneChoiceClickListener(arcQuizViewHolder, this, index));
            if (this.selectedAnswerIndex != -1) {
                // When an answer is already set as the view is created, the check runs at once;
                // performClick calls the listener even though the button is hidden and disabled.
                checkButton.performClick();
            }
            // The question text, check button and answer container fade in together over 800 ms on
            // every view creation, answered or not.
            ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(arcQuizViewHolder.questionText, 800L), ValueAdapter.fadeIn(checkButton, 800L), ValueAdapter.fadeIn(arcQuizViewHolder.answerContainer, 800L)}, null, 6);
            // Next and start share one listener class, told apart only by the trailing 0 and 1.
            nextButton.setOnClickListener(new NextClickListener(arcQuizViewHolder, this, 0));
            nextButton.setText(Strings.get("GENERIC_NEXT_BUTTON"));
            startButton.setOnClickListener(new NextClickListener(arcQuizViewHolder, this, 1));
            startButton.setText(Strings.get("ENHANCED_NEXT_STORY_BUTTON"));
            return;
        }
        // getResourceName gives the package-qualified type/name form of missingId for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
