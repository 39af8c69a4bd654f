/*
 * Resets a FloodFact1Step2Fragment story step: each call clears the fragment's hasStarted flag and
 * enables the children of the bound radio group again, then returns Unit. Every kind, including
 * values outside 0 to 4, takes this same path.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne.FloodFact1Step2Fragment;

public final class StoryResetAction implements Function0<Object> {

    /**
     * Selects a switch branch, but every branch performs the same reset.
     */
    public final int kind;

    /**
     * Fragment whose hasStarted flag is cleared.
     */
    public final FloodFact1Step2Fragment fragment;

    /**
     * Supplies the radioGroup whose children are re-enabled.
     */
    public final FloodFact1Step2Fragment.ViewHolder binding;

    public StoryResetAction(FloodFact1Step2Fragment fragment, FloodFact1Step2Fragment.ViewHolder binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.fragment.hasStarted = false;
                FloodFact1Step2Fragment.setChildrenEnabled(this.binding.radioGroup, true);
                return Unit.INSTANCE;
            case 1:
                this.fragment.hasStarted = false;
                FloodFact1Step2Fragment.setChildrenEnabled(this.binding.radioGroup, true);
                return Unit.INSTANCE;
            case 2:
                this.fragment.hasStarted = false;
                FloodFact1Step2Fragment.setChildrenEnabled(this.binding.radioGroup, true);
                return Unit.INSTANCE;
            case 3:
                this.fragment.hasStarted = false;
                FloodFact1Step2Fragment.setChildrenEnabled(this.binding.radioGroup, true);
                return Unit.INSTANCE;
            case 4:
                this.fragment.hasStarted = false;
                FloodFact1Step2Fragment.setChildrenEnabled(this.binding.radioGroup, true);
                return Unit.INSTANCE;
            default:
                this.fragment.hasStarted = false;
                FloodFact1Step2Fragment.setChildrenEnabled(this.binding.radioGroup, true);
                return Unit.INSTANCE;
        }
    }
}
