/*
 * Holds fixed references to the screen's views, each set once by the constructor and kept in a
 * final field. There is no lookup or logic here, so callers read the fields directly. Two of the
 * fields are nested bindings rather than views, one for the refresh area and one for the toolbar.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.arc.hzd.lib.views.EmptyStateCardView;
import com.garmerex.arc.hzd.lib.views.LinkCtaView;
import com.garmerex.arc.hzd.lib.views.ServicesStickyBannerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

/** The views of fragment_alerts, as AlertsFragment looks them up. */
public final class ShelfViewHolder {
    public final ConstraintLayout root;
    public final RecyclerView alertsList;
    public final ServicesStickyBannerView alertsBanner;
    public final MaterialDivider divider;
    public final EmptyStateCardView emptyState;
    public final MaterialCardView learnAlertsCardView;
    public final LinkCtaView learnAlertsLink;
    public final ProgressBar progressBar;
    /**
     * A nested binding, so its own views are reached through it rather than directly from this
     * holder.
     */
    public final RefreshViewBinding refreshBinding;
    public final MaterialCardView reportIssueCardView;
    public final LinkCtaView reportIssueLink;
    public final Space spaceStickyBanner;
    public final SwipeRefreshLayout swipeContainer;
    public final LayoutToolbarBinding toolbarBinding;

    /**
     * Arguments arrive in the same order as the fields are declared and are stored without null
     * checks, so a missing view shows up only when a caller uses that field.
     */
    public ShelfViewHolder(ConstraintLayout root, RecyclerView alertsList, ServicesStickyBannerView alertsBanner,
                           MaterialDivider divider, EmptyStateCardView emptyState, MaterialCardView learnAlertsCardView,
                           LinkCtaView learnAlertsLink, ProgressBar progressBar, RefreshViewBinding refreshBinding,
                           MaterialCardView reportIssueCardView, LinkCtaView reportIssueLink, Space spaceStickyBanner,
                           SwipeRefreshLayout swipeContainer, LayoutToolbarBinding toolbarBinding) {
        this.root = root;
        this.alertsList = alertsList;
        this.alertsBanner = alertsBanner;
        this.divider = divider;
        this.emptyState = emptyState;
        this.learnAlertsCardView = learnAlertsCardView;
        this.learnAlertsLink = learnAlertsLink;
        this.progressBar = progressBar;
        this.refreshBinding = refreshBinding;
        this.reportIssueCardView = reportIssueCardView;
        this.reportIssueLink = reportIssueLink;
        this.spaceStickyBanner = spaceStickyBanner;
        this.swipeContainer = swipeContainer;
        this.toolbarBinding = toolbarBinding;
    }
}
