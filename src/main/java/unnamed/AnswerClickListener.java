/*
 * Handles a tap on one answer of a quiz question. It stores the tapped position on the fragment,
 * restyles the answer views so only that one looks selected, rebuilds the question text for this
 * question index and answer, and enables the check button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/** A tap on answer position of a quiz question: it becomes the chosen answer, shown in the blank. */
public final class AnswerClickListener implements View.OnClickListener {
    public final ArcFragmentHurricaneQuiz fragment;
    public final int position;
    public final List<TextView> answerViews;
    public final TextView answerView;
    public final ArcQuizViewHolder holder;
    public final int index;

    public AnswerClickListener(ArcFragmentHurricaneQuiz fragment, int position, List<TextView> answerViews, TextView answerView, ArcQuizViewHolder holder, int index) {
        this.fragment = fragment;
        this.position = position;
        this.answerViews = answerViews;
        this.answerView = answerView;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectedAnswerIndex = this.position;
        // Each list index is compared with position, so position must index answerViews for any
        // view to show as selected; any other value leaves them all unselected.
        for (int i = 0; i < this.answerViews.size(); i++) {
            this.fragment.styleAnswerButton(this.answerViews.get(i), i == this.position);
        }
        this.holder.questionText.setText(this.fragment.buildQuestionText(this.index, this.position));
        // Enabled on every tap; tapping the same answer again just repeats the same updates.
        this.holder.prompt.setEnabled(true);
    }
}
