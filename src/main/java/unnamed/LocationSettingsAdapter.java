/*
 * Adapts a list of alert locations to a RecyclerView, drawing each as its title and routing taps
 * to a callback. The list is held by reference, so changes to it show only after the caller
 * notifies the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The locations of an alert on its details screen (layout item_alert_location_setting); a tap
 * hands the row's AlertLocationModel to the listener. kind only tells the call sites apart.
 */
public final class LocationSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AlertLocationModel> items;
    public final Function1 listener;
    public final int kind;

    public LocationSettingsAdapter(List<AlertLocationModel> items, Function1 listener, int kind) {
        this.items = items;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_location_setting, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass serves as a holder with no fields
        // of its own.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlertLocationModel model = this.items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(model.title);
        // The lambda captures this bind's model, so a recycled view is rebound with its new row's
        // model before it can be tapped.
        holder.itemView.setOnClickListener(view -> this.listener.invoke(model));
    }
}
