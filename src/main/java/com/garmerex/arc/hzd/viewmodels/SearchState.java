/*
 * Holds an immutable snapshot of location search state: focus, query, header and fragment mode,
 * progress and empty-state visibility, live-location flags, tip dismissals, results and a
 * searching flag. A three-argument constructor builds the starting value. copy derives new
 * snapshots, with a bit mask choosing per property between the old value and an argument. The
 * collectors in this package update the state flow by calling copy inside compareAndSet loops, and
 * those loops rely on equals to tell whether the state changed underneath them.
 */
package com.garmerex.arc.hzd.viewmodels;

import kotlin.jvm.internal.Intrinsics;
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.FileNameUtils;

public final class SearchState {
    public final boolean searchFocused;

    public final LocationsSearchViewModel.SearchFocusType searchFocusType;

    public final String searchQuery;

    public final boolean headerCollapsed;

    public final LocationsSearchViewModel.FragmentSpec fragmentSpec;

    public final boolean searchProgressVisible;
    public final boolean searchEmptyStateVisible;
    public final boolean liveLocationExists;

    public final LiveLocationManager.EnabledState liveLocationEnabled;

    public final boolean emptyStateZipDismissed;
    public final boolean searchZipTipDismissed;

    public final List searchResults;
    public final boolean isSearching;

    /**
     * Takes every property in declaration order, which is also the order of copy's mask bits,
     * hashCode and equals.
     */
    public SearchState(boolean searchFocused,
            LocationsSearchViewModel.SearchFocusType searchFocusType,
            String searchQuery,
            boolean headerCollapsed,
            LocationsSearchViewModel.FragmentSpec fragmentSpec,
            boolean searchProgressVisible,
            boolean searchEmptyStateVisible,
            boolean liveLocationExists,
            LiveLocationManager.EnabledState liveLocationEnabled,
            boolean emptyStateZipDismissed,
            boolean searchZipTipDismissed,
            List searchResults,
            boolean isSearching) {
        this.searchFocused = searchFocused;
        this.searchFocusType = searchFocusType;
        this.searchQuery = searchQuery;
        this.headerCollapsed = headerCollapsed;
        this.fragmentSpec = fragmentSpec;
        this.searchProgressVisible = searchProgressVisible;
        this.searchEmptyStateVisible = searchEmptyStateVisible;
        this.liveLocationExists = liveLocationExists;
        this.liveLocationEnabled = liveLocationEnabled;
        this.emptyStateZipDismissed = emptyStateZipDismissed;
        this.searchZipTipDismissed = searchZipTipDismissed;
        this.searchResults = searchResults;
        this.isSearching = isSearching;
    }

    /**
     * Builds the starting state: every flag false except the two arguments, focus type SearchTap,
     * no query, PreSearch, Unknown live-location state and an empty result list. Bits 0x80 and
     * 0x200 force liveLocationExists and emptyStateZipDismissed to false whatever was passed. For
     * example, mask 0x80 with (true, true) gives liveLocationExists false and
     * emptyStateZipDismissed true.
     */
    public SearchState(int mask, boolean liveLocationExists, boolean emptyStateZipDismissed) {
        this(false,
                LocationsSearchViewModel.SearchFocusType.SearchTap,
                null,
                false,
                LocationsSearchViewModel.FragmentSpec.PreSearch,
                false,
                false,
                (mask & 0x80) != 0 ? false : liveLocationExists,
                LiveLocationManager.EnabledState.Unknown,
                (mask & 0x200) != 0 ? false : emptyStateZipDismissed,
                false,
                CollectionsKt.emptyList(),
                false);
    }

    /**
     * Copies the state; a set bit in the mask keeps the current value of that property.
     * Without bit 0x2 the focus type becomes {@code AddButton}, without bit 0x400 the zip tip counts as dismissed.
     */
    public static SearchState copy(SearchState state, boolean searchFocused, String searchQuery,
            boolean headerCollapsed, LocationsSearchViewModel.FragmentSpec fragmentSpec,
            boolean searchProgressVisible, boolean searchEmptyStateVisible, boolean liveLocationExists,
            LiveLocationManager.EnabledState liveLocationEnabled, boolean emptyStateZipDismissed,
            List searchResults, boolean isSearching, int mask) {
        // Bits follow declaration order: 0x1 searchFocused, 0x2 searchFocusType, 0x4 searchQuery,
        // 0x8 headerCollapsed, 0x10 fragmentSpec, 0x20 progress, 0x40 empty state, 0x80
        // liveLocationExists, 0x100 liveLocationEnabled, 0x200 emptyStateZipDismissed, 0x400
        // searchZipTipDismissed, 0x800 searchResults and 0x1000 isSearching. Mask 0x1FFF keeps
        // everything; 7935 is that minus 0x100, so only liveLocationEnabled comes from the
        // arguments.
        boolean newSearchFocused = (mask & 1) != 0 ? state.searchFocused : searchFocused;
        // copy has no parameter for the focus type, so a cleared bit can only set AddButton.
        LocationsSearchViewModel.SearchFocusType newSearchFocusType = (mask & 2) != 0
                ? state.searchFocusType : LocationsSearchViewModel.SearchFocusType.AddButton;
        String newSearchQuery = (mask & 4) != 0 ? state.searchQuery : searchQuery;
        boolean newHeaderCollapsed = (mask & 8) != 0 ? state.headerCollapsed : headerCollapsed;
        LocationsSearchViewModel.FragmentSpec newFragmentSpec = (mask & 0x10) != 0 ? state.fragmentSpec : fragmentSpec;
        boolean newSearchProgressVisible = (mask & 0x20) != 0 ? state.searchProgressVisible : searchProgressVisible;
        boolean newSearchEmptyStateVisible = (mask & 0x40) != 0
                ? state.searchEmptyStateVisible : searchEmptyStateVisible;
        boolean newLiveLocationExists = (mask & 0x80) != 0 ? state.liveLocationExists : liveLocationExists;
        LiveLocationManager.EnabledState newLiveLocationEnabled = (mask & 0x100) != 0
                ? state.liveLocationEnabled : liveLocationEnabled;
        boolean newEmptyStateZipDismissed = (mask & 0x200) != 0 ? state.emptyStateZipDismissed : emptyStateZipDismissed;
        // There is no zip-tip parameter either, so a cleared bit always marks the tip dismissed
        // and never undismissed.
        boolean newSearchZipTipDismissed = (mask & 0x400) != 0 ? state.searchZipTipDismissed : true;
        List newSearchResults = (mask & 0x800) != 0 ? state.searchResults : searchResults;
        boolean newIsSearching = (mask & 0x1000) != 0 ? state.isSearching : isSearching;
        return new SearchState(newSearchFocused,
                newSearchFocusType,
                newSearchQuery,
                newHeaderCollapsed,
                newFragmentSpec,
                newSearchProgressVisible,
                newSearchEmptyStateVisible,
                newLiveLocationExists,
                newLiveLocationEnabled,
                newEmptyStateZipDismissed,
                newSearchZipTipDismissed,
                newSearchResults,
                newIsSearching);
    }

