package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garmerex.arc.hzd.activities.ModuleListActivity;

/** Headings take a whole row of the module grid; module cards take one column. */
public final class ModuleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ModuleListActivity activity;
    public final GridLayoutManager layoutManager;

    public ModuleSpanSizeLookup(ModuleListActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.moduleAdapter.getItemViewType(position) == 1 ? layoutManager.getSpanCount() : 1;
    }
}
