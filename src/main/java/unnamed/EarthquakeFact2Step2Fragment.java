/*
 * Sets up story page earthquake_2_2 and hands its Next taps to ClickHandler kind 21, which gets
 * the page's next button and card binding together with this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garmerex.arc.hzd.R;

/** Story page "earthquake_2_2"; Next fades its text card and button before the story moves on. */
public final class EarthquakeFact2Step2Fragment extends EnhancedStepFragment {
    public EarthquakeFact2Step2Fragment() {
        super("ENHANCED_EARTHQUAKE_2_2_TITLE", "ENHANCED_EARTHQUAKE_2_2_SUBTITLE", "earthquake_2_2");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View nextButton = view.findViewById(R.id.next_button);
        LayoutBindings views = new LayoutBindings(view, nextButton, LayoutBinding.bind(view.findViewById(R.id.card_view)), null, 0);
        // Wired only after super.onViewCreated has run on the same view.
        nextButton.setOnClickListener(new ClickHandler(21, views, this));
    }
}
