package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The shelter list: one row per Shelter with the facility's name and address. Its earlier modes 0
 * (info links) and 1 (shelters grouped by state) are kept in ShelterAdapterLibraryCopy.
 */
public final class ShelterAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /** The click handler of ShelterListFragment; a tap on a row passes it the row's Shelter. */
    public final Object listener;

    public ShelterAdapter(Function1<? super Shelter, Unit> onShelterClicked) {
        super(new ItemCallback(10));
        this.listener = onShelterClicked;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Shelter shelter = (Shelter) this.getItem(position);
        final EOCFacilitiesData facility = shelter.facility;
        ((TextView) holder.itemView.findViewById(R.id.shelter_name)).setText(facility.getName());
        ((TextView) holder.itemView.findViewById(R.id.shelter_address)).setText(facility.getDisplayAddress());
        holder.itemView.setOnClickListener(v -> ((Function1<? super Shelter, Unit>) this.listener).invoke(shelter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shelter, parent, false)) { };
    }
}