    @Override
    public final String toString() {
        // Prints with the label State and every property in declaration order.
        return "State(searchFocused=" + this.searchFocused + ", searchFocusType=" + this.searchFocusType + ", searchQuery=" + this.searchQuery + ", headerCollapsed=" + this.headerCollapsed + ", fragmentSpec=" + this.fragmentSpec + ", searchProgressVisible=" + this.searchProgressVisible + ", searchEmptyStateVisible=" + this.searchEmptyStateVisible + ", liveLocationExists=" + this.liveLocationExists + ", liveLocationEnabled=" + this.liveLocationEnabled + ", emptyStateZipDismissed=" + this.emptyStateZipDismissed + ", searchZipTipDismissed=" + this.searchZipTipDismissed + ", searchResults=" + this.searchResults + ", isSearching=" + this.isSearching + ")";
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(searchFocused) times 31, for example 1231 * 31 = 38161 when
        // focused. It then adds each property in declaration order, with the FileNameUtils helpers
        // receiving the running value and 31 for the booleans.
        int result = Boolean.hashCode(this.searchFocused) * 31;
        // hashCode requires searchFocusType, fragmentSpec, liveLocationEnabled and searchResults
        // to be non-null, since it calls hashCode on them directly; only searchQuery is
        // null-checked.
        int withFocusType = (this.searchFocusType.hashCode() + result) * 31;
        int withHeader = FileNameUtils.combine(
                (withFocusType + (this.searchQuery == null ? 0 : this.searchQuery.hashCode())) * 31, 31,
                this.headerCollapsed);
        int withVisibility = FileNameUtils.combine(FileNameUtils.combine(FileNameUtils.combine(
                (this.fragmentSpec.hashCode() + withHeader) * 31, 31, this.searchProgressVisible), 31,
                this.searchEmptyStateVisible), 31, this.liveLocationExists);
        int withDismissed = FileNameUtils.combine(FileNameUtils.combine(
                (this.liveLocationEnabled.hashCode() + withVisibility) * 31, 31, this.emptyStateZipDismissed), 31,
                this.searchZipTipDismissed);
        int withResults = (withDismissed + this.searchResults.hashCode()) * 31;
        // isSearching is added last with no trailing multiply, so toggling it alone shifts the
        // hash by 6, the gap between 1237 and 1231.
        return Boolean.hashCode(this.isSearching) + withResults;
    }

    @Override
    public final boolean equals(Object other) {
        // Enums are compared by identity; the query and results go through Intrinsics.areEqual, matching the null
        // handling in hashCode.
        if (this == other) return true;
        // Null and objects of any other type are unequal.
        if (!(other instanceof SearchState)) return false;

        SearchState state = (SearchState) other;
        if (this.searchFocused != state.searchFocused) return false;
        if (this.searchFocusType != state.searchFocusType) return false;
        if (!Intrinsics.areEqual(this.searchQuery, state.searchQuery)) return false;
        if (this.headerCollapsed != state.headerCollapsed) return false;
        if (this.fragmentSpec != state.fragmentSpec) return false;
        if (this.searchProgressVisible != state.searchProgressVisible) return false;
        if (this.searchEmptyStateVisible != state.searchEmptyStateVisible) return false;
        if (this.liveLocationExists != state.liveLocationExists) return false;
        if (this.liveLocationEnabled != state.liveLocationEnabled) return false;
        if (this.emptyStateZipDismissed != state.emptyStateZipDismissed) return false;
        if (this.searchZipTipDismissed != state.searchZipTipDismissed) return false;
        // Result lists compare by contents, so a new list with the same elements leaves the state
        // equal, and a compareAndSet expecting the old snapshot still succeeds.
        if (!Intrinsics.areEqual(this.searchResults, state.searchResults)) return false;
        return this.isSearching == state.isSearching;
    }
}
