package unnamed;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.garmerex.arc.hzd.R;

/**
 * A story page with a title, a text and a next button that moves to the story's next page. The
 * texts are Strings keys; arguments "title", "subtitle" (already localised), "bg_image" and
 * "screen_name" take their place when given. On a story's last page, completedGame names the hazard
 * whose game is then completed.
 */
public class EnhancedStepFragment extends EnhancedFactHost {
    public final String titleKey;
    public final String subtitleKey;
    public final String stepScreenName;
    public final String completedGame;

    public EnhancedStepFragment(String titleKey, String subtitleKey, String stepScreenName) {
        this(titleKey, subtitleKey, stepScreenName, null);
    }

    public EnhancedStepFragment(String titleKey, String subtitleKey, String stepScreenName, String completedGame) {
        super(R.layout.fragment_enhanced_step);
        this.titleKey = titleKey;
        this.subtitleKey = subtitleKey;
        this.stepScreenName = stepScreenName;
        this.completedGame = completedGame;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        String name = arguments != null ? arguments.getString("screen_name") : null;
        trackScreenEvent(name != null ? name : this.stepScreenName);
        if (this.completedGame != null) {
            completeGame(this.completedGame);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView title = view.findViewById(R.id.title);
        TextView subtitle = view.findViewById(R.id.subtitle);
        ImageView background = view.findViewById(R.id.bg_image);
        AppCompatButton nextButton = view.findViewById(R.id.next_button);
        Bundle arguments = getArguments();
        String titleText = arguments != null ? arguments.getString("title") : null;
        String subtitleText = arguments != null ? arguments.getString("subtitle") : null;
        int image = arguments != null ? arguments.getInt("bg_image") : 0;
        title.setText(titleText != null ? titleText : Strings.get(this.titleKey));
        subtitle.setText(subtitleText != null ? subtitleText : Strings.get(this.subtitleKey));
        if (image != 0) {
            background.setImageResource(image);
        }
        nextButton.setText(Strings.get("GENERIC_NEXT_BUTTON"));
        nextButton.setOnClickListener(v -> navigateNext());
        ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(title, 800L), ValueAdapter.fadeIn(subtitle, 800L), ValueAdapter.fadeIn(nextButton, 800L)}, null, 6);
    }

    /** Moves to the story's next page. */
    public final void navigateNext() {
        advanceFact(getArguments());
    }
}
