/*
 * Holds an immutable snapshot of articles state: six loading flags, the chosen category and
 * section, three article lists plus the raw search response, the search query and searching flag,
 * the selected article, and error display fields. Updates never change a snapshot. Instead, copy
 * builds a new one in which a bit mask decides, property by property, whether the old value or the
 * given argument is used. equals and hashCode cover all seventeen properties, so two snapshots
 * built from the same values compare equal and hash alike.
 */
package com.garmerex.arc.hzd.viewmodels;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import unnamed.Article;
import unnamed.ArticleMeta;
import unnamed.MathUtils;
import unnamed.ResultTitle;
import unnamed.SearchResults;

public final class ArticlesState {
    public final boolean isCategoryLoading;

    public final ResultTitle section;

    public final boolean isSectionLoading;

    public final Article selectedArticle;

    public final boolean isArticleLoading;

    public final List categorizedArticlesInSection;
    public final boolean areCategorizedArticlesInSectionsLoading;

    public final List articlesInSection;
    public final boolean areArticlesInSectionLoading;

    /**
     * Stored independently of the searchedArticles list; nothing in this class keeps the response
     * and the list in step.
     */
    public final SearchResults searchedArticlesResponse;

    public final List searchedArticles;
    public final boolean areSearchedArticlesLoading;

    public final String searchQuery;
    public final boolean isSearching;

    public final ArticleMeta category;

    /**
     * Compared by identity in equals but hashed through hashCode, so two distinct error-state
     * objects make snapshots unequal even if they hash the same.
     */
    public final ZendeskArticlesViewModel.ErrorState errorState;
    public final boolean showErrorToast;

    /**
     * Parameter order differs from field declaration order; the mask bits in copy and the order of
     * hashCode and equals all follow this parameter order.
     */
    public ArticlesState(
            boolean isCategoryLoading,
            boolean isSectionLoading,
            boolean isArticleLoading,
            boolean areCategorizedArticlesInSectionsLoading,
            boolean areArticlesInSectionLoading,
            boolean areSearchedArticlesLoading,
            ArticleMeta category,
            ResultTitle section,
            List categorizedArticlesInSection,
            List articlesInSection,
            SearchResults searchedArticlesResponse,
            List searchedArticles,
            String searchQuery,
            boolean isSearching,
            Article selectedArticle,
            ZendeskArticlesViewModel.ErrorState errorState,
            boolean showErrorToast) {
        this.isCategoryLoading = isCategoryLoading;
        this.isSectionLoading = isSectionLoading;
        this.isArticleLoading = isArticleLoading;
        this.areCategorizedArticlesInSectionsLoading = areCategorizedArticlesInSectionsLoading;
        this.areArticlesInSectionLoading = areArticlesInSectionLoading;
        this.areSearchedArticlesLoading = areSearchedArticlesLoading;
        this.category = category;
        this.section = section;
        this.categorizedArticlesInSection = categorizedArticlesInSection;
        this.articlesInSection = articlesInSection;
        this.searchedArticlesResponse = searchedArticlesResponse;
        this.searchedArticles = searchedArticles;
        this.searchQuery = searchQuery;
        this.isSearching = isSearching;
        this.selectedArticle = selectedArticle;
        this.errorState = errorState;
        this.showErrorToast = showErrorToast;
    }

