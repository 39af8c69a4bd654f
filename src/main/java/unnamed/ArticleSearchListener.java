/*
 * Handles text events from an articles search box. Submitting text starts a view-model search
 * limited to sectionId. Clearing the text cancels the search, hides the empty-result layout and
 * refills the adapter from the current UI state, with one CategoryRow per categorized article.
 * Both callbacks return false, so SearchView keeps its default handling.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.SearchView;

import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;
import com.garmerex.arc.hzd.viewmodels.ArticlesState;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ArticleSearchListener implements SearchView.OnQueryTextListener
{

    public final ZendeskArticlesActivity activity;
    public final ActivityImSafeBinding emptyBinding;
    public final long sectionId;
    public final ArticlesHeaderBinding searchBinding;

    public ArticleSearchListener(final ArticlesHeaderBinding searchBinding, final ZendeskArticlesActivity activity, final long sectionId, final ActivityImSafeBinding emptyBinding) {
        this.searchBinding = searchBinding;
        this.activity = activity;
        this.sectionId = sectionId;
        this.emptyBinding = emptyBinding;
    }

    @Override
    public final boolean onQueryTextChange(final String s) {
        // Typing non-empty text does nothing here; only an empty or null query resets the list.
        if (s != null && s.length() != 0) {
            return false;
        }
        ((SearchView)this.searchBinding.searchView).post(new SearchViewRunnable(0, this.searchBinding));
        this.activity.getViewModel().clearSearch();
        ((LinearLayout)this.emptyBinding.emptyLayout).setVisibility(8);
        final ZendeskArticlesActivity activity = this.activity;
        final MixedItemAdapter articlesAdapter = activity.adapter;
        final Iterable iterable = ((ArticlesState)activity.getViewModel().getUiState().getValue()).categorizedArticlesInSection;
        // The size of the state list sets the initial capacity, with 10 used when the iterable is
        // not a Collection.
        final ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (final ArticleState category : (Iterable<ArticleState>)iterable) {
            destination.add(new CategoryRow(category));
        }
        articlesAdapter.submitList(destination);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(final String s) {
        ((SearchView)this.searchBinding.searchView).post(new SearchViewRunnable(0, this.searchBinding));
        final ZendeskArticlesActivity activity = this.activity;
        activity.getViewModel().search(activity, s, this.sectionId);
        return false;
    }
}
