/*
 * Diffs LocationItem lists through the given callback and binds each item to an inflated
 * location_item. Binding sets the name and icon through LocationManager and rebuilds one TextView
 * chip per alert. It then shows or hides the alert list and the services rows from the item.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.LocationDetailsActivity;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData;

/**
 * The other (not live) locations of the Locations tab: name, icon, one chip per alert and the EOC
 * services line. A tap opens the location's details, named by its identifier.
 */
public final class LocationsAdapter extends ListAdapter<LocationItem, LocationsAdapter.Holder> {

    public LocationsAdapter(LocationItemDiff diff) {
        super(diff);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item, parent, false);
        return new Holder(LocationItemBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LocationItem item = getItem(position);
        MonitoredLocation location = item.location;
        LocationItemBinding binding = holder.binding;
        Context context = binding.rootView.getContext();
        binding.locationName.setText(LocationManager.getLocationName(context, location));
        binding.locationIcon.setImageResource(LocationManager.getLocationIcon(location));
        // A recycled holder still has the previous item's chips; without this clearing, chips
        // would pile up across binds.
        binding.alertsList.removeAllViews();
        for (AlertCardViewData alert : item.alerts) {
            TextView chip = new TextView(context);
            chip.setText(alert.getAlertName());
            binding.alertsList.addView(chip);
        }
        // With zero alerts the empty container is GONE, so it takes no space.
        binding.alertsList.setVisibility(item.alerts.isEmpty() ? View.GONE : View.VISIBLE);
        // The container and the divider share one flag, so the divider never shows without the
        // services line.
        binding.servicesContainer.setVisibility(item.servicesAvailable ? View.VISIBLE : View.GONE);
        binding.servicesDivider.setVisibility(item.servicesAvailable ? View.VISIBLE : View.GONE);
        binding.rootView.setOnClickListener(view -> {
            Intent intent = new Intent(context, LocationDetailsActivity.class);
            // Only the identifier string travels in the intent, under the key location, not the
            // location object itself.
            intent.putExtra("location", location.getIdentifier());
            context.startActivity(intent);
        });
    }

    /**
     * Keeps the binding so that each bind reaches child views by field, with no lookup per bind.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final LocationItemBinding binding;

        public Holder(LocationItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
