/*
 * Shows the details screen for one monitored location, chosen by the "location" intent extra and
 * looked up in the cached user's locations. onCreate builds the view binding by finding each view
 * by ID. Each onResume then fills the header, alerts list, settings rows, emergency-contact block
 * and services banner from the location it finds. The alert cards come from observing a shared
 * mapper, and the services banner waits on a background coordinates lookup. Deleting runs in a
 * coroutine that removes the location, drops push topics no other location uses, logs analytics
 * and closes the screen; onDestroy sends the location to the alerts API if it is still in the
 * user's list.
 */
package com.garmerex.arc.hzd.activities

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hazard.lib.network.AlertsApiManager
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.fragments.ModifyLocationFactory
import com.garmerex.arc.hzd.fragments.ModifyLocationFragment
import com.garmerex.arc.hzd.lib.manager.LocationManager
import com.garmerex.arc.hzd.lib.manager.LocationManager.LocationType
import com.garmerex.arc.hzd.lib.manager.SubscriptionManager
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.arc.hzd.lib.views.LinkCtaView
import com.garmerex.arc.hzd.lib.views.LocationTitleView
import com.garmerex.arc.hzd.lib.views.ShapeableImageButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.garmerex.arc.hzd.lib.models.UserAlertData
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData
import unnamed.AccessibilityDelegateAdapter
import unnamed.ActivityLocationDetailsBinding
import unnamed.AlertCardMapper
import unnamed.AlertListAdapter
import unnamed.Analytics
import unnamed.BannerServicesBinding
import unnamed.BaseActivity
import unnamed.BundleType
import unnamed.CrashReporter
import unnamed.InsetsPaddingListener
import unnamed.LiveLocationHelper
import unnamed.LocationDeleteMethodParams
import unnamed.LocationStates
import unnamed.Strings
import unnamed.ViewFinder
import unnamed.isLandscape
import unnamed.showSnackbar

/**
 * Screen state lives in the binding and the intent extra; the location itself is looked up again
 * on every resume, not kept in a field.
 */
class LocationDetailsActivity : BaseActivity(null) {

