/*
 * Collapses an expanded story panel back into place: it turns item interaction back on, hides two
 * views, restores the panel's size and position, scrolls its container to the top, moves
 * accessibility focus, and finally asks the fragment to check for completion.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import android.view.View;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree.FloodFact3Step2Fragment;

public final class CollapseStoryAction implements Function0 {

    @Override
    public final Object invoke() {
        fragment.setItemsInteractive(true);
        firstView.setVisibility(8);
        secondView.setVisibility(8);

        // -2 is WRAP_CONTENT; editing the params object in place only takes effect after
        // requestLayout.
        binding.panel.getLayoutParams().height = -2;
        binding.panel.requestLayout();

        binding.panel.setY(binding.topAnchor.getBottom());

        binding.scrollContainer.setScrollY(0);
        binding.panel.setX(offsetX);

        binding.focusTarget.sendAccessibilityEvent(8);

        // Runs after the reset so the check sees the collapsed layout.
        fragment.completeIfAllItemsVisible(binding);
        return Unit.INSTANCE;
    }

    public final FloodFact3Step2Fragment fragment;
    public final View firstView;
    public final View secondView;
    public final FloodFact3Step2Views binding;
    public final float offsetX;

    public CollapseStoryAction(
            float offsetX,
            FloodFact3Step2Views binding,
            View firstView,
            View secondView,
            FloodFact3Step2Fragment fragment) {
        this.fragment = fragment;
        this.firstView = firstView;
        this.secondView = secondView;
        this.binding = binding;
        this.offsetX = offsetX;
    }
}
