package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dragging in the mini map of a hazard hunt room (kind 0): the mini view follows the finger and
 * the room scrolls to the same place.
 */
public final class PhoneTouchListener implements View.OnTouchListener {
    public final int kind;
    public final EarthquakeFact4Binding binding;
    public final EarthquakeFact4Fragment fragment;

    public PhoneTouchListener(int kind, EarthquakeFact4Binding binding, EarthquakeFact4Fragment fragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float x = event.getX() - this.binding.miniView.getWidth() / 2f;
        this.fragment.moveDivider(x);
        int phoneWidth = this.binding.miniPhone.getWidth();
        if (phoneWidth > 0) {
            int range = this.binding.mainScrollView.getChildAt(0).getWidth();
            this.binding.mainScrollView.scrollTo((int) (this.binding.miniView.getX() * range / phoneWidth), 0);
        }
        return true;
    }
}
