/*
 * Handles a tap on an answer choice in the hurricane quiz. It rewrites the question text, hides
 * the hint and the prompt, and shows either the finish button, after recording the game as
 * complete, on the last question, or the next button otherwise. It then shows feedback text, an
 * animation and an icon tint. Each of these depends on whether the fragment's selectedAnswerIndex
 * equals this listener's index.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garmerex.arc.hzd.R;

import java.util.List;

public final class HurricaneChoiceClickListener implements View.OnClickListener
{

	public final ArcFragmentHurricaneQuiz fragment;
	/**
	 * Used as a position in both questionPairs and responses, and compared with
	 * selectedAnswerIndex to decide whether the answer is correct.
	 */
	public final int index;
	public final ArcQuizViewHolder holder;

	public HurricaneChoiceClickListener(
			final ArcQuizViewHolder holder,
			final ArcFragmentHurricaneQuiz fragment,
			final int index)
	{
		this.holder = holder;
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public void onClick(final View v)
	{
		final TextView questionText = holder.questionText;
		final LottieAnimationView feedbackAnimationView = holder.feedbackAnimation;
		final TextView feedback = holder.feedbackText;
		final int selectedAnswerIndex = fragment.selectedAnswerIndex;
		final List<String> answers = fragment.responses;

		questionText.setText(fragment.buildQuestionText(
				index,
				selectedAnswerIndex));
		holder.hintView.setVisibility(View.GONE);

		// With five question pairs, index 4 is the last one, so it shows finish and records
		// completion.
		if (index == fragment.questionPairs.size() - 1)
		{
			holder.finishButton.setVisibility(View.VISIBLE);
			fragment.completeGame("hurricane");
		}
		else
		{
			holder.nextButton.setVisibility(View.VISIBLE);
		}

		String feedbackText = "";

		// Both outcomes append answers.get(index), so the feedback always names the response at
		// this index.
		if (fragment.selectedAnswerIndex == index)
		{
			feedbackText += Strings
						.get("ENHANCED_HURRICANE_2_2_CORRECT") + " "
					+ answers.get(index);
		}
		else
		{
			feedbackText += Strings
						.get("ENHANCED_HURRICANE_2_2_INCORRECT") + " "
					+ answers.get(index);
		}

		holder.prompt.setVisibility(View.GONE);
		holder.feedbackContainer.setVisibility(View.VISIBLE);
		feedback.setText(feedbackText);
		// The same equality test picks the success or failure animation and, below, the green or
		// red tint.
		feedbackAnimationView.setAnimation(fragment.selectedAnswerIndex
				== index
				? R.raw.feedback_success_lottie
				: R.raw.feedback_failure_lottie);
		feedbackAnimationView.playAnimation();
		holder.feedbackIcon.setImageTintList(fragment.selectedAnswerIndex
				== index
				? fragment.getResources().getColorStateList(
						R.color.arcGreen,
						null)
				: fragment.getResources().getColorStateList(
						R.color.arcRed,
						null));
		// Moves accessibility focus to the feedback so that screen readers announce it.
		feedback.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}
}
