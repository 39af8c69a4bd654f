package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A titled section of the Alerts tab list; its alert cards come from its own adapter. */
public final class AlertSection {
    public final String titleKey;
    public final RecyclerView.Adapter adapter;

    public AlertSection(String titleKey, RecyclerView.Adapter adapter) {
        this.titleKey = titleKey;
        this.adapter = adapter;
    }
}
