/*
 * Builds the Locations tab by looking up every view of the inflated layout into a hand-made
 * LocationsPresearchBinding, then filling its labels from Strings and wiring its buttons to an
 * activity-scoped LocationsPresearchViewModel. Once the views are ready, it collects the view
 * model's state through PresearchStateCollector on the view lifecycle, so updates start only after
 * the binding exists. The binding lives only between onViewCreated and onDestroyView, while the
 * adapter lives as long as the fragment. updateLiveLocationCard lets other code push a live
 * location into the card, and it is dropped when no view exists.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView
import com.garmerex.arc.hzd.lib.views.UrgentInfoCardView
import com.garmerex.arc.hzd.lib.views.locationcard.LiveLocationCardView
import com.garmerex.arc.hzd.viewmodels.LocationsPresearchViewModel
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import unnamed.AccessibilityDelegateAdapter
import unnamed.BaseFragment
import unnamed.FeedbackRequestBinding
import unnamed.LocationItem
import unnamed.LocationItemDiff
import unnamed.LocationsAdapter
import unnamed.LocationsPresearchBinding
import unnamed.NonRegisteredUserBinding
import unnamed.RefreshViewBinding
import unnamed.SpacingItemDecoration
import unnamed.Strings
import unnamed.UserResearchBinding
import unnamed.ViewActionListener
import unnamed.ViewFinder
import unnamed.setupRefresh

class LocationsPresearchFragment : BaseFragment(R.layout.fragment_locations_presearch) {
    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance, and it
     * survives this fragment's view being recreated.
     */
    private val viewModelDelegate = activityViewModels<LocationsPresearchViewModel>()

    /**
     * Resolves the delegate on each access, which needs the fragment to be attached to an
     * activity.
     */
    val viewModel: LocationsPresearchViewModel
        get() = viewModelDelegate.value

    /**
     * Non-null only from onViewCreated until onDestroyView, so code outside onViewCreated must
     * reach views through a null check.
     */
    @JvmField var binding: LocationsPresearchBinding? = null

    /**
     * Created once per fragment and reattached to each new RecyclerView in onViewCreated, so its
     * list outlives a view recreation.
     */
    @JvmField val adapter: LocationsAdapter =
        LocationsAdapter(LocationItemDiff.DEFAULT)

    init {
        // Set at construction, so it is already in place before any lifecycle callback of
        // BaseFragment runs.
        screenName = "Locations Tab"
    }

    /**
     * Order matters: the binding is built first, labels and listeners are applied to it, and state
     * collection starts last so every emission finds populated views.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Returns Nothing, so it can sit on the right of an elvis operator; the message carries
        // the full resource name of the missing id rather than its number.
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // Looks up every view of the layout, failing on the first one that is missing
        val addLocationButton = ViewFinder.findChild(R.id.button_add_location, view) as MaterialButton?
            ?: missingView(view, R.id.button_add_location)
        // The scroll container and the spacer views are only checked for presence and are not
        // kept.
        if ((ViewFinder.findChild(R.id.container_content, view) as NestedScrollView?) == null) {
            missingView(view, R.id.container_content)
        }
        val containerStickyButton = ViewFinder.findChild(R.id.container_sticky_button, view) as LinearLayout?
            ?: missingView(view, R.id.container_sticky_button)
        val emptyStateLocations = ViewFinder.findChild(R.id.empty_state_locations, view) as EmptyStateCardView?
            ?: missingView(view, R.id.empty_state_locations)

        // The close button, title and spacer ids also appear under the user research view, so
        // their lookups start from feedbackRoot to get this card's children and not the other
        // card's.
        val feedbackRoot = ViewFinder.findChild(R.id.feedback_request_view, view)
            ?: missingView(view, R.id.feedback_request_view)
        val feedbackClose = ViewFinder.findChild(R.id.close_button, feedbackRoot) as ImageButton?
            ?: missingView(feedbackRoot, R.id.close_button)
        if (ViewFinder.findChild(R.id.space_sticky_feedback, feedbackRoot) == null) {
            missingView(feedbackRoot, R.id.space_sticky_feedback)
        }
        val feedbackSubtitle = ViewFinder.findChild(R.id.subtitle, feedbackRoot) as TextView?
            ?: missingView(feedbackRoot, R.id.subtitle)
        val feedbackThumbDown = ViewFinder.findChild(R.id.thumb_down_button, feedbackRoot) as ImageButton?
            ?: missingView(feedbackRoot, R.id.thumb_down_button)
        val feedbackThumbUp = ViewFinder.findChild(R.id.thumb_up_button, feedbackRoot) as ImageButton?
            ?: missingView(feedbackRoot, R.id.thumb_up_button)
        val feedbackTitle = ViewFinder.findChild(R.id.title, feedbackRoot) as TextView?
            ?: missingView(feedbackRoot, R.id.title)
        // The root cast throws ClassCastException if the layout makes this view anything other
        // than a LinearLayout; the last argument is passed through as given.
        val feedbackBinding = FeedbackRequestBinding(
            feedbackRoot as LinearLayout,
            feedbackClose,
            feedbackSubtitle,
            feedbackThumbDown,
            feedbackThumbUp,
            feedbackTitle,
            11,
        )

        val liveLocationCard = ViewFinder.findChild(R.id.live_location_card, view) as LiveLocationCardView?
            ?: missingView(view, R.id.live_location_card)

        val nonRegisteredRoot = ViewFinder.findChild(R.id.non_registered_user_view, view)
            ?: missingView(view, R.id.non_registered_user_view)
        val nonRegisteredHeader = ViewFinder.findChild(R.id.header, nonRegisteredRoot) as TextView?
            ?: missingView(nonRegisteredRoot, R.id.header)
        val nonRegisteredMessage = ViewFinder.findChild(R.id.message, nonRegisteredRoot) as TextView?
            ?: missingView(nonRegisteredRoot, R.id.message)
        val nonRegisteredBinding = NonRegisteredUserBinding(
            nonRegisteredRoot as LinearLayout,
            nonRegisteredHeader,
            nonRegisteredMessage,
            0,
        )

        val otherLocationsRecycler = ViewFinder.findChild(R.id.other_locations_recycler_view, view) as RecyclerView?
            ?: missingView(view, R.id.other_locations_recycler_view)
        // The refresh subview is bound through RefreshViewBinding.bind instead of being checked
        // field by field here.
        val refreshRoot = ViewFinder.findChild(R.id.refresh_layout, view)
            ?: missingView(view, R.id.refresh_layout)
        val refreshBinding = RefreshViewBinding.bind(refreshRoot)
        if ((ViewFinder.findChild(R.id.space_sticky, view) as Space?) == null) {
            missingView(view, R.id.space_sticky)
        }
        // The fragment's root view must itself be the SwipeRefreshLayout, or this cast throws.
        val swipeRefresh = view as SwipeRefreshLayout
        val textLiveLocationRecommended = ViewFinder.findChild(R.id.text_live_location_recommended, view) as TextView?
            ?: missingView(view, R.id.text_live_location_recommended)
        val textLiveLocationHeader = ViewFinder.findChild(R.id.text_live_location_section_header, view) as TextView?
            ?: missingView(view, R.id.text_live_location_section_header)
        val urgentInfoBannerView = ViewFinder.findChild(R.id.urgent_info_banner_view, view) as UrgentInfoCardView?
            ?: missingView(view, R.id.urgent_info_banner_view)

        // Searched from its own root for the same reason as the feedback card, since it shares ids
        // with it.
        val userResearchRoot = ViewFinder.findChild(R.id.user_research_view, view)
            ?: missingView(view, R.id.user_research_view)
        val userResearchClose = ViewFinder.findChild(R.id.close_button, userResearchRoot) as ImageButton?
            ?: missingView(userResearchRoot, R.id.close_button)
        val userResearchSignUp = ViewFinder.findChild(R.id.sign_up_button, userResearchRoot) as Button?
            ?: missingView(userResearchRoot, R.id.sign_up_button)
        if (ViewFinder.findChild(R.id.space_sticky_feedback, userResearchRoot) == null) {
            missingView(userResearchRoot, R.id.space_sticky_feedback)
        }
        val userResearchTitle = ViewFinder.findChild(R.id.title, userResearchRoot) as TextView?
            ?: missingView(userResearchRoot, R.id.title)
        val userResearchBinding = UserResearchBinding(
            userResearchRoot as LinearLayout,
            userResearchClose,
            userResearchSignUp,
            userResearchTitle,
            17,
        )

        val viewDividerLiveLocations = ViewFinder.findChild(R.id.view_divider_live_locations, view)
            ?: missingView(view, R.id.view_divider_live_locations)
        val viewDividerUrgentInfoBanner = ViewFinder.findChild(R.id.view_divider_urgent_info_banner, view)
            ?: missingView(view, R.id.view_divider_urgent_info_banner)

        binding = LocationsPresearchBinding(
            swipeRefresh,
            addLocationButton,
            containerStickyButton,
            emptyStateLocations,
            feedbackBinding,
            liveLocationCard,
            nonRegisteredBinding,
            otherLocationsRecycler,
            refreshBinding,
            swipeRefresh,
            textLiveLocationRecommended,
            textLiveLocationHeader,
            urgentInfoBannerView,
            userResearchBinding,
            viewDividerLiveLocations,
            viewDividerUrgentInfoBanner,
        )
        // A non-null local copy of the field just assigned, so the rest of the method needs no
        // null checks.
        val binding = binding ?: return
        // Without an activity, the method returns with the binding set but no labels, listeners or
        // state collection; the cast below also needs the host to be an InternetAwareBaseActivity.
        val context = activity ?: return

        binding.textLiveLocationHeader.text =
            Strings["LOCATIONS_LABEL_LIVELOCATION"]
        binding.textLiveLocationRecommended.text =
            Strings["LOCATIONS_LABEL_LIVELOCATION_RECOMMENDED"]
        // Connects pull-to-refresh on the root layout and its refresh subview to onRefresh,
        // passing the host activity.
        setupRefresh(
            ::onRefresh,
            binding.refreshBinding,
            binding.swipeRefresh,
            context as InternetAwareBaseActivity,
        )

        binding.otherLocationsRecycler.adapter = adapter
        // Each view recreation gives a new RecyclerView, so exactly one spacing decoration, sized
        // by padding_150, is added per list.
        val context2 = binding.otherLocationsRecycler.context
        binding.otherLocationsRecycler.addItemDecoration(
            SpacingItemDecoration(
                context2.resources,
                R.dimen.padding_150,
            ),
        )

        // The empty-state card button and the sticky add button get ViewActionListener with the
        // same arguments, so both trigger the same action.
        binding.emptyStateLocations.setButton(
            Strings["ADD_LOCATIONS_CARD_BUTTON"],
            R.drawable.ic_plus,
            ViewActionListener(21, this, binding.addLocationButton),
        )
        binding.nonRegisteredBinding.message.text =
            Strings["NON_REGISTERED_USER_MESSAGE"]
        binding.nonRegisteredBinding.header.text =
            Strings["NON_REGISTERED_USER_HEADER"]

        binding.addLocationButton.text = Strings["ADD_LOCATIONS_CARD_BUTTON"]
        binding.addLocationButton.setOnClickListener(ViewActionListener(21, this, binding.addLocationButton))

        // The binding fields are cast back to their widget types before use; a different widget
        // type here would throw.
        binding.feedbackBinding.let {
            (it.title as TextView).text = Strings["FEEDBACK_REQUEST_TITLE"]
            (it.subtitle as TextView).text = Strings["FEEDBACK_REQUEST_SUBTITLE"]

            (it.closeButton as ImageButton).contentDescription = Strings["MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT"]
            (it.closeButton as ImageButton).setOnClickListener {
                // Closing only tells the view model; hiding the card is left to the state it
                // emits.
                viewModel.onCloseFeedbackButton()
            }

            (it.thumbUp as ImageButton).contentDescription =
                Strings["FEEDBACK_REQUEST_POSITIVE_BUTTON_ACCESSIBILITY_HINT"]
            (it.thumbUp as ImageButton).accessibilityDelegate =
                AccessibilityDelegateAdapter(Strings["FEEDBACK_REQUEST_POSITIVE_BUTTON_ACCESSIBILITY_HINT_EXTRA_ANDROID"])

            (it.thumbUp as ImageButton).setOnClickListener {
                // True marks positive feedback; the thumb-down listener below sends false.
                viewModel.onFeedbackButtonClick(true)
            }
            (it.thumbDown as ImageButton).contentDescription =
                Strings["FEEDBACK_REQUEST_NEGATIVE_BUTTON_ACCESSIBILITY_HINT"]
            (it.thumbDown as ImageButton).accessibilityDelegate =
                AccessibilityDelegateAdapter(Strings["FEEDBACK_REQUEST_NEGATIVE_BUTTON_ACCESSIBILITY_HINT_EXTRA_ANDROID"])

            (it.thumbDown as ImageButton).setOnClickListener {
                viewModel.onFeedbackButtonClick(false)
            }
        }
        binding.userResearchBinding.let {
            (it.title as TextView).text = Strings["USER_RESEARCH_TITLE"]
            (it.closeButton as ImageButton).contentDescription = Strings["MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT"]
            (it.closeButton as ImageButton).setOnClickListener {
                // As with feedback, dismissal goes through the view model rather than hiding the
                // view here.
                viewModel.onCloseUserResearchButton()
            }
            (it.signUpButton as Button).text = Strings["USER_RESEARCH_BUTTON_TITLE"]
            (it.signUpButton as Button).setOnClickListener {
                viewModel.onUserResearchClick()
            }
        }
        // Called last so collection starts only after every view has its text and listeners.
        observeViewmodelState()
    }

    private fun observeViewmodelState() {
        // Launched on the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and starts again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted state is handed to PresearchStateCollector, which is given this
            // fragment.
            viewModel.state.collect(PresearchStateCollector(this@LocationsPresearchFragment))
        }
    }

    /**
     * Safe to call at any time: if no view exists, viewLifecycleOwnerLiveData has no value and the
     * update is dropped, and if the view goes away before the coroutine runs, the binding null
     * check skips it.
     */
    fun updateLiveLocationCard(
        liveLocation: LocationItem?,
        liveLocationEnabled: LiveLocationManager.EnabledState,
    ) {
        // Running on the view's lifecycle scope ties the card update to the current view and
        // cancels it when that view is destroyed.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            binding?.liveLocationCard?.showLiveLocation(liveLocation, liveLocationEnabled)
        }
    }

    private fun onRefresh() = Unit

    override fun onDestroyView() {
        // The superclass runs first, then the binding is cleared so the destroyed views are not
        // held while the fragment stays alive, for example on the back stack.
        super.onDestroyView()
        binding = null
    }
}
