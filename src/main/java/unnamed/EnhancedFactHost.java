package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.enhancedContent.EnhancedFactFragment;
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

/**
 * Every helper here acts only while currentFragment is an EnhancedFactFragment; otherwise it does
 * nothing.
 */
public abstract class EnhancedFactHost extends BaseFragment {

    public EnhancedFactHost(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void advanceFact(Bundle bundle) {
        EnhancedFactFragment enhancedFactFragment;
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EarthquakeViews earthquakeViews = enhancedFactFragment.binding;
            if (earthquakeViews != null) {
                ((ShapeableImageView) earthquakeViews.pauseButton).setVisibility(8);
            }
            // Show the next fact of the current game, otherwise move on to the next game
            if (enhancedFactFragment.getViewModel().factIndex < ((List) enhancedFactFragment.getViewModel().getContent().gameFacts.get(enhancedFactFragment.getViewModel().gameIndex)).size() - 1) {
                enhancedFactFragment.getViewModel().factIndex++;
                FactEntry2 factEntry = (FactEntry2) ((List) enhancedFactFragment.getViewModel().getContent().gameFacts.get(enhancedFactFragment.getViewModel().gameIndex)).get(enhancedFactFragment.getViewModel().factIndex);
                FragmentManager2 fragmentManager = enhancedFactFragment.o();
                G9 transaction = new G9(fragmentManager);
                Bundle args = factEntry.fragmentArgs;
                // This writes into the entry's own args bundle, so the previous fact's args stay
                // attached to it afterwards.
                args.putBundle("prevFactArgs", bundle);
                transaction.m(R.id.content_fragment, factEntry.fragmentClass, args, (String) null);
                transaction.c("fact");
                transaction.f();
            } else if (enhancedFactFragment.getViewModel().gameIndex < enhancedFactFragment.getViewModel().getContent().gameFacts.size() - 1) {
                enhancedFactFragment.resetToFirstFact();
                enhancedFactFragment.showNextFact();
            } else {
                // After the last fact of the final game there is nowhere to go, so it only resets.
                enhancedFactFragment.resetToFirstFact();
            }
            // Runs after every branch so the buttons match the new position.
            enhancedFactFragment.updateNavButtons();
        }
    }

    public final void completeGame(String str) {
        EnhancedFactFragment enhancedFactFragment;
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EnhancedLearningViewModel viewModel = enhancedFactFragment.getViewModel();
            // Pads with FALSE so the set below stays in range, e.g. size 1 and gameIndex 3 adds
            // three entries.
            while (viewModel.completedGames.size() <= viewModel.gameIndex) {
                viewModel.completedGames.add(Boolean.FALSE);
            }
            viewModel.completedGames.set(viewModel.gameIndex, Boolean.TRUE);
            // The game number is logged 1-based.
            Analytics.logEvent("enhanced_learning_game_complete", new EventParams(str, enhancedFactFragment.getViewModel().gameIndex + 1), new AnalyticsValue(enhancedFactFragment.getViewModel().getContent().title));
            Context context = enhancedFactFragment.p();
            // Without a context the completion is kept only in the view model and is not saved.
            if (context != null) {
                enhancedFactFragment.getViewModel().saveProgress(context);
            }
        }
    }

    public final void trackScreen(String screenName) {
        EnhancedFactFragment enhancedFactFragment;
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            // Screen name reads "<hub title> - <content title> - <game number> - <screenName>",
            // with the game number 1-based.
            Analytics.logScreenView(Strings.getString("HUB_ENHANCED_LEARNING_TITLE") + " - " + enhancedFactFragment.getViewModel().getContent().title + " - " + (enhancedFactFragment.getViewModel().gameIndex + 1)
                    + " - " + screenName);
        }
    }

    public final void fadeOutHintButton() {
        EnhancedFactFragment enhancedFactFragment;
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EarthquakeViews earthquakeViews = enhancedFactFragment.binding;
            // Skipped while the fragment has no binding.
            if (earthquakeViews != null) {
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((ImageView) earthquakeViews.nextButton)}, new AnimationEndListener2(earthquakeViews, 0), 2);
            }
        }
    }

    public final void hidePauseButton() {
        EnhancedFactFragment enhancedFactFragment;
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EarthquakeViews earthquakeViews = enhancedFactFragment.binding;
            if (earthquakeViews != null) {
                View shapeableImageView = (ShapeableImageView) earthquakeViews.pauseButton;
                shapeableImageView.setVisibility(8);
            }
        }
    }

    public final void showButton(String str, View.OnClickListener onClickListener) {
        EnhancedFactFragment enhancedFactFragment;
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment instanceof EnhancedFactFragment) {
            enhancedFactFragment = (EnhancedFactFragment) baseFragment;
        } else {
            enhancedFactFragment = null;
        }
        if (enhancedFactFragment != null) {
            EarthquakeViews earthquakeViews = enhancedFactFragment.binding;
            if (earthquakeViews != null) {
                ImageView imageView = (ImageView) earthquakeViews.nextButton;
                // 0 is View.VISIBLE; it must be visible before the 800 ms fade-in can be seen.
                imageView.setVisibility(0);
                imageView.setContentDescription(str);
                imageView.setOnClickListener(onClickListener);
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(imageView, 800L)}, null, 6);
            }
        }
    }
}
