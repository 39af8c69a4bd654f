package unnamed;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** The expand/collapse button of a truncated text: runs the toggle, then moves focus to the text. */
public final class ToggleTextClickListener implements View.OnClickListener {
    public final Function0 onToggle;
    public final TextView text;

    public ToggleTextClickListener(Function0 onToggle, TextView text) {
        this.onToggle = onToggle;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        this.onToggle.invoke();
        this.text.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
