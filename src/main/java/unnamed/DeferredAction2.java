package unnamed;

import android.os.Bundle;

/**
 * Kind 0 selects an option in OptionsAdapter. Any other kind advances TornadoShelterFragment with
 * house_id. target must be the type its kind expects, or the cast fails.
 */
public final class DeferredAction2 implements Action {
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
        p10 unit;
        switch (this.kind) {
            default: {
                TornadoShelterFragment tornadoShelterFragment = (TornadoShelterFragment)this.target;
                Bundle bundle = new Bundle();
                bundle.putInt("house_id", this.value);
                tornadoShelterFragment.advanceFact(bundle);
                unit = p10.a;
                break;
            }
            case 0: {
                OptionsAdapter optionsAdapter = (OptionsAdapter)this.target;
                int n = this.value;
                // The index is stored before dispatch and notification, so listeners and observers
                // see the new selection.
                optionsAdapter.selectedIndex = n;
                ((CallbackDispatcher)optionsAdapter.listener).dispatch(n);
                optionsAdapter.observers.notifyChanged();
                unit = p10.a;
            }
        }
        return unit;
    }
}