    /**
     * Assigned in onCreate and read by onResume, populateAlerts, the banner coroutine and
     * getRootLayout; reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLocationDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it later, once the binding has been
        // built around it.
        val rootView = layoutInflater.inflate(R.layout.activity_location_details, null, false)

        // reports the first view of the layout that could not be found
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup casts with as T?, so an absent view reaches missingView, but a view of the
        // wrong class throws ClassCastException instead.
        val alertsList = ViewFinder.findById(R.id.alerts_list, rootView) as RecyclerView?
            ?: missingView(R.id.alerts_list)
        val appBar = ViewFinder.findById(R.id.app_bar, rootView) as LinearLayout?
            ?: missingView(R.id.app_bar)
        val appBarTitle = ViewFinder.findById(R.id.app_bar_title, rootView) as TextView?
            ?: missingView(R.id.app_bar_title)
        val backButton = ViewFinder.findById(R.id.back_button, rootView) as ShapeableImageButton?
            ?: missingView(R.id.back_button)
        // Kept as a plain View because it is the root of an included layout and is wrapped by its
        // own binding on the next line.
        val bannerServicesView = ViewFinder.findById(R.id.banner_services, rootView)
            ?: missingView(R.id.banner_services)
        val bannerServices = BannerServicesBinding.bind(bannerServicesView)
        val bottomContainer = ViewFinder.findById(R.id.bottom_container, rootView) as LinearLayout?
            ?: missingView(R.id.bottom_container)
        val deleteLocationButton = ViewFinder.findById(R.id.delete_location_button, rootView) as TextView?
            ?: missingView(R.id.delete_location_button)
        val emergencyContactButton = ViewFinder.findById(R.id.emergency_contact_button, rootView) as ImageButton?
            ?: missingView(R.id.emergency_contact_button)
        val emergencyContactHeader = ViewFinder.findById(R.id.emergency_contact_header, rootView) as TextView?
            ?: missingView(R.id.emergency_contact_header)
        val emergencyContactHeaderContainer =
            ViewFinder.findById(R.id.emergency_contact_header_container, rootView) as ConstraintLayout?
                ?: missingView(R.id.emergency_contact_header_container)
        val locationNickname = ViewFinder.findById(R.id.location_nickname, rootView) as LinkCtaView?
            ?: missingView(R.id.location_nickname)
        val locationSettingsTitle = ViewFinder.findById(R.id.location_settings_title, rootView) as TextView?
            ?: missingView(R.id.location_settings_title)
        val locationTitle = ViewFinder.findById(R.id.location_title, rootView) as LocationTitleView?
            ?: missingView(R.id.location_title)
        val nestedScrollView = ViewFinder.findById(R.id.nested_scroll_view, rootView) as NestedScrollView?
            ?: missingView(R.id.nested_scroll_view)
        val noAlerts = ViewFinder.findById(R.id.no_alerts, rootView) as LinearLayout?
            ?: missingView(R.id.no_alerts)
        val noAlertsDescr = ViewFinder.findById(R.id.no_alerts_descr, rootView) as TextView?
            ?: missingView(R.id.no_alerts_descr)
        val noAlertsTitle = ViewFinder.findById(R.id.no_alerts_title, rootView) as TextView?
            ?: missingView(R.id.no_alerts_title)
        val setupAlerts = ViewFinder.findById(R.id.setup_alerts, rootView) as LinkCtaView?
            ?: missingView(R.id.setup_alerts)
        val stateContactCta = ViewFinder.findById(R.id.state_contact_cta, rootView) as LinkCtaView?
            ?: missingView(R.id.state_contact_cta)

        // The arguments are positional, so their order has to follow the binding constructor's
        // parameter order exactly.
        binding = ActivityLocationDetailsBinding(
            rootView as ConstraintLayout,
            alertsList,
            appBar,
            appBarTitle,
            backButton,
            bannerServices,
            bottomContainer,
            deleteLocationButton,
            emergencyContactButton,
            emergencyContactHeader,
            emergencyContactHeaderContainer,
            locationNickname,
            locationSettingsTitle,
            locationTitle,
            nestedScrollView,
            noAlerts,
            noAlertsDescr,
            noAlertsTitle,
            setupAlerts,
            stateContactCta,
        )
        setContentView(binding.root)
        title = Strings.getString("LOCATIONDETAILS_TITLE")
    }

    /**
     * Everything is rebuilt on each resume, so edits made elsewhere (such as in the alert-setup
     * sheet) show when the user returns, and listeners are reassigned rather than added.
     */
    override fun onResume() {
        super.onResume()

        // With no cached user, or no location whose identifier equals this extra, a toast is shown
        // and the activity finishes, returning before any view is touched.
        val locationTag = intent?.extras?.getString("location")
        val user = UserManager2.getCachedUser()
        val location =
            user?.locations?.find {
                it.identifier == locationTag
            } ?: run {
                Toast.makeText(
                    this,
                    Strings.getString("LOCATION_DETAILS_ERROR_LOCATION_NOT_FOUND"),
                    Toast.LENGTH_LONG,
                ).show()
                finish()
                return
            }

        // Drives only the analytics screen name here; the delete path chooses its analytics type
        // from a different field.
        val locationType =
            if (LocationManager.isLiveLocation(location)) {
                LocationType.LIVE_LOCATION
            } else {
                LocationType.OTHER_LOCATION
            }
        val screenName =
            when (locationType) {
                LocationType.LIVE_LOCATION -> "Live Location Detail"
                LocationType.OTHER_LOCATION -> "Other Location Detail"
            }
        trackScreen(screenName)

        // Both bindingRef and binding point to the same object here, so members inside the with
        // block refer to the same views either way.
        val bindingRef = binding

        val backButton: View = bindingRef.backButton
        with(bindingRef) {
            // setup header
            // Top and bottom insets pad the screen, so the app bar and the bottom container clear the
            // system bars.
            ViewCompat.setOnApplyWindowInsetsListener(root, InsetsPaddingListener(0, 1))
            // In landscape the app bar gets its own insets listener too; in portrait only the root
            // pads itself.
            if (resources.isLandscape()) {
                ViewCompat.setOnApplyWindowInsetsListener(appBar, InsetsPaddingListener(0, 0))
            }
            binding.backButton.contentDescription = Strings.getString("BACK_BUTTON_ACCESSIBILITYHINT")
            backButton.setOnClickListener { finish() }
            backButton.contentDescription = Strings.getString("BACK_BUTTON_ACCESSIBILITYHINT")
            appBarTitle.text = LocationManager.getLocationName(this@LocationDetailsActivity, location)
            // The app-bar title appears once the scroll passes the bottom edge of the large
            // location title. For example, with locationTitle.bottom at 240 px, scrollY 241 shows
            // it and scrollY 240 hides it.
            nestedScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                appBarTitle.visibility = if (scrollY > locationTitle.bottom) View.VISIBLE else View.INVISIBLE
            }
            // setup location title
            locationTitle.title = LocationManager.getLocationName(this@LocationDetailsActivity, location)
            locationTitle.icon = getDrawable(LocationManager.getLocationIcon(location))
            // setup alerts list
            alertsList.visibility = View.GONE
            noAlerts.visibility = View.VISIBLE
            noAlertsTitle.text = Strings.getString("LOCATION_DETAIL_CARD_NOALERTS_TITLE")
            noAlertsDescr.text = Strings.getString("LOCATION_DETAIL_CARD_NOALERTS_BODY")
        }

