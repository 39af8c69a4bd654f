/*
 * Shows the full details of one alert: its severity, times, source feed, description and affected
 * areas, a map, next steps, help links and per-location alert settings. onCreate inflates the
 * layout, checks that every required view exists, builds the binding, cancels any notification
 * passed in and attaches a map fragment. It then either reads a serialized AlertCardViewData from
 * the "alert" extra and calls populateUI straight away, or passes an "alertId" extra to
 * AlertCardMapper.acknowledgeAlert along with callbacks on this activity. populateUI resolves the
 * event, category and metadata from bundled data and fills every section. The two expansion flags
 * and the map fragment are shared with the truncation, fullscreen and map helpers.
 */
package com.garmerex.arc.hzd.activities

import android.app.NotificationManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.alerts.v2.Alert
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.manager.LocationManager
import com.garmerex.arc.hzd.lib.utils.FileStore
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData
import com.garmerex.arc.hzd.lib.views.LinkCtaView
import com.garmerex.arc.hzd.lib.views.LocationTitleView
import com.garmerex.arc.hzd.lib.views.ShapeableImageButton
import com.garmerex.geojson.GeoJsonObject
import com.garmerex.geojson.Point
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.card.MaterialCardView
import java.util.Locale
import java.util.MissingResourceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityClickListener
import unnamed.AlertActionListener
import unnamed.AlertCardMapper
import com.garmerex.arc.hzd.lib.models.AlertEventMetaWhatNow
import unnamed.AlertDetailsBinding
import unnamed.AlertDetailsCallback
import unnamed.AlertItems
import unnamed.AlertListAdapter
import unnamed.AlertLoadCallback
import unnamed.AlertLocationModel
import unnamed.AlertState
import unnamed.AlertUiUtilsKt
import unnamed.BannerServicesBinding
import unnamed.BaseActivity
import unnamed.BundleType
import unnamed.CallbackDispatcher
import unnamed.ClickHandler
import unnamed.CrashReporter
import unnamed.DateFormats
import unnamed.EncryptedFileUtils
import unnamed.ExpandToggleCallback
import unnamed.FlexibleDividerItemDecoration
import unnamed.InsetsPaddingListener
import unnamed.LanguageCodeCache
import unnamed.LocationItemComparator
import unnamed.LocationSettingsAdapter
import unnamed.MapReadyAction
import unnamed.MediaCache
import unnamed.AlertDetailsScrollListener
import unnamed.SettingsResultListener
import unnamed.SeverityLevels
import unnamed.Strings
import unnamed.ViewFinder

/**
 * The string passed to BaseActivity is the only thing that names this screen at construction; all
 * views are set up in onCreate, so no member below may be used before it runs.
 */
class AlertDetailsActivity : BaseActivity("Alert Detail") {

    /**
     * Assigned once in onCreate before any other member reads it; being lateinit, any access
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AlertDetailsBinding
    /**
     * Created fresh in each onCreate and then placed into the R.id.map container; populateUI asks
     * it for the map through two separate getMapAsync calls.
     */
    lateinit var mapFragment: SupportMapFragment

    /**
     * In the code shown here, this is set only on the "alert" extra path of onCreate. onResume
     * falls back to an empty location list while it is null.
     */
    var alertCardData: AlertCardViewData? = null
    /**
     * Found by matching the alert's event code against the ids in the ALERT_EVENTS bundle. If
     * nothing matches it stays null, and populateUI then reports the problem and closes the
     * screen.
     */
    var currentEvent: AlertState? = null

    /**
     * Read by populateDescription each time it runs and passed to setTruncatedText, so it decides
     * whether the description is drawn expanded or truncated; starts collapsed.
     */
    var descriptionExpanded: Boolean = false
    var areasAffectedExpanded: Boolean = false

