/*
 * Gives the location search screen its views as typed fields, storing what the constructor is
 * given without any lookup.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.lib.views.EmptyStateCardView;

/** Views of fragment_locations_search. */
public final class FragmentLocationsSearchBinding {
    public final FrameLayout rootView;
    public final TextView accessibilityAnnouncement;
    /**
     * containerEmptyState (a NestedScrollView) and emptyStateSearch (the app's EmptyStateCardView)
     * are separate fields, so each can be shown, hidden or filled on its own.
     */
    public final NestedScrollView containerEmptyState;
    public final EmptyStateCardView emptyStateSearch;
    public final ProgressBar progressAddLocation;
    public final RecyclerView recyclerViewSearch;

    /**
     * The six views are stored as given, in parameter order, and none is checked for null.
     */
    public FragmentLocationsSearchBinding(FrameLayout rootView, TextView accessibilityAnnouncement, NestedScrollView containerEmptyState,
            EmptyStateCardView emptyStateSearch, ProgressBar progressAddLocation, RecyclerView recyclerViewSearch) {
        this.rootView = rootView;
        this.accessibilityAnnouncement = accessibilityAnnouncement;
        this.containerEmptyState = containerEmptyState;
        this.emptyStateSearch = emptyStateSearch;
        this.progressAddLocation = progressAddLocation;
        this.recyclerViewSearch = recyclerViewSearch;
    }
}
