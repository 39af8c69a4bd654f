/*
 * Base class for child fragments shown inside an enhanced-learning fact screen, giving them
 * helpers that reach into the parent fragment's view model and view binding. The parent's view
 * model holds the shared position: step picks the list of facts, and pageIndex picks a fact inside
 * it. advanceFact moves that position forward, pushing the next fact fragment onto the parent's
 * child back stack or handing off to the parent at the end of a step. completeGame records the
 * current step as done, logs it and saves progress, and trackStoryScreen logs a screen view. The
 * other helpers show, fade or hide the parent's info and pause buttons.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.enhancedContent.EnhancedFactFragment;
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import kotlin.Unit;

/**
 * Every helper here acts only while the parent fragment is an EnhancedFactFragment; otherwise it does
 * nothing.
 */
public abstract class EnhancedFactHost extends BaseFragment {

    public EnhancedFactHost(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Hides the pause button, then moves on one fact; the caller's bundle is handed to the next
     * fact under the key prevFactArgs.
     */
    public final void advanceFact(Bundle bundle) {
        EnhancedFactFragment enhancedFactFragment;
        Fragment baseFragment = getParentFragment();
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EnhancedContentStoryBinding earthquakeViews = enhancedFactFragment.binding;
            if (earthquakeViews != null) {
                ((ShapeableImageView) earthquakeViews.pauseButton).setVisibility(8);
            }
            // Show the next fact of the current game, otherwise move on to the next game
            if (enhancedFactFragment.getViewModel().pageIndex < ((List) enhancedFactFragment.getViewModel().currentStage().facts.get(enhancedFactFragment.getViewModel().step)).size() - 1) {
                // Incremented before the lookup so the next entry is fetched; with pageIndex 0 and
                // a list of three facts, 0 < 2 holds, pageIndex becomes 1 and entry 1 is shown.
                enhancedFactFragment.getViewModel().pageIndex++;
                FactEntry2 factEntry = (FactEntry2) ((List) enhancedFactFragment.getViewModel().currentStage().facts.get(enhancedFactFragment.getViewModel().step)).get(enhancedFactFragment.getViewModel().pageIndex);
                FragmentTransaction transaction = enhancedFactFragment.getChildFragmentManager().beginTransaction();
                // This is the entry's stored bundle, so the put below changes that bundle itself.
                Bundle args = factEntry.fragmentArgs;
                args.putBundle("prevFactArgs", bundle);
                // Swaps the fact into the parent's content_fragment container, using the parent's
                // child manager rather than this fragment's own.
                transaction.replace(R.id.content_fragment, factEntry.fragmentClass, args, (String) null);
                // Adding to the back stack lets back navigation pop to the previous fact.
                transaction.addToBackStack("fact");
                transaction.commit();
            } else if (enhancedFactFragment.getViewModel().step < enhancedFactFragment.getViewModel().currentStage().facts.size() - 1) {
                enhancedFactFragment.resetToFirstFact();
                enhancedFactFragment.showNextFact();
            } else {
                enhancedFactFragment.resetToFirstFact();
            }
            // Runs after every branch so the navigation buttons match the new position.
            enhancedFactFragment.updateNavButtons();
        }
    }

    /**
     * Marks the current step complete in completedSteps, logs the event with the caller's string
     * and a one-based step number, then saves progress.
     */
    public final void completeGame(String str) {
        EnhancedFactFragment enhancedFactFragment;
        Fragment baseFragment = getParentFragment();
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EnhancedLearningViewModel viewModel = enhancedFactFragment.getViewModel();
            // Pads with FALSE so the set below stays in range, e.g. size 1 and step 3 adds
            // three entries.
            while (viewModel.completedSteps.size() <= viewModel.step) {
                viewModel.completedSteps.add(Boolean.FALSE);
            }
            // The list is indexed by step, so completedSteps[step] being TRUE means that step is
            // done.
            viewModel.completedSteps.set(viewModel.step, Boolean.TRUE);
            // Step is sent as step + 1, so step 0 is logged as 1; the current stage id goes in as
            // the event value.
            Analytics.logEvent("enhanced_learning_game_complete", new EventParams(str, enhancedFactFragment.getViewModel().step + 1), new AnalyticsValue(enhancedFactFragment.getViewModel().currentStage().id));
            Context context = enhancedFactFragment.getContext();
            // getContext returns null once the parent is detached, and progress is then not saved.
            if (context != null) {
                enhancedFactFragment.getViewModel().saveProgress(context);
            }
        }
    }

    /**
     * Logs a screen name of the form title - hazard name - step + 1 - screenName, so step 0 with
     * screenName quiz ends in " - 1 - quiz".
     */
    public final void trackStoryScreen(String screenName) {
        EnhancedFactFragment enhancedFactFragment;
        Fragment baseFragment = getParentFragment();
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            Analytics.logScreenView(Strings.getString("HUB_ENHANCED_LEARNING_TITLE") + " - " + enhancedFactFragment.getViewModel().getSelectedLearningHazard().name() + " - " + (enhancedFactFragment.getViewModel().step + 1)
                    + " - " + screenName);
        }
    }

    /**
     * Fades the parent's info button out and only then removes it from layout.
     */
    public final void fadeOutHintButton() {
        EnhancedFactFragment enhancedFactFragment;
        Fragment baseFragment = getParentFragment();
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EnhancedContentStoryBinding earthquakeViews = enhancedFactFragment.binding;
            if (earthquakeViews != null) {
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((ImageView) earthquakeViews.infoButton)}, () -> {
                    // Set in the completion callback so the button stays visible while it fades,
                    // then no longer takes space or clicks.
                    earthquakeViews.infoButton.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }, 2);
            }
        }
    }

    /**
     * Same hide as in advanceFact, usable without changing position; 8 is the value of View.GONE.
     */
    public final void hidePauseButton() {
        EnhancedFactFragment enhancedFactFragment;
        Fragment baseFragment = getParentFragment();
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EnhancedContentStoryBinding earthquakeViews = enhancedFactFragment.binding;
            if (earthquakeViews != null) {
                View shapeableImageView = (ShapeableImageView) earthquakeViews.pauseButton;
                shapeableImageView.setVisibility(8);
            }
        }
    }

    /**
     * Reuses the parent's info button: makes it visible, sets its accessibility label and click
     * listener, then fades it in over 800 ms.
     */
    public final void showButton(String str, View.OnClickListener onClickListener) {
        EnhancedFactFragment enhancedFactFragment;
        Fragment baseFragment = getParentFragment();
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EnhancedContentStoryBinding earthquakeViews = enhancedFactFragment.binding;
            if (earthquakeViews != null) {
                ImageView imageView = (ImageView) earthquakeViews.infoButton;
                // 0 is View.VISIBLE; the button must be visible before the fade-in can show it.
                imageView.setVisibility(0);
                imageView.setContentDescription(str);
                // Replaces any listener set by an earlier call.
                imageView.setOnClickListener(onClickListener);
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(imageView, 800L)}, null, 6);
            }
        }
    }
}
