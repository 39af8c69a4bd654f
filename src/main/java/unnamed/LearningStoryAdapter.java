package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garmerex.arc.hzd.R;

/**
 * Story cards are diffed with StoryDiffCallback. The subtitle is always shown because showSubtitle
 * is fixed to true.
 */
public final class LearningStoryAdapter extends ArticlesAdapter {
    public final boolean showSubtitle;

    public LearningStoryAdapter() {
        super(new StoryDiffCallback());
        this.showSubtitle = true;
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated without attaching it to the parent, since RecyclerView attaches
        // holder views itself.
        return new HazardCardViewHolder(EarthquakeViews.create(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_enhanced_learning_story_card, parent, false)), this.showSubtitle);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Every holder must come from onCreateViewHolder and every item must be a HazardItem, or a
        // ClassCastException is thrown.
        HazardCardViewHolder cardHolder = (HazardCardViewHolder) holder;
        Object item = getItem(position);
        HazardItem hazardItem = (HazardItem) item;

        cardHolder.bind(hazardItem.hazardData, hazardItem.learningHazard, hazardItem.story);
    }
}
