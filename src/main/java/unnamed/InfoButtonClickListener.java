package unnamed;

import android.view.View;

import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyOne.EarthquakeFact1AnimationFragment;

/** The info button of an earthquake animation page: shows the page's text in the info dialog again. */
public final class InfoButtonClickListener implements View.OnClickListener {
    public final EarthquakeFact1AnimationFragment fragment;
    public final EarthquakeViewHolder binding;
    public final String title;
    public final String paragraph;

    public InfoButtonClickListener(EarthquakeFact1AnimationFragment fragment, EarthquakeViewHolder binding, String title, String paragraph) {
        this.fragment = fragment;
        this.binding = binding;
        this.title = title;
        this.paragraph = paragraph;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showInfoDialog(this.binding, this.title, this.paragraph);
    }
}