    /** Copies the state; a set bit in the mask keeps the current value of that property. */
    public static ArticlesState copy(ArticlesState state, boolean isCategoryLoading, boolean isSectionLoading,
            boolean isArticleLoading, boolean areCategorizedArticlesInSectionsLoading,
            boolean areArticlesInSectionLoading, boolean areSearchedArticlesLoading, ArticleMeta category,
            ResultTitle section, ArrayList categorizedArticlesInSection, List articlesInSection,
            SearchResults searchedArticlesResponse, List searchedArticles, String searchQuery, boolean isSearching,
            Article selectedArticle, ZendeskArticlesViewModel.ErrorState errorState, boolean showErrorToast,
            int mask) {
        // Bits follow the constructor parameter order: 0x1 isCategoryLoading through 0x20
        // areSearchedArticlesLoading, then 0x40 category, 0x80 section, 0x100 and 0x200 the two
        // section lists, 0x400 the search response, 0x800 searchedArticles, 0x1000 searchQuery,
        // 0x2000 isSearching, 0x4000 selectedArticle, 0x8000 errorState and 0x10000
        // showErrorToast. For example, mask 0xFFFF keeps every property except showErrorToast,
        // which takes the argument. With mask 0 every argument is used, so all seventeen must
        // carry real values.
        boolean newIsCategoryLoading = (mask & 1) != 0 ? state.isCategoryLoading : isCategoryLoading;
        boolean newIsSectionLoading = (mask & 2) != 0 ? state.isSectionLoading : isSectionLoading;
        boolean newIsArticleLoading = (mask & 4) != 0 ? state.isArticleLoading : isArticleLoading;
        boolean newAreCategorizedLoading = (mask & 8) != 0
                ? state.areCategorizedArticlesInSectionsLoading : areCategorizedArticlesInSectionsLoading;
        boolean newAreArticlesInSectionLoading = (mask & 0x10) != 0
                ? state.areArticlesInSectionLoading : areArticlesInSectionLoading;
        boolean newAreSearchedArticlesLoading = (mask & 0x20) != 0
                ? state.areSearchedArticlesLoading : areSearchedArticlesLoading;
        ArticleMeta newCategory = (mask & 0x40) != 0 ? state.category : category;
        ResultTitle newSection = (mask & 0x80) != 0 ? state.section : section;
        // The parameter is typed ArrayList here while the field is a List, so a caller replacing
        // this list must supply an ArrayList or null.
        List newCategorizedArticlesInSection = (mask & 0x100) != 0
                ? state.categorizedArticlesInSection : categorizedArticlesInSection;
        List newArticlesInSection = (mask & 0x200) != 0 ? state.articlesInSection : articlesInSection;
        SearchResults newSearchedArticlesResponse = (mask & 0x400) != 0
                ? state.searchedArticlesResponse : searchedArticlesResponse;
        List newSearchedArticles = (mask & 0x800) != 0 ? state.searchedArticles : searchedArticles;
        String newSearchQuery = (mask & 0x1000) != 0 ? state.searchQuery : searchQuery;
        boolean newIsSearching = (mask & 0x2000) != 0 ? state.isSearching : isSearching;
        Article newSelectedArticle = (mask & 0x4000) != 0 ? state.selectedArticle : selectedArticle;
        ZendeskArticlesViewModel.ErrorState newErrorState = (mask & 0x8000) != 0 ? state.errorState : errorState;
        boolean newShowErrorToast = (mask & 0x10000) != 0 ? state.showErrorToast : showErrorToast;
        // Arguments whose bit is set are ignored entirely, so placeholders such as false or null
        // are fine in those positions.
        return new ArticlesState(newIsCategoryLoading,
                newIsSectionLoading,
                newIsArticleLoading,
                newAreCategorizedLoading,
                newAreArticlesInSectionLoading,
                newAreSearchedArticlesLoading,
                newCategory,
                newSection,
                newCategorizedArticlesInSection,
                newArticlesInSection,
                newSearchedArticlesResponse,
                newSearchedArticles,
                newSearchQuery,
                newIsSearching,
                newSelectedArticle,
                newErrorState,
                newShowErrorToast);
    }

