/*
 * Shows one step of an enhanced hurricane fact story. On each resume it records the screen event
 * and marks the hurricane game complete. On view creation it looks up the views it needs and fills
 * their text from localized strings. It then fades them in and wires the next button.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmerex.arc.hzd.R;

public final class HurricaneFact1Step7Fragment extends EnhancedFactHost {

	public HurricaneFact1Step7Fragment() {
		super(R.layout.fragment_hurricane_fact1_step7);
	}

	@Override
	public final void onResume() {
		super.onResume();
		this.trackScreenEvent("rip_currents");
		this.completeGame("hurricane");
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		// i holds the ID being checked, so the exception thrown at the end can name the missing
		// view.
		int i = R.id.anim_container;
		if (ViewFinder.findViewByIdRecursive(R.id.anim_container, view) != null) {
			// bg_image, text_container and top_guideline are looked up but not required, so their
			// absence does not stop binding.
			ImageView bgImage = (ImageView) ViewFinder.findViewByIdRecursive(R.id.bg_image, view);
			i = R.id.next_button;
			AppCompatButton button = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.next_button, view);
			if (button != null) {
				i = R.id.subtitle;
				TextView subtitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.subtitle, view);
				if (subtitle != null) {
					ScrollView textContainer = (ScrollView) ViewFinder.findViewByIdRecursive(R.id.text_container, view);
					i = R.id.title;
					TextView title = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, view);
					if (title != null) {
						Guideline guideline = (Guideline) ViewFinder.findViewByIdRecursive(R.id.top_guideline, view);
						// The binding keeps the root, button, subtitle and title for the click
						// listener.
						AlertBinding binding = new AlertBinding((ConstraintLayout) view, button, subtitle, title);
						Strings strings = Strings.INSTANCE;
						title.setText(Strings.get("ENHANCED_HURRICANE_1_7_TITLE"));
						subtitle.setText(Strings.get("ENHANCED_HURRICANE_1_7_SUBTITLE"));
						button.setText(Strings.get("ENHANCED_NEXT_STORY_BUTTON"));
						// Title, subtitle and button fade in together, each with a duration of
						// 800.
						ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(title, 800L), ValueAdapter.fadeIn(subtitle, 800L), ValueAdapter.fadeIn(button, 800L)}, null, 6);
						// The listener receives both the binding and this fragment.
						button.setOnClickListener(new ViewActionListener(13, binding, this));
						button.setText(Strings.get("ENHANCED_NEXT_STORY_BUTTON"));
						return;
					}
				}
			}
		}
		// Reached only when a required view is missing; its resource name goes into the
		// NullPointerException message.
		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
