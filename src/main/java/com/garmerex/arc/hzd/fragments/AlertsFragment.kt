/*
 * Builds and maintains the alerts tab: it finds the required child views, groups them in a
 * ShelfViewHolder and fills in the toolbar, link cards and refresh handling. Alerts are held in
 * fixed groups that populateAlerts turns into one section per non-empty group, then it reveals the
 * list and cards. A combined LiveData of the cached user and mapped alerts, plus the network state
 * flow, are observed for the lifetime of the view. A separate background lookup decides whether to
 * show the services banner. Every view update goes through the nullable binding, so late coroutine
 * work after the view is destroyed changes nothing.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garmerex.arc.hzd.MainApplication
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView
import com.garmerex.arc.hzd.lib.views.LinkCtaView
import com.garmerex.arc.hzd.lib.views.ServicesStickyBannerView
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AlertCardMapper
import unnamed.AlertGroup
import unnamed.AlertListAdapter
import unnamed.AlertSection
import unnamed.AlertSource
import unnamed.AlertUiUtilsKt
import unnamed.AlertsClickListener
import unnamed.AlertsLiveData
import unnamed.AlertsSourceAction
import unnamed.BaseFragment
import unnamed.BindingHolder
import unnamed.BundleType
import unnamed.CallbackDispatcher2
import unnamed.ClickHandler
import unnamed.EncryptedFileUtils
import unnamed.InsetsPaddingListener
import unnamed.LocationComparator
import unnamed.ObserverAdapter
import unnamed.RefreshViewBinding
import unnamed.ShelfViewHolder
import unnamed.Strings
import unnamed.ViewFinder

class AlertsFragment : BaseFragment(R.layout.fragment_alerts) {

    /**
     * Non-null only between onViewCreated and onDestroyView; every later access goes through
     * binding?.let for that reason.
     */
    @JvmField
    var binding: ShelfViewHolder? = null

    init {
        // Runs once per fragment instance, not on each view recreation.
        trackScreen("Alerts Tab")
    }

    /**
     * Order here is the section order in the list, since populateAlerts filters and maps without
     * re-sorting. Each group starts with an empty list.
     */
    @JvmField
    val alertGroups: List<AlertGroup> = listOf(
        AlertGroup(Strings.getString("ALERTS_LABEL_GROUP_TODAY"), 6, ArrayList()),
        AlertGroup(Strings.getString("ALERTS_LABEL_GROUP_WEEK"), 3, ArrayList()),
        AlertGroup(Strings.getString("ALERTS_LABEL_GROUP_MONTH"), 2, ArrayList()),
        AlertGroup(Strings.getString("ALERTS_LABEL_GROUP_YEAR"), 1, ArrayList()),
        AlertGroup(Strings.getString("ALERTS_LABEL_GROUP_OLDER"), null, ArrayList()),
    )

    // Combines the cached user and the current alerts, updated whenever either source changes
    private val alertsLiveData = AlertsLiveData().apply {
        // Seeded from the current cached values before sources are attached, so it already holds
        // data before either source emits.
        user = UserManager2.getCachedUser()
        alerts = AlertCardMapper.mapper.value ?: emptyList()
        addSource(AlertCardMapper.mapper, ObserverAdapter(0, AlertsSourceAction(this, 0)))
        addSource(UserManager2.userCache, ObserverAdapter(0, AlertsSourceAction(this, 1)))
    }

    /**
     * Clearing binding stops pending coroutines from touching views that no longer exist;
     * lifecycleScope outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up a child by id and casts to the expected type; a missing id throws with its
        // resource name, e.g. "Missing required view with ID: …:id/divider".
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findChildView(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val alertsList: RecyclerView = requireChild(R.id.alerts_list)
        val bannerServices: ServicesStickyBannerView = requireChild(R.id.banner_services)
        // Looked up only to fail early if the layout lacks it; the result is not kept.
        requireChild<LinearLayout>(R.id.bottom_container)
        val divider: MaterialDivider = requireChild(R.id.divider)
        val emptyStateAlerts: EmptyStateCardView = requireChild(R.id.empty_state_alerts)
        val learnAlertsCardView: MaterialCardView = requireChild(R.id.learnAlertsCardView)
        val learnAlertsLink: LinkCtaView = requireChild(R.id.learnAlertsLink)
        val progressBar: ProgressBar = requireChild(R.id.progress_bar)
        val refreshBinding = RefreshViewBinding.bind(requireChild(R.id.refresh_layout))
        val reportIssueCardView: MaterialCardView = requireChild(R.id.reportIssueCardView)
        val reportIssueLink: LinkCtaView = requireChild(R.id.reportIssueLink)
        val spaceStickyBanner: Space = requireChild(R.id.space_sticky_banner)
        val swipeContainer: SwipeRefreshLayout = requireChild(R.id.swipe_container)
        val toolbarBinding = BindingHolder.bindToolbar(requireChild(R.id.toolbar))

        binding = ShelfViewHolder(
            view as ConstraintLayout,
            alertsList,
            bannerServices,
            divider,
            emptyStateAlerts,
            learnAlertsCardView,
            learnAlertsLink,
            progressBar,
            refreshBinding,
            reportIssueCardView,
            reportIssueLink,
            spaceStickyBanner,
            swipeContainer,
            toolbarBinding,
        )

        ViewCompat.setOnApplyWindowInsetsListener(toolbarBinding.root, InsetsPaddingListener(0, 1))
        toolbarBinding.secondView.text = Strings.getString("ALERTS_TAB")
        EncryptedFileUtils.setLanguageButton(toolbarBinding.thirdView)

        // Copied to a local so the null check below holds for the cast to
        // InternetAwareBaseActivity, which throws if the host activity is any other type.
        val activity = activity
        if (activity != null) {
            binding?.let { views ->
                views.alertsBanner.visibility = View.GONE
                // populateAlerts is passed as a function reference so the refresh setup can
                // rebuild the list.
                AlertUiUtilsKt.setupRefresh(
                    ::populateAlerts,
                    views.refreshBinding,
                    views.swipeContainer,
                    activity as InternetAwareBaseActivity,
                )

                views.learnAlertsLink.apply {
                    setTitle(Strings.getString("LEARN_ABOUT_ALERTS_TITLE"))
                    setSubtitle(Strings.getString("LEARN_ABOUT_ALERTS_SUBTITLE"))
                    setClickListener(AlertsClickListener(this@AlertsFragment, 0))
                }

                views.reportIssueLink.apply {
                    setTitle(Strings.getString("REPORT_ISSUE_TITLE"))
                    setSubtitle(Strings.getString("REPORT_ISSUE_SUBTITLE"))
                    setClickListener(AlertsClickListener(this@AlertsFragment, 1))
                }
            }

            // Observing with viewLifecycleOwner ties both observers to the view, so each
            // onViewCreated adds observers that are removed at onDestroyView instead of piling up.
            alertsLiveData.observe(viewLifecycleOwner, ObserverAdapter(0, FragmentCallbackAction(0, this)))
            AlertSource.networkState.asLiveData().observe(viewLifecycleOwner, ObserverAdapter(0, CallbackDispatcher2(3, this)))
        }
    }

    /**
     * Does nothing without an attached activity, and nothing if the view is gone by the time the
     * coroutine runs.
     */
    fun populateAlerts() {
        activity?.let { activity ->
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.let { views ->
                    val alertsList = views.alertsList
                    // Only groups that contain alerts get a section
                    alertsList.adapter = AlertListAdapter(
                        ArrayList(alertGroups.filter { group -> group.alerts.isNotEmpty() }.map { group ->
                            AlertSection(
                                group.title,
                                AlertListAdapter(AlertCardMapper.buildAlertCards(activity, group.alerts, null) as List<AlertCardViewData>),
                            )
                        }),
                        2,
                    )
                    // After the first successful build the progress bar is hidden and the list,
                    // cards and divider are shown; this method never hides them again.
                    views.progressBar.visibility = View.GONE
                    alertsList.visibility = View.VISIBLE
                    views.learnAlertsCardView.visibility = View.VISIBLE
                    views.reportIssueCardView.visibility = View.VISIBLE
                    views.divider.visibility = View.VISIBLE
                }
            }
        }
    }

    // Shows the services banner for the first monitored location that has services
    fun showEocServiceBannerIfRequired() {
        // Checked up front so no background work starts once the banner has been dismissed.
        if (!MainApplication.servicesBannerDismissed) {
            UserManager2.getCachedUser()?.locations?.let { userLocations ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // runCatching also turns a null location, which fails the !! check, into the
                    // onFailure path, which hides the banner.
                    runCatching {
                        // Sorts a copy of the user's locations with LocationComparator(5) and
                        // takes the first whose coordinate lookup returns non-empty data; if none
                        // does, the result is null and the banner is hidden.
                        userLocations.sortedWith(LocationComparator(5)).firstOrNull { location ->
                            BundleType.locationToCoordinates(location!!).data.isNotEmpty()
                        }
                    }.onSuccess { locationWithServices ->
                        if (locationWithServices != null) {
                            // Switches back to Main for the view changes, and binding is rechecked
                            // because the view may have been destroyed during the IO work.
                            withContext(Dispatchers.Main) {
                                binding?.let { views ->
                                    val banner = views.alertsBanner
                                    banner.setViewOnClickListener(
                                        ClickHandler(8, this@AlertsFragment, locationWithServices)
                                    )
                                    banner.setDismissOnClickListener(AlertsClickListener(this@AlertsFragment, 4))
                                    banner.trackView(views.refreshBinding.contentView)
                                    banner.trackView(views.spaceStickyBanner)
                                    // The dismissed flag is read again because the user may
                                    // dismiss the banner while the lookup runs.
                                    banner.visibility =
                                        if (!MainApplication.servicesBannerDismissed) View.VISIBLE else View.GONE
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                binding?.let { views ->
                                    views.alertsBanner.visibility = View.GONE
                                }
                            }
                        }
                    }.onFailure {
                        // Any failure in the lookup hides the banner rather than leaving its
                        // earlier state.
                        withContext(Dispatchers.Main) {
                            binding?.let { views ->
                                views.alertsBanner.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
