package unnamed;

import android.animation.Animator;
import android.view.View;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne.FloodFact1Step2Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the flood water has gone down a level: back to six inches (kind 0) the car is back and
 * the water sinks to its six inch height before action runs; back to none (kind 2) the person
 * stands again, the water is hidden and action runs.
 */
public final class FloodAnimationEndListener implements Function0<Unit> {
    public final FloodFact1Step2Fragment.ViewHolder holder;
    public final Function0<?> action;
    public final int kind;

    public FloodAnimationEndListener(FloodFact1Step2Fragment.ViewHolder holder, Function0<?> action, int kind) {
        this.holder = holder;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 0) {
            this.holder.carImage.setVisibility(View.VISIBLE);
            int sixInches = this.holder.root.getResources().getDimensionPixelSize(R.dimen.enhanced_floods_flood_water_6in_height);
            ValueAdapter.playTogether(new Animator[]{ValueAdapter.animateHeight(sixInches, this.holder.waterDepth)}, this.action, 2);
        } else {
            this.holder.greenManImage.setVisibility(View.VISIBLE);
            this.holder.waterDepth.setVisibility(View.INVISIBLE);
            this.holder.waterSurfaceAnime.setVisibility(View.INVISIBLE);
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
