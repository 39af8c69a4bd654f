/*
 * Reacts to water-depth choices in this flood story step. Zero inches always resumes the flood. A
 * six-inch or twelve-inch choice acts only when no run has started and the state differs. It then
 * marks the run as started, disables the radio group, shows the matching info text, sets the
 * checks and content descriptions, and then starts or animates the flood. The completion callback
 * for that flood is picked from the current floodState.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne.FloodFact1Step2Fragment;

public final class FloodStoryRadioListener implements RadioGroup.OnCheckedChangeListener
{

	public final FloodFact1Step2Fragment story;
	public final FloodFact1Step2Fragment.ViewHolder binding;

	public FloodStoryRadioListener(
			final FloodFact1Step2Fragment story,
			final FloodFact1Step2Fragment.ViewHolder binding)
	{
		this.story = story;
		this.binding = binding;
	}

	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId)
	{
		final TextView info = binding.cardText;
		final RadioButton zero = binding.zeroInchButton;
		final RadioButton six = binding.sixInchButton;
		final RadioButton twelve = binding.twelveInchButton;
		final RadioGroup radioGroup = binding.radioGroup;

		// This branch has no guard, so it runs even while a run is in progress.
		if (checkedId == R.id.zero_inch_label)
		{
			story.resumeFlood(binding);
		}
		else if (checkedId == R.id.six_inch_label)
		{
			// hasStarted blocks repeat taps until it is cleared, and a floodState of 1 leaves this
			// choice with no effect.
			if (!story.hasStarted && story.floodState != 1)
			{

				story.hasStarted = true;
				// The buttons are disabled so that no other depth can be picked while the flood
				// plays.
				FloodFact1Step2Fragment.setChildrenEnabled(
						radioGroup,
						false);
				info.setText(Strings.get(
						"ENHANCED_FLOOD_1_2_SIX_INCHES_INFO"));
				// The checks are set explicitly so that exactly one button shows as selected.
				zero.setChecked(false);
				six.setChecked(true);
				twelve.setChecked(false);

				zero.setContentDescription(Strings
						.get("ENHANCED_FLOOD_1_2_ZERO_INCHES"));
				six.setContentDescription(Strings
						.get("ENHANCED_FLOOD_1_2_SIX_INCHES"));
				twelve.setContentDescription(Strings
						.get("ENHANCED_FLOOD_1_2_TWELVE_INCHES"));

				// State 0 starts the flood and state 2 animates the water level. State 1 cannot
				// reach this switch, and any other state gets only the text and button updates.
				switch (story.floodState)
				{
					case 0:
						story.startFlood(
								binding,
								new StoryResetAction(story, binding, 2));
						break;

					case 2:
						story.animateWaterLevel(
								binding,
								new StoryResetAction(story, binding, 3));
						break;
				}
			}
		}
		else if (checkedId == R.id.twelve_inch_label)
		{
			// Mirrors the six-inch guard, but it is floodState 2 that makes this choice do
			// nothing.
			if (!story.hasStarted && story.floodState != 2)
			{

				story.hasStarted = true;
				FloodFact1Step2Fragment.setChildrenEnabled(
						radioGroup,
						false);
				info.setText(Strings.get(
						"ENHANCED_FLOOD_1_2_TWELVE_INCHES_INFO"));
				zero.setChecked(false);
				six.setChecked(false);
				twelve.setChecked(true);
				zero.setContentDescription(Strings
						.get("ENHANCED_FLOOD_1_2_ZERO_INCHES"));
				six.setContentDescription(Strings
						.get("ENHANCED_FLOOD_1_2_SIX_INCHES"));
				twelve.setContentDescription(Strings
						.get("ENHANCED_FLOOD_1_2_TWELVE_INCHES"));

				// State 0 starts the flood with a FloodStoryCallbackInvoker, and state 1 starts it
				// with reset action code 1.
				switch (story.floodState)
				{
					case 0:
						story.startFlood(
								binding,
								new FloodStoryCallbackInvoker(
										story,
										binding,
										binding,
										0));
						break;

					case 1:
						story.startFlood(
								binding,
								new StoryResetAction(story, binding, 1));
						break;
				}
			}
		}
	}
}
