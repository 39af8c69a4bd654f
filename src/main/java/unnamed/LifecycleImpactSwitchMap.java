/*
 * Holds a lookup table indexed by LifecycleImpact ordinal that maps ordinal 0 to case number 1 and
 * leaves every other entry 0.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController;

public abstract class LifecycleImpactSwitchMap {
    public static final int[] $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact;

    static {
        // Sized to the enum's constant count at run time, so every ordinal is a valid index.
        int[] map = new int[SpecialEffectsController.Operation.LifecycleImpact.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact = map;
    }
}