    @Override
    public final String toString() {
        // Lists every property in constructor order; null values print as the text null through
        // string concatenation.
        return "ArticlesState(isCategoryLoading=" + this.isCategoryLoading + ", isSectionLoading=" + this.isSectionLoading + ", isArticleLoading=" + this.isArticleLoading + ", areCategorizedArticlesInSectionsLoading=" + this.areCategorizedArticlesInSectionsLoading + ", areArticlesInSectionLoading=" + this.areArticlesInSectionLoading + ", areSearchedArticlesLoading=" + this.areSearchedArticlesLoading + ", category=" + this.category + ", section=" + this.section + ", categorizedArticlesInSection=" + this.categorizedArticlesInSection + ", articlesInSection=" + this.articlesInSection + ", searchedArticlesResponse=" + this.searchedArticlesResponse + ", searchedArticles=" + this.searchedArticles + ", searchQuery=" + this.searchQuery + ", isSearching=" + this.isSearching + ", selectedArticle=" + this.selectedArticle + ", errorState=" + this.errorState + ", showErrorToast=" + this.showErrorToast + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the six flags first, starting from Boolean.hashCode(isCategoryLoading) times 31,
        // for example 1237 * 31 = 38347 when it is false. The MathUtils helpers receive the
        // running value and 31 for each later flag.
        int flags = MathUtils.combineBoolean(MathUtils.combineBoolean(MathUtils.combineBoolean(
                MathUtils.combineBoolean(MathUtils.combineBoolean(Boolean.hashCode(this.isCategoryLoading) * 31, 31,
                        this.isSectionLoading), 31, this.isArticleLoading), 31,
                this.areCategorizedArticlesInSectionsLoading), 31, this.areArticlesInSectionLoading), 31,
                this.areSearchedArticlesLoading);
        // A null object adds 0 before the multiplication by 31, in line with equals treating two
        // nulls as equal.
        int withCategory = (flags + (this.category == null ? 0 : this.category.hashCode())) * 31;
        int withSection = (withCategory + (this.section == null ? 0 : this.section.hashCode())) * 31;
        // The three lists and the remaining properties follow in constructor order, so reordering
        // these steps changes every hash without affecting equals.
        int withCategorized = MathUtils.combineHash(this.categorizedArticlesInSection, withSection, 31);
        int withArticles = MathUtils.combineHash(this.articlesInSection, withCategorized, 31);
        int withResponse = (withArticles
                + (this.searchedArticlesResponse == null ? 0 : this.searchedArticlesResponse.hashCode())) * 31;
        int withSearched = MathUtils.combineHash(this.searchedArticles, withResponse, 31);
        int withQuery = MathUtils.combineBoolean(
                (withSearched + (this.searchQuery == null ? 0 : this.searchQuery.hashCode())) * 31, 31,
                this.isSearching);
        int withSelected = (withQuery + (this.selectedArticle == null ? 0 : this.selectedArticle.hashCode())) * 31;
        int withError = (withSelected + (this.errorState == null ? 0 : this.errorState.hashCode())) * 31;
        // The last property is added without a trailing multiply, so flipping only showErrorToast
        // moves the hash by 6, the gap between 1237 for false and 1231 for true.
        return Boolean.hashCode(this.showErrorToast) + withError;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are checked in constructor order; errorState is compared by identity and nullable
        // objects through Intrinsics.areEqual.
        if (this == other) return true;
        // Null and objects of any other type are unequal.
        if (!(other instanceof ArticlesState)) return false;
        ArticlesState state = (ArticlesState) other;
        if (this.isCategoryLoading != state.isCategoryLoading) return false;
        if (this.isSectionLoading != state.isSectionLoading) return false;
        if (this.isArticleLoading != state.isArticleLoading) return false;
        if (this.areCategorizedArticlesInSectionsLoading != state.areCategorizedArticlesInSectionsLoading) return false;
        if (this.areArticlesInSectionLoading != state.areArticlesInSectionLoading) return false;
        if (this.areSearchedArticlesLoading != state.areSearchedArticlesLoading) return false;
        if (!Intrinsics.areEqual(this.category, state.category)) return false;
        if (!Intrinsics.areEqual(this.section, state.section)) return false;
        // Lists compare element by element through their equals, so two different list instances
        // with the same contents are equal.
        if (!Intrinsics.areEqual(this.categorizedArticlesInSection, state.categorizedArticlesInSection)) return false;
        if (!Intrinsics.areEqual(this.articlesInSection, state.articlesInSection)) return false;
        if (!Intrinsics.areEqual(this.searchedArticlesResponse, state.searchedArticlesResponse)) return false;
        if (!Intrinsics.areEqual(this.searchedArticles, state.searchedArticles)) return false;
        if (!Intrinsics.areEqual(this.searchQuery, state.searchQuery)) return false;
        if (this.isSearching != state.isSearching) return false;
        if (!Intrinsics.areEqual(this.selectedArticle, state.selectedArticle)) return false;
        if (this.errorState != state.errorState) return false;
        return this.showErrorToast == state.showErrorToast;
    }
}
