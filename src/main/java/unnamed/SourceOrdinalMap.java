/*
 * Builds a table from ModifyLocationFragment.Source ordinals to small integers, filled once when
 * the class loads.
 */
package unnamed;

import com.garmerex.arc.hzd.fragments.ModifyLocationFragment;

public abstract class SourceOrdinalMap {
    public static final int[] $SwitchMap$com$cube$arc$hzd$fragments$ModifyLocationFragment$Source;

    // Maps Source ordinals to switch case labels
    static {
        // Sized by the number of Source constants, so unset slots hold 0.
        int[] map = new int[ModifyLocationFragment.Source.values().length];
        try {
            // If the Source constant is absent at run time, NoSuchFieldError is caught and that
            // slot stays 0 instead of failing class loading.
            ModifyLocationFragment.Source source = ModifyLocationFragment.Source.ADD_OTHER;
            // Slot 2 gets 1, slot 1 gets 2 and slot 0 gets 3.
            map[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModifyLocationFragment.Source source = ModifyLocationFragment.Source.ADD_OTHER;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModifyLocationFragment.Source source = ModifyLocationFragment.Source.ADD_OTHER;
            map[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cube$arc$hzd$fragments$ModifyLocationFragment$Source = map;
    }
}
