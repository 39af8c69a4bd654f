/*
 * Zero-argument callback that starts one step of the first flood story on its fragment. Selector 0
 * starts the flood, and any other selector animates the water level. Each passes the callback view
 * holder plus a new StoryResetAction built from the fragment and the error view holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne.FloodFact1Step2Fragment;

public final class FloodStoryCallbackInvoker implements Function0<Object> {
    public final FloodFact1Step2Fragment.ViewHolder callback;
    public final FloodFact1Step2Fragment.ViewHolder errorCallback;
    public final FloodFact1Step2Fragment owner;
    public final int selector;

    public FloodStoryCallbackInvoker(FloodFact1Step2Fragment owner, FloodFact1Step2Fragment.ViewHolder callback, FloodFact1Step2Fragment.ViewHolder errorCallback, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                FloodFact1Step2Fragment floodFact1Step2Fragment = this.owner;
                FloodFact1Step2Fragment.ViewHolder pending = this.errorCallback;
                // Selector 0 builds its reset action with kind 5; the other branch uses kind 0.
                StoryResetAction storyResetAction = new StoryResetAction(floodFact1Step2Fragment, pending, 5);
                // The callback holder is what is animated; the error holder only reaches the reset
                // action.
                floodFact1Step2Fragment.startFlood(this.callback, storyResetAction);
                break;
            default:
                FloodFact1Step2Fragment floodFact1Step2Fragment2 = this.owner;
                FloodFact1Step2Fragment.ViewHolder pending2 = this.errorCallback;
                StoryResetAction storyResetAction2 = new StoryResetAction(floodFact1Step2Fragment2, pending2, 0);
                floodFact1Step2Fragment2.animateWaterLevel(this.callback, storyResetAction2);
                break;
        }
        // Always returns Unit, so the result says nothing about how the animation went.
        return Unit.INSTANCE;
    }
}
