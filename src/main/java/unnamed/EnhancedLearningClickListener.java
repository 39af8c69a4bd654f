/*
 * Handles taps on the enhanced-learning intro screen, with each listener instance bound to one
 * button by the mode it is given. For most modes it looks up the fragment's host activity and, if
 * that is an EnhancedLearningActivity, moves it to a step. It then logs an
 * enhanced_learning_game_start analytics event that names a hazard and a level. Mode 4 instead
 * finishes the host activity and logs nothing. The event is logged even when the host is missing
 * or of another type, so it can fire without the step changing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.garmerex.arc.hzd.activities.EnhancedLearningActivity;
import com.garmerex.arc.hzd.fragments.enhancedContent.EnhancedLearningIntroFragment;

public final class EnhancedLearningClickListener implements View.OnClickListener {

    /**
     * Selects the action on click. Values 0 to 11 have their own cases, and any other value falls
     * through to the default case, which is earthquake level 2.
     */
    public final int mode;

    /**
     * Used only to reach the host activity at click time, so the lookup reflects whatever activity
     * hosts the fragment when the tap happens.
     */
    public final EnhancedLearningIntroFragment fragment;

    public EnhancedLearningClickListener(EnhancedLearningIntroFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Declared once outside the switch and stays null unless a case finds an
        // EnhancedLearningActivity host; only one case runs per click.
        EnhancedLearningActivity enhancedLearningActivity = null;
        switch (this.mode) {
            // Mode 0 is earthquake level 3. Earthquake levels 1 and 2 are mode 11 and the default
            // case, so the earthquake modes do not form a contiguous block like the other hazards.
            case 0:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment = this.fragment;
                BaseActivity hostActivity = enhancedLearningIntroFragment.getHostActivity();
                // instanceof is also false for null, so a detached fragment or a host of another
                // type leaves the variable null and the step change is skipped.
                if (hostActivity instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity;
                }
                if (enhancedLearningActivity != null) {
                    // In every hazard case the step is the level minus one: level 1 goes to step
                    // 0, level 2 to step 1 and level 3 to step 2, as here with earthquake level 3.
                    enhancedLearningActivity.goToStep(2);
                }
                // Logged whether or not the step changed. The second EventParams argument is the
                // level, and the AnalyticsValue number is the same for every mode of one hazard,
                // here 11 for earthquake.
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("earthquake", 3), new AnalyticsValue(11));
                break;
            // Modes 1 to 3 are tornado levels 1 to 3, going to steps 0 to 2 and all logging
            // AnalyticsValue 16.
            case 1:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment2 = this.fragment;
                BaseActivity hostActivity2 = enhancedLearningIntroFragment2.getHostActivity();
                if (hostActivity2 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity2;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(0);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("tornado", 1), new AnalyticsValue(16));
                break;
            case 2:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment3 = this.fragment;
                BaseActivity hostActivity3 = enhancedLearningIntroFragment3.getHostActivity();
                if (hostActivity3 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity3;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(1);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("tornado", 2), new AnalyticsValue(16));
                break;
            case 3:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment4 = this.fragment;
                BaseActivity hostActivity4 = enhancedLearningIntroFragment4.getHostActivity();
                if (hostActivity4 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity4;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(2);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("tornado", 3), new AnalyticsValue(16));
                break;
            // Mode 4 closes the screen rather than starting a game. It changes no step and logs no
            // event.
            case 4:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment5 = this.fragment;
                // Only finish is called here, so the host is used as a plain Activity and no
                // EnhancedLearningActivity check is needed.
                Activity actvityN = enhancedLearningIntroFragment5.getHostActivity();
                if (actvityN != null) {
                    actvityN.finish();
                }
                break;
            // Modes 5 to 7 are hurricane levels 1 to 3, going to steps 0 to 2 and logging
            // AnalyticsValue 12.
            case 5:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment6 = this.fragment;
                BaseActivity hostActivity5 = enhancedLearningIntroFragment6.getHostActivity();
                if (hostActivity5 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity5;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(0);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("hurricane", 1), new AnalyticsValue(12));
                break;
            case 6:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment7 = this.fragment;
                BaseActivity hostActivity6 = enhancedLearningIntroFragment7.getHostActivity();
                if (hostActivity6 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity6;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(1);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("hurricane", 2), new AnalyticsValue(12));
                break;
            case 7:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment8 = this.fragment;
                BaseActivity hostActivity7 = enhancedLearningIntroFragment8.getHostActivity();
                if (hostActivity7 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity7;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(2);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("hurricane", 3), new AnalyticsValue(12));
                break;
            // Modes 8 to 10 are flood levels 1 to 3, going to steps 0 to 2 and logging
            // AnalyticsValue 14.
            case 8:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment9 = this.fragment;
                BaseActivity hostActivity8 = enhancedLearningIntroFragment9.getHostActivity();
                if (hostActivity8 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity8;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(0);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("flood", 1), new AnalyticsValue(14));
                break;
            case 9:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment10 = this.fragment;
                BaseActivity hostActivity9 = enhancedLearningIntroFragment10.getHostActivity();
                if (hostActivity9 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity9;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(1);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("flood", 2), new AnalyticsValue(14));
                break;
            case 10:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment11 = this.fragment;
                BaseActivity hostActivity10 = enhancedLearningIntroFragment11.getHostActivity();
                if (hostActivity10 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity10;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(2);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("flood", 3), new AnalyticsValue(14));
                break;
            // Mode 11 is earthquake level 1, which goes to step 0 and logs the earthquake value
            // 11.
            case 11:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment12 = this.fragment;
                BaseActivity hostActivity11 = enhancedLearningIntroFragment12.getHostActivity();
                if (hostActivity11 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity11;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(0);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("earthquake", 1), new AnalyticsValue(11));
                break;
            // Reached for any mode outside 0 to 11, for example 12 or -1. Each such value starts
            // earthquake level 2 at step 1, so a bad mode still changes the step and logs an event
            // rather than doing nothing.
            default:
                EnhancedLearningIntroFragment enhancedLearningIntroFragment13 = this.fragment;
                BaseActivity hostActivity12 = enhancedLearningIntroFragment13.getHostActivity();
                if (hostActivity12 instanceof EnhancedLearningActivity) {
                    enhancedLearningActivity = (EnhancedLearningActivity) hostActivity12;
                }
                if (enhancedLearningActivity != null) {
                    enhancedLearningActivity.goToStep(1);
                }
                Analytics.logEvent("enhanced_learning_game_start", new EventParams("earthquake", 2), new AnalyticsValue(11));
                break;
        }
    }
}
