package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs once, when the shelves game's info card has been measured with its new text: a card taller
 * than the room left below its top (y in landscape, where the card still moves there; its own Y in
 * portrait) is cut to that room so it stays on screen; its text scrolls.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final HurricaneShelvesBinding binding;
    public final HurricaneFactShelvesFragment fragment;
    public final float y;
    public final boolean landscape;

    public PreDrawListener(HurricaneShelvesBinding binding, HurricaneFactShelvesFragment fragment, float y, boolean landscape) {
        this.binding = binding;
        this.fragment = fragment;
        this.y = y;
        this.landscape = landscape;
    }

    @Override
    public final boolean onPreDraw() {
        View card = binding.shelfContent;
        card.getViewTreeObserver().removeOnPreDrawListener(this);
        float top = Math.max(0f, landscape ? y : card.getY());
        int room = (int) (binding.root.getHeight() - top - fragment.getResources().getDimension(com.garmerex.arc.hzd.R.dimen.in_between_margin_vertical));
        if (room > 0 && card.getHeight() > room) {
            ViewGroup.LayoutParams params = card.getLayoutParams();
            params.height = room;
            card.setLayoutParams(params);
            return false;
        }
        return true;
    }
}
