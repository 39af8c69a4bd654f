/*
 * Packs one of two deferred UI actions into a Function0 so it can be handed around and run later.
 * The kind field picks the action, and target is cast to the matching type only when invoke runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.Bundle;

public final class DeferredAction2 implements Function0<Object> {
    public final int kind;
    public final Object target;
    public final int value;
    public DeferredAction2(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object unit;
        // Kind 0 treats target as an OptionsAdapter: it stores value as the selected index, passes
        // it to the listener, then reports the data as changed. Any other kind puts value under
        // house_id in a new Bundle and hands it to a TornadoShelterFragment's advanceFact.
        switch (this.kind) {
            default: {
                TornadoShelterFragment tornadoShelterFragment = (TornadoShelterFragment)this.target;
                Bundle bundle = new Bundle();
                bundle.putInt("house_id", this.value);
                tornadoShelterFragment.advanceFact(bundle);
                unit = Unit.INSTANCE;
                break;
            }
            case 0: {
                OptionsAdapter optionsAdapter = (OptionsAdapter)this.target;
                int n = this.value;
                optionsAdapter.selectedIndex = n;
                optionsAdapter.listener.invoke(n);
                optionsAdapter.notifyDataSetChanged();
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }
}
