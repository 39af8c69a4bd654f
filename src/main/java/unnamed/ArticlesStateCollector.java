/*
 * Maps one articles state snapshot onto the activity's header, error card, search widgets, scroll
 * container and list adapter each time emit is called. The state's flags are first reduced to
 * three booleans for the error card, the search title container and the content. Views are then
 * updated in a fixed order: header, error card text and focus, optional snackbar, container
 * visibility, and finally the adapter list. Search mode builds result items from the searched
 * articles. Browse mode chooses category or section rows from the intent extras "category_id" and
 * "section_id", and pads with placeholder rows while loading or empty.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView;
import com.garmerex.arc.hzd.viewmodels.ArticlesState;
import com.garmerex.arc.hzd.viewmodels.ZendeskArticlesViewModel;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Renders each ArticlesState passed to emit onto the activity's views. Visibility values are the
 * Android constants 0 for VISIBLE and 8 for GONE.
 */
public final class ArticlesStateCollector implements FlowCollector<Object> {
    public final ZendeskArticlesActivity activity;

    public ArticlesStateCollector(ZendeskArticlesActivity zendeskArticlesActivity) {
        this.activity = zendeskArticlesActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        final ArticlesState articlesState = (ArticlesState) value;
        ZendeskArticlesViewModel.ErrorState errorState = articlesState.errorState;
        final ArticleMeta articleMeta = articlesState.category;
        List<ArticleState> categorizedArticles = articlesState.categorizedArticlesInSection;
        boolean categorizedLoading = articlesState.areCategorizedArticlesInSectionsLoading;
        List<Article> searchedArticles = articlesState.searchedArticles;
        boolean showErrorToast = articlesState.showErrorToast;
        boolean isSearching = articlesState.isSearching;
        boolean searchLoading = articlesState.areSearchedArticlesLoading;
        // The error card shows only when there is an error state, no toast is requested, and none
        // of the five loading flags is set. For example, an error state with searchLoading true
        // hides the card, so a loading list is not covered.
        boolean showErrorCard = (errorState == null || showErrorToast || articlesState.isCategoryLoading || articlesState.isSectionLoading || categorizedLoading || searchLoading) ? false : true;
        // The search title container shows only while searching with no error, and only while
        // loading or with at least one result. When loading ends with an empty list it hides, and
        // the empty state card below takes its place.
        boolean showSearchContainer = (errorState != null || !isSearching || (!searchLoading && searchedArticles.isEmpty())) ? false : true;
        // Content visibility follows the list that the current mode displays; both lists are
        // dereferenced here without a null check, so the state must supply them.
        boolean showContent = isSearching ? !searchedArticles.isEmpty() : !categorizedArticles.isEmpty();
        final ZendeskArticlesActivity zendeskArticlesActivity = this.activity;
        ActivityImSafeBinding binding = zendeskArticlesActivity.binding;
        final MixedItemAdapter articlesAdapter = zendeskArticlesActivity.adapter;
        ArticlesHeaderBinding articlesHeaderBinding = (ArticlesHeaderBinding) binding.header;
        TextView textView = articlesHeaderBinding.title;
        String title;
        // The category title wins over the section title. Only the section branch falls back to an
        // empty string; the category branch has no such fallback.
        if (articleMeta != null) {
            title = articleMeta.getTitle();
        } else {
            ResultTitle resultTitle = articlesState.section;
            title = null;
            if (resultTitle != null) {
                title = resultTitle.getTitle();
            }
            if (title == null) {
                title = "";
            }
        }
        textView.setText(title);
        MaterialCardView materialCardView = (MaterialCardView) articlesHeaderBinding.headerCard;
        CharSequence text = textView.getText();
        // The header card defaults to GONE. It becomes VISIBLE only when a category is present
        // with id -1 and its title came out empty.
        int headerVisibility = 8;
        if (text.length() == 0 && articleMeta != null && articleMeta.getId() == -1) {
            headerVisibility = 0;
        }
        materialCardView.setVisibility(headerVisibility);
        EmptyStateCardView emptyStateCardView = (EmptyStateCardView) binding.errorView;
        emptyStateCardView.setVisibility(showErrorCard ? 0 : 8);
        String errorTitle;
        if (errorState != null) {
            errorTitle = errorState.getTitleKey();
        } else {
            errorTitle = null;
        }
        // A missing error state or key collapses to "" before lookup, so Strings.get always
        // receives a non-null key, even while the card is hidden.
        if (errorTitle == null) {
            errorTitle = "";
        }
        emptyStateCardView.setTitle(Strings.get(errorTitle));
        String errorDescription;
        if (errorState != null) {
            errorDescription = errorState.getDescriptionKey();
        } else {
            errorDescription = null;
        }
        if (errorDescription == null) {
            errorDescription = "";
        }
        emptyStateCardView.setDescription(Strings.get(errorDescription));
        // Moves focus to the shown error card and sends event type 8, which is
        // AccessibilityEvent.TYPE_VIEW_FOCUSED. This runs on every emission in which the card is
        // shown.
        if (showErrorCard) {
            emptyStateCardView.requestFocus();
            emptyStateCardView.sendAccessibilityEvent(8);
        }
        // A snackbar needs both the toast flag and an error state, and one is shown on each
        // emission that carries both.
        if (showErrorToast && errorState != null) {
            AlertUiUtilsKt.showSnackbar(zendeskArticlesActivity, Strings.get(errorState.getMessageKey()), errorState.getMessageStyle(), null, 24);
        }
        ((NestedScrollView) binding.scrollView).setVisibility(showContent ? 0 : 8);
        ((LinearLayout) binding.searchTitleContainer).setVisibility(showSearchContainer ? 0 : 8);
        // A single shared loading row, appended once after search results and repeated four times
        // as section placeholders.
        final PlaceholderItem placeholderItem = PlaceholderItem.INSTANCE;
        if (isSearching) {
            final ActivityImSafeBinding searchBinding = zendeskArticlesActivity.binding;
            EmptyStateCardView retryCard = (EmptyStateCardView) searchBinding.errorView;
            String retryText = Strings.get("GENERAL_TRY_AGAIN_BUTTON");
            // The retry button is rebound on each emission with an action that captures this
            // call's state, so a retry acts on the latest snapshot.
            SearchRetryAction retryAction = new SearchRetryAction(searchBinding, zendeskArticlesActivity, articlesState, 7);
            retryCard.setButton(retryText, -1, retryAction);
            EmptyStateCardView searchEmptyState = (EmptyStateCardView) searchBinding.emptyState;
            String query = articlesState.searchQuery;
            SearchResults searchResults = articlesState.searchedArticlesResponse;
            // The empty search card shows only after loading ends with no results and no error,
            // which is the case where showSearchContainer hid the title container.
            boolean showSearchEmpty = !searchLoading && searchedArticles.isEmpty() && errorState == null;
            searchEmptyState.setVisibility(showSearchEmpty ? 0 : 8);
            // A null query becomes "" before it is substituted into the empty title and stored in
            // each result item.
            if (query == null) {
                query = "";
            }
            searchEmptyState.setTitle(Strings.format("ZENDESK_ARTICLES_SEARCH_EMPTY_TITLE", new Pair("QUERY", query)));
            searchEmptyState.setDescription(Strings.get("ZENDESK_ARTICLES_SEARCH_EMPTY_DESCRIPTION"));
            TextView resultsTitle = searchBinding.searchSubtitle;
            String resultsText;
            // A count of 1 selects the singular string. Any other count, including 0 when the
            // response is null, selects the plural one; for example, a count of 3 gives the plural
            // key with COUNT "3".
            if ((searchResults != null ? searchResults.getCount() : 0) == 1) {
                int count = searchResults != null ? searchResults.getCount() : 0;
                Pair[] countPairs = new Pair[1];
                String countText = String.valueOf(count);
                countPairs[0] = new Pair("COUNT", countText);
                resultsText = Strings.format("ZENDESK_ARTICLES_SEARCH_RESULTS_TITLE_SINGULAR", countPairs);
            } else {
                int count = searchResults != null ? searchResults.getCount() : 0;
                Pair[] countPairs = new Pair[1];
                String countText = String.valueOf(count);
                countPairs[0] = new Pair("COUNT", countText);
                resultsText = Strings.format("ZENDESK_ARTICLES_SEARCH_RESULTS_TITLE_PLURAL", countPairs);
            }
            resultsTitle.setText(resultsText);
            // collectionSizeOrDefault presizes the list to the article count, or to 10 for an
            // iterable that is not a Collection.
            ArrayList searchItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(searchedArticles, 10));
            for (Article article : searchedArticles) {
                // Each item carries the response's total count, or the number of loaded articles
                // when there is no response, so this value can exceed searchedArticles.size().
                int resultCount = searchResults != null ? searchResults.getCount() : searchedArticles.size();
                searchItems.add(new ArticleSearchResultItem(resultCount, query, article));
            }
            // While loading, or while a toast error is up, one placeholder row is appended after
            // any results already loaded.
            if (!searchLoading && !showErrorToast) {
                articlesAdapter.submitList(searchItems);
            } else {
                articlesAdapter.submitList(CollectionsKt.plus((java.util.Collection) searchItems, (Iterable) CollectionsKt.listOf(placeholderItem)));
            }
        } else {
            final ActivityImSafeBinding browseBinding = zendeskArticlesActivity.binding;
            // Intent extras choose the browse mode, with -1 meaning absent, and category takes
            // precedence over section. When both are -1, the adapter keeps its previous list.
            long categoryId = zendeskArticlesActivity.getIntent().getLongExtra("category_id", -1);
            long sectionId = zendeskArticlesActivity.getIntent().getLongExtra("section_id", -1);
            ((EmptyStateCardView) browseBinding.emptyState).setVisibility(8);
            ((EmptyStateCardView) browseBinding.errorView).setButton(Strings.get("GENERAL_TRY_AGAIN_BUTTON"), -1, new BrowseRetryAction(12, browseBinding, zendeskArticlesActivity));
            if (categoryId != -1) {
                ArrayList categoryItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(categorizedArticles, 10));
                for (ArticleState articleState : categorizedArticles) {
                    categoryItems.add(new CategoryRow(articleState));
                }
                // When still loading or empty, two category placeholders are appended, so a
                // finished but empty category still shows two placeholder rows instead of an empty
                // list.
                if (!categorizedLoading && !categoryItems.isEmpty()) {
                    articlesAdapter.submitList(categoryItems);
                } else {
                    ArrayList placeholders = new ArrayList(2);
                    for (int index = 0; index < 2; index++) {
                        placeholders.add(CategoryPlaceholderItem.INSTANCE);
                    }
                    articlesAdapter.submitList(CollectionsKt.plus((java.util.Collection) categoryItems, (Iterable) placeholders));
                }
            } else if (sectionId != -1) {
                List<Article> sectionArticles = articlesState.articlesInSection;
                ArrayList sectionItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionArticles, 10));
                for (Article article : sectionArticles) {
                    sectionItems.add(new ArticlesInSectionItem(article));
                }
                // Sections follow the same rule as categories but pad with four placeholder rows.
                if (!articlesState.areArticlesInSectionLoading && !sectionItems.isEmpty()) {
                    articlesAdapter.submitList(sectionItems);
                } else {
                    ArrayList placeholders = new ArrayList(4);
                    for (int index = 0; index < 4; index++) {
                        placeholders.add(placeholderItem);
                    }
                    articlesAdapter.submitList(CollectionsKt.plus((java.util.Collection) sectionItems, (Iterable) placeholders));
                }
            }
        }
        // Returns at once without suspending, so the continuation is never used.
        return Unit.INSTANCE;
    }
}
