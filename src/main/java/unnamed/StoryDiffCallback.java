package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Story cards are the same card when they show the same learning hazard. */
public final class StoryDiffCallback extends DiffUtil.ItemCallback<HazardLearnItem> {
    @Override
    public boolean areItemsTheSame(HazardLearnItem oldItem, HazardLearnItem newItem) {
        return oldItem.learningHazard == newItem.learningHazard;
    }

    @Override
    public boolean areContentsTheSame(HazardLearnItem oldItem, HazardLearnItem newItem) {
        return oldItem.equals(newItem);
    }
}