        // set up alerts list content
        populateAlerts(location)

        with(binding) {
            // setup location settings

            locationSettingsTitle.text = Strings.getString("LOCATION_SETTINGS_LABEL_TITLE")
            locationNickname.setTitle(Strings.getString("LOCATION_SETTINGS_LABEL_EDITNICKNAME"))
            locationNickname.setSubtitle(location.name)
            locationNickname.setClickListener { }
            setupAlerts.setTitle(Strings.getString("LOCATION_SETTINGS_LABEL_ALERTSETTINGS"))
            setupAlerts.setClickListener {
                // Opens the alert-setup bottom sheet for this location's identifier, shown under
                // the tag "AlertSetupBottomSheet".
                ModifyLocationFactory.createModifyLocationFragment(location.identifier, ModifyLocationFragment.Source.SETTINGS, 12)
                    .show(supportFragmentManager, "AlertSetupBottomSheet")
            }
            // OR-ing keeps any paint flags already set and only adds the underline.
            deleteLocationButton.paintFlags =
                deleteLocationButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            deleteLocationButton.text = Strings.getString("LOCATION_SETTINGS_BUTTON_DELETE")
            deleteLocationButton.setOnClickListener { deleteLocation(location) }
            deleteLocationButton.accessibilityDelegate = AccessibilityDelegateAdapter(null)
        }

        // setup emergency contact

        val stateId = LocationStates.statesMap[location.identifier] ?: -1
        val state = if (stateId != -1) {
            BundleType.STATES.readStates(this).data.find { it.id == stateId }
        } else {
            null
        }
        binding.emergencyContactHeader.text = Strings.getString("LOCATION_DETAIL_EMERGENCY_HEADER")

        val emergencyContactInfoButton: View = binding.emergencyContactButton
        emergencyContactInfoButton.contentDescription =
            Strings.getString("LOCATION_DETAIL_INFO_BUTTON_ACCESSIBILITYHINT")
        emergencyContactInfoButton.setOnClickListener { }

        // call to action button
        val stateContactCta = binding.stateContactCta
        // Both titleKey and contact must be non-null to show the call to action and its header.
        // The smart cast then lets state.titleKey be passed as non-null.
        if (state?.titleKey != null && state.contact != null) {
            stateContactCta.setVisible(true)
            binding.emergencyContactHeaderContainer.visibility = View.VISIBLE
            stateContactCta.setClickListener { }
            stateContactCta.setTitle(Strings.getString(state.titleKey))
        } else {
            stateContactCta.setVisible(false)
            binding.emergencyContactHeaderContainer.visibility = View.GONE
        }

        // EOC services Banner

        binding.bannerServices.root.visibility = View.GONE

        binding.bannerServices.title.text = Strings.getString("SERVICES_DETAIL_BANNER_TITLE")

