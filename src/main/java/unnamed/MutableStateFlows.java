package unnamed;

import android.os.Bundle;

import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyOne.EarthquakeFact1AnimationFragment;

/** The arguments of an animated earthquake story page (EarthquakeFactAnimationFragment). */
public final class MutableStateFlows {
    private MutableStateFlows() {
    }

    /** The page's animation, its landscape top margin (dp), its texts and its screen name. */
    public static Bundle buildHazardArgs(int animation, int animMarginTop, String title, String subtitle, String screenName) {
        return EarthquakeFact1AnimationFragment.buildArgs(animation, animMarginTop, title, subtitle, screenName);
    }
}
