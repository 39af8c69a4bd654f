package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.R;

/**
 * Keeps the layout, the two text views, the button (actionButton) and the text container
 * (contentView, looked up in the layout), the views faded out together on the next tap.
 */
public final class AlertRowBinding implements ViewRootHolder {
    public final AppCompatButton actionButton;
    public final View contentView;
    public final ConstraintLayout layout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final int viewType;

    public AlertRowBinding(ConstraintLayout linearLayout, AppCompatButton materialButton, TextView textView, TextView textView2, int viewType) {
        this.viewType = viewType;
        this.layout = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionButton = materialButton;
        this.contentView = ViewFinder.findViewByIdRecursive(R.id.text_container, linearLayout);
    }

    @Override
    public final View getRoot() {
        // Every viewType, including unknown ones, returns the same layout, so viewType never
        // changes the root.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
                return layout;
            default:
                return layout;
        }
    }
}
