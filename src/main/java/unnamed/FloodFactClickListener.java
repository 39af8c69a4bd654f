/*
 * Handles clicks on the flood fact step 1 screen, and the stored index picks the behavior. Index 0
 * announces the game call-to-action description for accessibility. When the host fragment sits
 * inside an EnhancedFactFragment that has a context, it also asks that fragment's view model to
 * launch the game. Any other index fades out the backdrop, title, body, item list and action
 * button together, and passes the animation a DialogListener built on the host fragment.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.garmerex.arc.hzd.fragments.enhancedContent.EnhancedFactFragment;

public final class FloodFactClickListener implements View.OnClickListener {
    public final FloodFact2Step1Binding binding;
    public final FloodFactStep1Fragment host;
    /**
     * Selects the branch in onClick: 0 for the game button, any other value for the fade-out path.
     */
    public final int index;

    public FloodFactClickListener(FloodFact2Step1Binding container, FloodFactStep1Fragment fragment, int index) {
        this.index = index;
        this.binding = container;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        EnhancedFactFragment enhancedFactFragment;
        int index = this.index;
        BaseFragment host = this.host;
        FloodFact2Step1Binding binding = this.binding;
        if (index == 0) {
            View gameButton = (AppCompatButton)binding.gameButton;
            String string = Strings.getString("ENHANCED_FLOOD_2_1_TALKBACK_CTA_GAME_DESCRIPTION");
            gameButton.announceForAccessibility(string);

            // The launch quietly does nothing if the parent is not an EnhancedFactFragment or has
            // no context (for example once detached), but the announcement has already been made
            // by then.
            Fragment parent = host.getParentFragment();
            enhancedFactFragment = parent instanceof EnhancedFactFragment ? (EnhancedFactFragment)parent : null;
            if (enhancedFactFragment == null) {
                return;
            }
            Context context = enhancedFactFragment.getContext();
            if (context == null) {
                return;
            }
            enhancedFactFragment.getViewModel().launchGame(context);
        } else {
            ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((View)binding.backdropView),
                    ValueAdapter.fadeOut((TextView)binding.titleText), ValueAdapter.fadeOut((TextView)binding.bodyText),
                    ValueAdapter.fadeOut((LinearLayout)binding.itemsLayout), ValueAdapter.fadeOut((AppCompatButton)binding.actionButton)},
                    new DialogListener(21, host), 2);
        }
    }
}
