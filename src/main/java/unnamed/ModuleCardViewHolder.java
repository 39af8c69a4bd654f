/*
 * Holds a module card's bound views and sets up its nested hazard list once, at construction, with
 * a flexbox layout and the holder's own adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

/** A module card with its row of hazard icons. */
public final class ModuleCardViewHolder extends RecyclerView.ViewHolder {
    public final ViewModuleCardBinding binding;
    /**
     * Created with the holder, so each reused card keeps one adapter for its hazard icons across
     * rebinds.
     */
    public final AlertListAdapter hazardsAdapter = new AlertListAdapter();

    public ModuleCardViewHolder(ViewModuleCardBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.recyclerViewLabel.setText(Strings.get("PREPARE_MODULE_LABEL_WILLHELPPREPAREFOR"));
        RecyclerView hazards = binding.relevantHazardsRecyclerView;
        hazards.setLayoutManager(new FlexboxLayoutManager(hazards.getContext()));
        hazards.setAdapter(this.hazardsAdapter);
    }
}
