/*
 * Forwards a click to the fragment's onShelterSelected, passing the bound item and the clicked
 * view's id. Every kind value, whether 0, 1, 2 or any other, takes the same path, so kind does not
 * change the outcome.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final TornadoShelterFragment presenter;
    public final AlertBinding item;

    /**
     * The binding may be null at this point; it is only checked when a click arrives.
     */
    public ItemClickListener(TornadoShelterFragment fragment, AlertBinding binding, int i) {
        this.kind = i;
        this.presenter = fragment;
        this.item = binding;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                TornadoShelterFragment tornadoShelterFragment = presenter;
                AlertBinding alertBinding = item;
                // checkNotNull throws before the fragment is called if the binding is null.
                Intrinsics.checkNotNull(alertBinding);
                tornadoShelterFragment.onShelterSelected(alertBinding, view.getId());
            }
            case 1 -> {
                TornadoShelterFragment tornadoShelterFragment2 = presenter;
                AlertBinding alertBinding2 = item;
                Intrinsics.checkNotNull(alertBinding2);
                tornadoShelterFragment2.onShelterSelected(alertBinding2, view.getId());
            }
            case 2 -> {
                TornadoShelterFragment tornadoShelterFragment3 = presenter;
                AlertBinding alertBinding3 = item;
                Intrinsics.checkNotNull(alertBinding3);
                tornadoShelterFragment3.onShelterSelected(alertBinding3, view.getId());
            }
            default -> {
                TornadoShelterFragment tornadoShelterFragment4 = presenter;
                AlertBinding alertBinding4 = item;
                Intrinsics.checkNotNull(alertBinding4);
                tornadoShelterFragment4.onShelterSelected(alertBinding4, view.getId());
            }
        }
    }
}
