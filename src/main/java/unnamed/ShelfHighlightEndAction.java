package unnamed;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the shelves game's highlight has reached the tapped item (kind 1 landscape, 0
 * portrait): the item shows as selected and accessibility focus moves to the info card.
 */
public final class ShelfHighlightEndAction implements Function0<Unit> {
    public final HurricaneShelvesBinding binding;
    public final ImageView item;
    public final int kind;

    public ShelfHighlightEndAction(HurricaneShelvesBinding binding, ImageView item, int kind) {
        this.binding = binding;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        this.item.setSelected(true);
        // 8 is TYPE_VIEW_FOCUSED.
        this.binding.shelfContent.sendAccessibilityEvent(8);
        return Unit.INSTANCE;
    }
}
