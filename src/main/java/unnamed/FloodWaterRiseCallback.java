package unnamed;

import android.view.View;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne.FloodFact1Step2Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the flood water has risen: at twelve inches (kind 0) the car is carried away, at six
 * inches (kind 1) the person is knocked over. Then action runs.
 */
public final class FloodWaterRiseCallback implements Function0<Unit> {
    public final FloodFact1Step2Fragment fragment;
    public final FloodFact1Step2Fragment.ViewHolder holder;
    public final Function0<?> action;
    public final int kind;

    public FloodWaterRiseCallback(FloodFact1Step2Fragment fragment, FloodFact1Step2Fragment.ViewHolder holder, Function0<?> action, int kind) {
        this.fragment = fragment;
        this.holder = holder;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 0) {
            this.holder.carImage.setVisibility(View.INVISIBLE);
        } else {
            this.holder.greenManImage.setVisibility(View.INVISIBLE);
        }
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