        showEocServiceBannerIfRequired(location)
    }

    /**
     * Gives other code the screen's root view; it needs the binding, so it is only valid after
     * onCreate.
     */
    fun getRootLayout(): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the location to the alerts API as the screen closes; nothing is sent when there is
        // no user or the location identifier is no longer in the user's list.
        val locationTag = intent.extras?.getString("location")
        val user = UserManager2.getCachedUser()
        val location =
            user?.locations?.find { it.identifier == locationTag } ?: return
        // The update's callback is empty, so its result is not acted on, and the activity is
        // already being destroyed when it is sent.
        val loggedUser = UserManager2.getCachedUser() ?: return
        AlertsApiManager.getInstance().updateLocation(loggedUser, location) { }
    }

    /**
     * Updates the list each time the mapper emits, filtered to this location.
     */
    private fun populateAlerts(location: MonitoredLocation) {
        binding.apply {
            // Removing this activity's earlier observers first keeps repeated onResume calls from
            // stacking several observers on the same screen.
            AlertCardMapper.mapper.removeObservers(this@LocationDetailsActivity)
            AlertCardMapper.mapper.observe(this@LocationDetailsActivity) { list ->
                // Only the alerts for this location; with none the empty state is shown.
                val alerts = list.filter { alert -> alert.locations.any { it.identifier == location.identifier } }
                if (alerts.isEmpty()) {
                    alertsList.visibility = View.GONE
                    noAlerts.visibility = View.VISIBLE
                    return@observe
                }
                alertsList.visibility = View.VISIBLE
                noAlerts.visibility = View.GONE
                // Each emission replaces the whole adapter with freshly built cards, not updating
                // the old one.
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        @Suppress("UNCHECKED_CAST")
                        alertsList.adapter = AlertListAdapter(
                            AlertCardMapper.buildAlertCards(this@LocationDetailsActivity, alerts, location) as List<AlertCardViewData>,
                        )
                    }
                }
            }
        }
    }

    /**
     * The lookup runs on the IO dispatcher, and the view changes switch back to Main.
     */
    private fun showEocServiceBannerIfRequired(location: MonitoredLocation) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val result = BundleType.locationToCoordinates(location)
                // Non-empty coordinate data shows the banner with a click action. Empty data hides
                // it. An exception is logged and recorded, and the banner stays in the hidden
                // state onResume set.
                if (result.data.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        binding.bannerServices.root.apply {
                            contentDescription = Strings.getString("SERVICES_DETAIL_BANNER_TITLE")
                            setOnClickListener(unnamed.ClickActionListener(this@LocationDetailsActivity, this, location, 5))
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.bannerServices.root.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().log("Failed to get EOC facilities for location")
                CrashReporter.getInstance().recordException(e)
            }
        }
    }

    /**
     * The steps run in order inside one lifecycle coroutine: disable live tracking if needed,
     * remove the location, unsubscribe from its unshared topics, log analytics, show a snackbar,
     * then finish.
     */
    fun deleteLocation(location: MonitoredLocation) {
        lifecycleScope.launch {
            if (LocationManager.isLiveLocation(location)) {
                LiveLocationHelper.disableLiveLocation()
            }
            LocationManager.removeLocation(this@LocationDetailsActivity, location)

            // only unsubscribe from topics that no other monitored location still needs
            val otherLocations =
                UserManager2.getCachedUser()?.locations?.filter { it.identifier != location.identifier } ?: emptyList()
            val otherTopics = otherLocations.flatMap { topicsOf(it) }
            // Example: the deleted location has topics [A, B] and the others have [B, C], so only
            // [A] is unsubscribed.
            val topicsToRemove = topicsOf(location).filter { !otherTopics.contains(it) }
            SubscriptionManager.updateTopicSubscriptions(this@LocationDetailsActivity, topicsToRemove, false)

            // The analytics type comes from the location's tracked option.
            val type =
                if (location.options.isTracked) {
                    LocationType.LIVE_LOCATION
                } else {
                    LocationType.OTHER_LOCATION
                }
            // Tracked locations are logged with the TRACKED method, and every other type with
            // OTHER.
            val params =
                when (type) {
                    LocationType.LIVE_LOCATION -> LocationDeleteMethodParams(LocationDeleteMethodParams.Method.TRACKED)
                    else -> LocationDeleteMethodParams(LocationDeleteMethodParams.Method.OTHER)
                }
            Analytics.logEvent("location_delete", params)
            showSnackbar(
                this@LocationDetailsActivity,
                Strings.getString("LOCATION_DELETED_TOAST"),
                R.drawable.ic_toast_location,
            )
            // onDestroy follows finish; if the deleted location is gone from the cached user by
            // then, nothing is sent to the alerts API.
            finish()
        }
    }

    // A location's push topics: the feeds of its alert settings
    private fun topicsOf(location: MonitoredLocation): List<String> =
        location.settings.flatMap { it.feeds }.map { it.code }.distinct()
}