    /**
     * Order matters here: the binding and content view must exist before the map fragment is
     * committed into R.id.map and before populateUI, which writes to binding views, can run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root gets no layout params from one; the root is cast to
        // ConstraintLayout when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_alert_details, null, false)

        // Looks up a view of the layout, failing on the first one that is missing
        fun <T : View> findRequiredView(id: Int): T {
            // The cast to T is unchecked because of erasure, so a view of the wrong class is not
            // caught in this function; the failure shows up where the caller uses the result as
            // its declared type.
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
        }

        // Each lookup throws as soon as an id is missing, so the error names only the first absent
        // view.
        val alertCancelledTitle = findRequiredView<TextView>(R.id.alert_cancelled_title)
        val alertEndTitle = findRequiredView<TextView>(R.id.alert_end_title)
        val alertFeedTitle = findRequiredView<TextView>(R.id.alert_feed_title)
        val alertLocationsSettingsList = findRequiredView<RecyclerView>(R.id.alert_locations_settings_list)
        val alertSeverityTitle = findRequiredView<TextView>(R.id.alert_severity_title)
        val alertStartTitle = findRequiredView<TextView>(R.id.alert_start_title)
        val appBar = findRequiredView<LinearLayout>(R.id.app_bar)
        val appBarTitle = findRequiredView<TextView>(R.id.app_bar_title)
        val areasAffectedCardView = findRequiredView<MaterialCardView>(R.id.areas_affected_card_view)
        val areasAffectedDescription = findRequiredView<TextView>(R.id.areas_affected_description)
        val areasAffectedTitle = findRequiredView<TextView>(R.id.areas_affected_title)
        val backButton = findRequiredView<ShapeableImageButton>(R.id.back_button)
        // banner_services is its own included layout, so it is wrapped in its own binding class
        // rather than stored as a plain view.
        val bannerServices = BannerServicesBinding.bind(findRequiredView<View>(R.id.banner_services))
        val buttonAreasAffectedReadMore = findRequiredView<Button>(R.id.button_areas_affected_read_more)
        val buttonDescriptionReadMore = findRequiredView<Button>(R.id.button_description_read_more)
        val contentContainer = findRequiredView<LinearLayout>(R.id.content_container)
        val editAlertSettingsTitle = findRequiredView<TextView>(R.id.editAlertSettingsTitle)
        val feedIcon = findRequiredView<ImageView>(R.id.feed_icon)
        val findHelpCardView = findRequiredView<MaterialCardView>(R.id.find_help_card_view)
        val frequentlyAskedQuestions = findRequiredView<LinkCtaView>(R.id.frequently_asked_questions)
        val fullscreenButton = findRequiredView<ShapeableImageButton>(R.id.fullscreen_button)
        val hazardDetailsDescription = findRequiredView<TextView>(R.id.hazard_details_description)
        val hazardDetailsTitle = findRequiredView<TextView>(R.id.hazard_details_title)
        val helpWithAlerts = findRequiredView<LinkCtaView>(R.id.help_with_alerts)
        val iAmSafeTitle = findRequiredView<LinkCtaView>(R.id.i_am_safe_title)
        val locationTitle = findRequiredView<LocationTitleView>(R.id.location_title)
        // The result is discarded: the call only makes the map container a required view, and the
        // map fragment goes into it further down.
        findRequiredView<FrameLayout>(R.id.map)
        val mapContainer = findRequiredView<ConstraintLayout>(R.id.map_container)
        val nestedScrollView = findRequiredView<NestedScrollView>(R.id.nested_scroll_view)
        val nextStepsList = findRequiredView<RecyclerView>(R.id.next_steps_list)
        val nextStepsTitle = findRequiredView<TextView>(R.id.next_steps_title)
        val progressBar = findRequiredView<ProgressBar>(R.id.progress_bar)
        val progressBarMap = findRequiredView<ProgressBar>(R.id.progress_bar_map)
        val reportAlert = findRequiredView<LinkCtaView>(R.id.report_alert)
        val shareAlert = findRequiredView<ShapeableImageButton>(R.id.share_alert)
        val toolkitTitle = findRequiredView<TextView>(R.id.toolkit_title)
        val whatDoesThisMean = findRequiredView<LinkCtaView>(R.id.what_does_this_mean)
        val whyTitle = findRequiredView<TextView>(R.id.why_title)

        // All arguments are positional and many share a type, so they must follow the
        // constructor's parameter order exactly; swapping two TextViews would still compile but
        // would bind the wrong views. The root cast throws if the layout's root stops being a
        // ConstraintLayout.
        binding = AlertDetailsBinding(
            view as ConstraintLayout,
            alertCancelledTitle, alertEndTitle, alertFeedTitle, alertLocationsSettingsList,
            alertSeverityTitle, alertStartTitle, appBar, appBarTitle, areasAffectedCardView,
            areasAffectedDescription, areasAffectedTitle, backButton, bannerServices,
            buttonAreasAffectedReadMore, buttonDescriptionReadMore, contentContainer,
            editAlertSettingsTitle, feedIcon, findHelpCardView, frequentlyAskedQuestions,
            fullscreenButton, hazardDetailsDescription, hazardDetailsTitle, helpWithAlerts,
            iAmSafeTitle, locationTitle, mapContainer, nestedScrollView, nextStepsList,
            nextStepsTitle, progressBar, progressBarMap, reportAlert, shareAlert, toolkitTitle,
            whatDoesThisMean, whyTitle
        )
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsPaddingListener(0, 1))
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentContainer, InsetsPaddingListener(0, 0))
        // The scroll listener gets both the binding and the activity, so it can react to scroll
        // position using any view or member.
        binding.nestedScrollView.setOnScrollChangeListener(AlertDetailsScrollListener(0, binding, this))

        // Bundle.getInt returns 0 for a missing key, so a notification is cancelled only when
        // "notification" was passed.
        intent.extras?.takeIf { it.containsKey("notification") }?.getInt("notification")?.let { notificationId ->
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.cancel(notificationId)
        }

        // A new fragment is created on every onCreate. Using replace instead of add means a
        // fragment the fragment manager restored into R.id.map after recreation is swapped out
        // instead of stacked under the new one.
        mapFragment = SupportMapFragment()

        supportFragmentManager.beginTransaction()
            .replace(R.id.map, mapFragment, null)
            .commit()

        // A serialized card in "alert" takes priority; only when it is absent does the screen fall
        // back to loading by "alertId".
        when {
            intent.extras != null
                    && intent.extras!!.containsKey("alert") -> {
                // On API 33 and up, the typed getSerializable is used. On older versions the
                // untyped call is followed by a safe cast, so a value of another type becomes
                // null. A null card then leads populateUI to report "Null alert" and finish.
                alertCardData = intent.extras?.let { extras ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        extras.getSerializable("alert", AlertCardViewData::class.java)
                    } else {
                        extras.getSerializable("alert") as? AlertCardViewData
                    }
                }

                // If alertCardData is null here, the lambda compares each id with null, and
                // currentEvent stays null unless an entry has a null id.
                currentEvent = BundleType.ALERT_EVENTS.readAlertEvents(this).data
                    .firstOrNull { it.id == alertCardData?.alert?.event }

                // hasBeenEnriched is false, so an alert with no region is fetched again inside
                // populateUI. The category is the first one whose eventIds contain the event id.
                populateUI(
                    alert = alertCardData?.alert,
                    event = currentEvent,
                    matchingLocations = alertCardData?.locations ?: emptyList(),
                    category = BundleType.ALERT_CATEGORIES.readAlertCategories(this).data
                        .firstOrNull { it.eventIds.contains(currentEvent?.id) },
                    hasBeenEnriched = false,
                    viaDeepLink = false,
                )
            }

            else -> {
                val alertId = intent.extras?.getString("alertId")

                // With neither extra present there is nothing to show. return is needed because
                // finish() only schedules the close and does not stop the rest of onCreate.
                if (alertId == null) {
                    reportError(
                        message = "No alert body or ID passed to the alert details",
                        developerMessage = "No alert body or ID in AlertDetailsActivity"
                    )
                    finish()
                    return
                }

                // Loading continues asynchronously through the two callbacks, which both get this
                // activity and the id; the screen keeps its initial layout state until they act.
                AlertCardMapper.acknowledgeAlert(
                    alertId,
                    AlertDetailsCallback(this, 1),
                    CallbackDispatcher(3, this, alertId)
                )
            }
        }
    }

    /**
     * Runs on every resume, not just the first, so the banner is reset to hidden each time before
     * the check runs again.
     */
    override fun onResume() {
        super.onResume()

        // On the "alertId" path, alertCardData is not set in the code shown, so the check gets an
        // empty list there.
        val monitoredLocations: List<MonitoredLocation> =
            alertCardData?.locations ?: emptyList()

        binding.bannerServices.container.visibility = View.GONE
        binding.bannerServices.container.radius = 0f
        binding.bannerServices.bannerTitle.text =
            Strings["SERVICES_DETAIL_BANNER_TITLE"]

        // The check runs on Dispatchers.IO inside lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            EocServiceBannerCheck(this@AlertDetailsActivity, monitoredLocations).run()
        }
    }

    /**
     * message and the optional alert details go to the API error log in FileStore, while only
     * developerMessage reaches the crash reporter, wrapped in an IllegalStateException. This
     * method does not close the screen; callers call finish themselves.
     */
    fun reportError(
        message: String,
        developerMessage: String,
        alertId: String? = null,
        eventCode: Int? = null,
        region: GeoJsonObject? = null,
        codes: List<String>? = null,
        release: Int? = null
    ) {
        FileStore.logApiError(this, message, eventCode, alertId, region, codes, release)

        CrashReporter.getInstance().recordException(IllegalStateException(developerMessage))
    }

    /**
     * A missing alert or event ends the screen, while an empty location list is only reported.
     * Every later section assumes alert and event are non-null, which the two early returns
     * guarantee.
     */
    fun populateUI(
        alert: Alert?,
        event: AlertState?,
        matchingLocations: List<MonitoredLocation>,
        category: AlertItems?,
        hasBeenEnriched: Boolean,
        viaDeepLink: Boolean
    ) {
        if (alert == null) {
            reportError(
                message = "Null alert",
                developerMessage = "Null alert in AlertDetailsActivity.populateUI"
            )

            finish()
            return
        }

        if (event == null) {
            reportError(
                message = "No event found for alert when trying to populate UI",
                developerMessage = "No alert body or ID in AlertDetailsActivity",
                alertId = alert.id,
                eventCode = alert.event
            )

            finish()
            return
        }

        // Display continues anyway: the subtitle caption becomes "" and the edit-settings title
        // and settings list stay empty.
        if (matchingLocations.isEmpty()) {
            reportError(
                message = "No matching user location found for alert when trying to populate UI",
                developerMessage = "No locations found matching alert",
                alertId = alert.id,
                region = alert.region,
                codes = alert.affectedZones
            )
        }


        val mapView = binding.mapContainer

        binding.progressBar.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE

        mapView.visibility = View.VISIBLE
        mapView.contentDescription = Strings["ALERT_DETAILS_MAP_ACCESSIBILITYHINT"]

        // Starts as the alert's own description; the translation branches below may replace it
        // with a text built from headline, body and instructions.
        var description = alert.description
        val preference = Strings.getLocale(applicationContext)
        val originalLocale = Locale(alert.language, "US")
        // Content entries are matched by three-letter language code such as "eng", and
        // alert.language is compared against the same entries, so it is expected in that form too.
        val preferredLanguage = preference.isO3Language

        // The match ignores case. If no entry is in the preferred language, the description stays
        // as it is and areasAffected is null, which hides the areas card.
        val translation = alert.content.firstOrNull { it.language.equals(preferredLanguage, true) }
        val areasAffected: String?

        if (translation != null) {
            // When the preferred language differs from the alert's own language, both versions are
            // shown. For example, with a preference of "spa" and an alert in "eng", the Spanish
            // block fills TRANSLATED and the English block fills ORIGINAL in one formatted string.
            if (!translation.language.equals(alert.language, true)) {
                val original = alert.content.firstOrNull { it.language.equals(alert.language, true) }

                val originalTitle = original?.headline
                // If there is no entry in the original language, or it has no description, the
                // alert's top-level description is kept as the body.
                original?.description?.let { description = it }
                val originalInstructions = original?.instruction

                val originalDescription = buildDescription(
                    title = originalTitle,
                    body = description,
                    instructions = originalInstructions,
                    locale = originalLocale
                )

                val translatedDescription = buildDescription(
                    title = translation.headline,
                    body = translation.description,
                    instructions = translation.instruction,
                    locale = preference
                )

                description = Strings.format(
                    "ALERT_DETAILS_DESCRIPTION_TRANSLATED_FORMATTER",
                    "TRANSLATED" to translatedDescription,
                    "ORIGINAL" to originalDescription
                )
            } else {
                // The preferred language is the alert's own language, so a single block is built,
                // using the original locale for the instructions heading.
                val translatedTitle = translation.headline
                translation.description?.let { description = it }

                description = buildDescription(
                    title = translatedTitle,
                    body = description,
                    instructions = translation.instruction,
                    locale = originalLocale
                )
            }

            // Taken only from the preferred-language entry; the original-language entry's area
            // text is never used.
            areasAffected = translation.areaDescription
        } else {
            areasAffected = null
        }

        // This is the first of two map callbacks registered on the same fragment; each one
        // receives the map once it is ready.
        mapFragment.getMapAsync(MapReadyAction(0, matchingLocations, alert))

        val eventCode = alert.event
        val metaData = BundleType.ALERT_EVENT_META.readAlertEventMeta(this)
            .data.firstOrNull { it.alertEventId == eventCode }

        // Falls back to NONE when there is no metadata for the event, or when its severity id has
        // no entry in ALL.
        val severityLevel = SeverityLevels.ALL[metaData?.severityLevelId] ?: SeverityLevels.NONE

        val backButton = binding.backButton
        val fullscreenButton = binding.fullscreenButton
        val shareButton = binding.shareAlert

        shareButton.contentDescription =
            Strings["ALERT_DETAILS_SHARE_ALERT_BUTTON"]

        shareButton.setOnClickListener(AlertActionListener(alert, this))

        fullscreenButton.contentDescription =
            Strings["LOCATIONSETTINGS_BUTTON_ENTER_FULLSCREEN_ACCESSIBILITY_HINT"]

        fullscreenButton.setOnClickListener(ClickHandler(3, this, binding))

        backButton.contentDescription =
            Strings["BACK_BUTTON_ACCESSIBILITYHINT"]

        backButton.setOnClickListener(ActivityClickListener(this, 1))

        // Registered with this activity as lifecycle owner, so it is removed on destroy. Inside
        // the lambda, this is the OnBackPressedCallback, which is passed on to the dispatcher.
        onBackPressedDispatcher.addCallback(this) { CallbackDispatcher(2, binding, this@AlertDetailsActivity).invoke(this) }

        // Alerts without a region are fetched again in full before the map is drawn
        when {
            // A null region is never a Point, so the fetch is taken exactly when the region is
            // null and hasBeenEnriched is false. Passing true skips the fetch even without a
            // region.
            alert.region == null && alert.region !is Point && !hasBeenEnriched -> {
                binding.progressBarMap.visibility = View.VISIBLE

                AlertCardMapper.acknowledgeAlert(
                    alert.id,
                    AlertLoadCallback(this, event, category, matchingLocations, viaDeepLink),
                    CallbackDispatcher(1, this, alert)
                )
            }

            else -> {
                // Draws the map straight away from the alert's existing data, the same data the
                // fetch path would otherwise load.
                mapFragment.getMapAsync(
                    AlertMapRenderer(category, event, alert, this, matchingLocations, viaDeepLink)
                )
            }
        }

        val root = binding.root

        // These models are built only for the subtitle caption and sorted with comparator 0. The
        // list further down builds the same models again with comparator 1. ALERT_EVENTS is read
        // again for each location.
        val settings = matchingLocations.map { location ->
            val name = LocationManager.getLocationName(root.context, location)
            val isCurrentLocation = LocationManager.isLiveLocation(location)

            val locationEvent =
                BundleType.ALERT_EVENTS.readAlertEvents(root.context).data.firstOrNull { alert.event == it.id }

            val setting = location.settings.firstOrNull { it.event == alert.event }

            val settingState = AlertCardMapper.buildAlertSettings(setting, alert.event)

            AlertLocationModel(alert, location, name, isCurrentLocation, locationEvent, settingState)
        }.sortedWith(LocationItemComparator(0))

        // The event name is used as a string key, not shown as raw text.
        binding.appBarTitle.text = Strings[event.name]
        binding.locationTitle.setTitle(Strings[event.name])

        // Joins the location titles with ", " and puts " & " before the last one. For example,
        // Home, Work and Cabin give "Home, Work & Cabin", two titles give "Home & Work", and no
        // titles give "".
        val areasCaption: String? = settings.map {
            it.title
        }.run {
            when (size) {
                0 -> ""
                1 -> get(0)

                2 -> {
                    "${get(0)} & ${get(1)}"
                }

                else -> "${dropLast(1).joinToString(", ")} & ${last()}"
            }
        }

        binding.locationTitle.setSubtitle(areasCaption)

        EncryptedFileUtils.setSeverityIcon(
            this, binding.locationTitle.binding.icon,
            category?.iconId, metaData, AlertUiUtilsKt.isCancellation(alert)
        )

        // Computed separately from the value passed to setSeverityIcon above, but from the same
        // alert. It picks the title key, the tint and the icon variant below.
        val isCancellation = AlertUiUtilsKt.isCancellation(alert)

        binding.alertSeverityTitle.let {
            it.text = Strings.format(
                if (isCancellation)
                    "ALERT_DETAILS_CANCELLATION_SEVERITY_TITLE"
                else
                    "ALERT_DETAILS_SEVERITY_TITLE",
                "SEVERITY_TITLE" to severityLevel.name
            )

            it.backgroundTintList =
                ColorStateList.valueOf(
                    severityLevel.getBackgroundColour(it.context, isCancellation)
                )

            severityLevel.applyIconDrawable(
                it.context,
                it,
                isCancellation,
                R.dimen.severity_icon_width_large,
                R.dimen.severity_icon_height_large
            )
        }

        // The start time is effective if set, otherwise onset. If both are null, !! throws
        // NullPointerException. A null result from formatting becomes "".
        val startDateFormatted =
            DateFormats.formatDateString(
                (alert.timestamps.effective ?: alert.timestamps.onset)!!,
                "h:mm a", "MMMM dd yyyy", false
            ) ?: ""

        val startFullTitle = Strings.format(
            "ALERT_DETAILS_START_TITLE",
            "TIME" to startDateFormatted
        )

        // The end time is expires if set, otherwise ends, with the same !! and "" rules as the
        // start time.
        val endDateFormatted =
            DateFormats.formatDateString(
                (alert.timestamps.expires ?: alert.timestamps.ends)!!,
                "h:mm a", "MMMM dd yyyy", false
            ) ?: ""

        val endFullTitle = Strings.format(
            "ALERT_DETAILS_END_TITLE",
            "TIME" to endDateFormatted
        )

        // The index locates the formatted time inside the full title so that only that part can be
        // styled. An empty time gives index 0.
        binding.alertStartTitle.text =
            AlertUiUtilsKt.styleSubtitle(startFullTitle.indexOf(startDateFormatted), this, startFullTitle)
        binding.alertEndTitle.text =
            AlertUiUtilsKt.styleSubtitle(endFullTitle.indexOf(endDateFormatted), this, endFullTitle)

        // The cancelled title is made visible only here. For an alert that is not a cancellation,
        // this method never changes the view's visibility.
        if (isCancellation) {
            // The cancellation time is updated if set, otherwise created; it throws if both are
            // null.
            val cancelledDateFormatted =
                DateFormats.formatDateString(
                    (alert.timestamps.updated ?: alert.timestamps.created)!!,
                    "h:mm a", "MMMM dd yyyy", false
                ) ?: ""

            val cancelledFullTitle = Strings.format(
                "ALERT_DETAILS_CANCELLED_TITLE",
                "TIME" to cancelledDateFormatted
            )

            binding.alertCancelledTitle.text =
                AlertUiUtilsKt.styleSubtitle(
                    cancelledFullTitle.indexOf(cancelledDateFormatted), this, cancelledFullTitle
                )

            binding.alertCancelledTitle.visibility = View.VISIBLE
        }

        binding.alertFeedTitle.text =
            Strings.format("ALERT_DETAILS_FEED_TITLE", "FEED" to alert.feed)

        val sourceFeed = alert.feed

        // The logo is looked up by the matching feed's id. If the feed is unknown or the bitmap
        // cannot be loaded, the image is cleared and hidden instead of keeping an old one.
        binding.feedIcon.run {
            val feed = BundleType.ALERT_FEEDS.readAlertFeeds(this@AlertDetailsActivity)
                .data.firstOrNull { it.id == sourceFeed }

            val iconId = feed?.id
            val logo = MediaCache.loadBitmap(this@AlertDetailsActivity, iconId ?: "")

            when {
                logo != null -> {
                    visibility = View.VISIBLE
                    setImageBitmap(logo)
                }

                else -> {
                    setImageDrawable(null)
                    visibility = View.GONE
                }
            }
        }

        binding.hazardDetailsTitle.text =
            Strings["ALERT_DETAILS_HAZARD_DETAIL_TITLE"]

        // Receives the final text, which may be translated, combined or left as the raw alert
        // description.
        populateDescription(description)

        val areasCard = binding.areasAffectedCardView
        val areasLabel = binding.areasAffectedTitle

        areasLabel.text = Strings["ALERT_DETAILS_AREAS_AFFECTED_TITLE"]

        when {
            // Both null and an empty string hide the label and the card together.
            areasAffected != null && areasAffected.isNotEmpty() -> {
                areasLabel.visibility = View.VISIBLE
                areasCard.visibility = View.VISIBLE

                populateAreasAffected(areasAffected)
            }

            else -> {
                areasLabel.visibility = View.GONE
                areasCard.visibility = View.GONE
            }
        }

        // The section is filled only when metadata exists and has at least one step. Otherwise its
        // visibility is left as the layout sets it. Each step is cast to AlertEventMetaWhatNow,
        // and both its title and body are looked up as string keys.
        metaData?.let {
            val recycler = binding.nextStepsList
            val label = binding.nextStepsTitle

            if (it.whatNow.isNotEmpty()) {
                label.visibility = View.VISIBLE
                label.text = Strings["ALERT_DETAILS_WHAT_NOW_TITLE"]
                recycler.visibility = View.VISIBLE

                recycler.adapter = AlertListAdapter(
                    ArrayList(it.whatNow.map { item ->
                        Strings[(item as AlertEventMetaWhatNow).title] to Strings[item.body]
                    }),
                    1
                )
            }
        }

        binding.toolkitTitle.text = Strings["ALERT_DETAILS_TOOLKIT_TITLE"]
        binding.iAmSafeTitle.setTitle(Strings["ALERT_DETAILS_I_AM_SAFE_TITLE"])
        binding.iAmSafeTitle.setSubtitle(Strings["ALERT_DETAILS_I_AM_SAFE_SUBTITLE"])

        binding.iAmSafeTitle.setClickListener(ActivityClickListener(this, 2))

        // lifecycleScope runs on the main dispatcher by default. A copy of the list is passed, so
        // populateToolkit cannot change matchingLocations.
        lifecycleScope.launch {
            populateToolkit(matchingLocations.toMutableList())
        }

        binding.whyTitle.text = Strings["ALERT_DETAILS_WHY_THIS_ALERT_TITLE"]

        binding.frequentlyAskedQuestions.run {
            setTitle(
                Strings["ALERT_DETAILS_FREQUENTLY_ASKED_QUESTIONS_TITLE"]
            )

            setClickListener(ActivityClickListener(this@AlertDetailsActivity, 0))
        }

        binding.reportAlert.let {
            it.setTitle(
                Strings["ALERT_DETAILS_REPORT_ALERT_BUTTON"]
            )

            it.setClickListener(AlertActionListener(this, alert))
        }

        // Without metadata, the button keeps its layout defaults and gets no click listener.
        if (metaData != null) {
            binding.whatDoesThisMean.setTitle(
                Strings["ALERT_DETAILS_ALERT_MEANING_BUTTON"]
            )

            binding.whatDoesThisMean.setClickListener(ClickHandler(2, this, metaData))
        }

        val list = binding.alertLocationsSettingsList
        val container = binding.root

        // This same mutable list instance goes to both the adapter and SettingsResultListener, so
        // a change made through one is seen by the other.
        val locationSettings = matchingLocations.map { location ->
            val name = LocationManager.getLocationName(container.context, location)
            val isCurrentLocation = LocationManager.isLiveLocation(location)
            val locationEvent = BundleType.ALERT_EVENTS.readAlertEvents(container.context).data
                .firstOrNull { alert.event == it.id }
            val setting = location.settings.firstOrNull { it.event == alert.event }
            val settingState = AlertCardMapper.buildAlertSettings(setting, alert.event)

            AlertLocationModel(alert, location, name, isCurrentLocation, locationEvent, settingState)
        }.sortedWith(LocationItemComparator(1)).toMutableList()

        binding.editAlertSettingsTitle.text = Strings["ALERT_DETAILS_EDIT_ALERT_SETTINGS_TITLE"]
        binding.editAlertSettingsTitle.visibility = when {
            locationSettings.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }

        list.addItemDecoration(
            FlexibleDividerItemDecoration(this, resources.getDimensionPixelSize(R.dimen.divider))
        )

        list.adapter = LocationSettingsAdapter(
            locationSettings,
            AlertDetailsCallback(this, 0),
            0
        )

        // Results sent under this key reach the listener while this activity is at least started.
        // Registering again with the same key replaces the earlier listener.
        supportFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_CHANGED_ALERT_LOCATION_SETTINGS",
            this,
            SettingsResultListener(alert, locationSettings, binding, 0)
        )
    }

    /**
     * The current areasAffectedExpanded is read at call time. The callback is given the full text
     * so the section can be drawn again with it.
     */
    fun populateAreasAffected(areas: String) {
        AlertUiUtilsKt.setTruncatedText(
            binding.areasAffectedDescription,
            binding.buttonAreasAffectedReadMore,
            areas,
            areasAffectedExpanded,
            Strings["ALERT_DETAILS_DESCRIPTION_EXPAND"],
            Strings["ALERT_DETAILS_DESCRIPTION_COLLAPSE"],
            ExpandToggleCallback(0, this, areas)
        )
    }

    /**
     * Mirrors populateAreasAffected, using descriptionExpanded and callback variant 1 on the
     * hazard description views.
     */
    fun populateDescription(description: String) {
        AlertUiUtilsKt.setTruncatedText(
            binding.hazardDetailsDescription,
            binding.buttonDescriptionReadMore,
            description,
            descriptionExpanded,
            Strings["ALERT_DETAILS_DESCRIPTION_EXPAND"],
            Strings["ALERT_DETAILS_DESCRIPTION_COLLAPSE"],
            ExpandToggleCallback(1, this, description)
        )
    }

    /**
     * Fullscreen stretches the map to the parent's height and hides the content panel; leaving
     * fullscreen restores the map_height dimension and shows the content again. Focus then moves
     * to the back button and is announced to accessibility services.
     */
    fun setMapFullscreen(fullscreen: Boolean) {
        val backButton = binding.backButton
        val contentPanel = binding.contentContainer
        val mapView = binding.mapContainer
        val resizeButton = binding.fullscreenButton
        val mapLayoutParams = mapView.layoutParams

        when {
            fullscreen -> {
                // Changing the height field alone does not resize the map; the params are assigned
                // back further down.
                mapLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                contentPanel.visibility = View.GONE
                ViewCompat.setOnApplyWindowInsetsListener(resizeButton, InsetsPaddingListener(0, 0))
                // The listener was added after the last insets pass, so insets are requested again
                // to pad the button right away.
                ViewCompat.requestApplyInsets(binding.fullscreenButton)

                resizeButton.contentDescription =
                    Strings["LOCATIONSETTINGS_BUTTON_EXIT_FULLSCREEN_ACCESSIBILITY_HINT"]
            }

            else -> {
                mapLayoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.map_height)

                contentPanel.visibility = View.VISIBLE
                // Leaving fullscreen removes the insets listener and clears the padding it added.
                ViewCompat.setOnApplyWindowInsetsListener(resizeButton, null)
                resizeButton.setPadding(0, 0, 0, 0)

                resizeButton.contentDescription =
                    Strings["LOCATIONSETTINGS_BUTTON_ENTER_FULLSCREEN_ACCESSIBILITY_HINT"]
            }
        }

        // Assigning the params back calls requestLayout, which applies the new height.
        mapView.layoutParams = mapLayoutParams

        backButton.run {
            // Sending TYPE_VIEW_FOCUSED makes screen readers announce the moved focus after the
            // layout change.
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Joins the title, body and instructions of an alert into one text, the instructions
         * under a heading in the language of [locale].
         */
        @JvmStatic
        fun buildDescription(
            title: String?,
            body: String?,
            instructions: String?,
            locale: Locale
        ): String {
            // With no instructions there is no heading either. For example, title "Flood Warning",
            // body null and instructions "Move inland" give "Flood Warning", a blank line, the
            // heading, and then "Move inland" on the next line.
            val instructionsBlock: String? = if (instructions != null) {
                val languageCode = run {
                    // isO3Language throws MissingResourceException when the locale has no
                    // three-letter code. In that case the code logs to the crash reporter, ignores
                    // any failure while doing so, and falls back to "en".
                    val iso3Language = try {
                        locale.isO3Language
                    } catch (e: MissingResourceException) {
                        try {
                            val crashReporter = CrashReporter.getInstance()
                            crashReporter.log("Unable to get ISO3 language code")
                            crashReporter.recordException(e)
                        } catch (ignored: Exception) {
                        }

                        return@run "en"
                    }

                    val language = locale.language

                    // The shared cache is keyed by locale.language, so each distinct language is
                    // scanned only once.
                    LanguageCodeCache.codes[language]?.let { return@run it }

                    // Finds the two letter code that has the same ISO3 code
                    for (code in Locale.getISOLanguages()) {
                        if (code != null && code.length == 2 && Locale(code).isO3Language == iso3Language) {
                            LanguageCodeCache.codes[language] = code
                            return@run code
                        }
                    }

                    "en"
                }

                // The key itself stays as the heading when there is no translations entry, or when
                // neither the language code nor "en" has text.
                var heading = "ALERT_DETAILS_DESCRIPTION_INSTRUCTIONS_HEADING"
                val entry = Strings.translations("ALERT_DETAILS_DESCRIPTION_INSTRUCTIONS_HEADING")

                if (entry != null) {
                    val text = entry[languageCode] ?: entry["en"]

                    if (text != null) {
                        heading = text
                    }
                }

                "$heading\n$instructions"
            } else {
                null
            }

            // Blocks are separated by a blank line. Null blocks are dropped, but empty strings are
            // kept and still add separators.
            return listOfNotNull(
                title,
                body,
                instructionsBlock
            ).joinToString("\n\n")
        }
    }
}
