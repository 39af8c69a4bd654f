/*
 * Shows HazardLearnItem entries as story cards in a list. StoryDiffCallback decides which items
 * changed when setStories submits a new list. onCreateViewHolder inflates one card layout per
 * holder, and onBindViewHolder passes the item's hazard data, learning entry and completed flag to
 * that holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.garmerex.arc.hzd.R;

import java.util.List;

public final class LearningStoryAdapter extends ListAdapter<HazardLearnItem, HazardCardViewHolder> {
    /**
     * Always true, since the only constructor sets it; each new holder receives it.
     */
    public final boolean showSubtitle;

    public LearningStoryAdapter() {
        super(new StoryDiffCallback());
        this.showSubtitle = true;
    }

    @Override
    public final HazardCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HazardCardViewHolder(StoryCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_enhanced_learning_story_card, parent, false)), this.showSubtitle);
    }

    @Override
    public final void onBindViewHolder(HazardCardViewHolder holder, int position) {
        HazardLearnItem hazardItem = getItem(position);

        holder.bind(hazardItem.hazardData, hazardItem.learningHazard, hazardItem.completed);
    }

    /** Shows these story cards. */
    public final void setStories(List<HazardLearnItem> stories) {
        submitList(stories);
    }
}
