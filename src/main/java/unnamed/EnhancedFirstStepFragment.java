package unnamed;

import android.os.Bundle;

/** The first page of a story or of one of its topics: texts, image and screen name come from the arguments. */
public final class EnhancedFirstStepFragment extends EnhancedStepFragment {
    public EnhancedFirstStepFragment() {
        super("", "", "");
    }

    /**
     * Arguments of one page: the portrait and landscape images, the localised title and subtitle,
     * the screen name and whether it opens a story (the landscape image is then used in landscape).
     */
    public static Bundle buildArgs(int image, int landscapeImage, String title, String subtitle, String screenName, boolean storyStart) {
        Bundle bundle = new Bundle();
        bundle.putInt("bg_image", image);
        bundle.putInt("bg_image_land", landscapeImage);
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        bundle.putString("screen_name", screenName);
        bundle.putBoolean("story_start", storyStart);
        return bundle;
    }
}
