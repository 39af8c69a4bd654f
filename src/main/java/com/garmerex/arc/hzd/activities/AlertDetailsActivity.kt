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
import com.garmerex.arc.hzd.lib.manager.MonitoredLocationManager
import com.garmerex.arc.hzd.lib.utils.ErrorScreen
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData
import com.garmerex.arc.hzd.lib.views.LinkCtaView
import com.garmerex.arc.hzd.lib.views.LocationTitleView
import com.garmerex.arc.hzd.lib.views.ShapeableImageButton
import com.garmerex.geojson.GeoJsonObject
import com.garmerex.geojson.Point
import com.google.android.material.card.MaterialCardView
import java.util.Locale
import java.util.MissingResourceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionClickListener
import unnamed.ActivityAction
import unnamed.ActivityCallback
import unnamed.ActivityClickListener
import unnamed.AlertClickListener
import unnamed.AlertDetailsBinding
import unnamed.AlertEvent
import unnamed.AlertIconLoader
import unnamed.AlertMapFragment
import unnamed.AlertRepository
import unnamed.AlertUiUtils
import unnamed.BannerServicesBinding
import unnamed.BaseActivity
import unnamed.ContentStore
import unnamed.CrashReporter
import unnamed.DateFormatting
import unnamed.DividerDecoration
import unnamed.EnrichedAlertCallback
import unnamed.ExpandToggleCallback
import unnamed.HazardCategory
import unnamed.ImageAssets
import unnamed.InsetsPaddingListener
import unnamed.LanguageCodeCache
import unnamed.Strings
import unnamed.Localisation.localeFor
import unnamed.Localisation.localisedFormat
import unnamed.Localisation.localisedText
import unnamed.LocationItemComparator
import unnamed.LocationSettingItem
import unnamed.LocationSettingsAdapter
import unnamed.MapAction
import unnamed.ScrollChangeListener
import unnamed.SettingsResultListener
import unnamed.SeverityLevels
import unnamed.TitledTextAdapter
import unnamed.ViewFinder

/**
 * Shows one alert, taken from an AlertCardViewData passed as "alert" or fetched by "alertId", with
 * its map, timing, description, areas affected, next steps and per-location settings.
 */
class AlertDetailsActivity : BaseActivity("Alert Detail") {

    lateinit var binding: AlertDetailsBinding
    lateinit var mapFragment: AlertMapFragment

    var alertCardData: AlertCardViewData? = null
    var currentEvent: AlertEvent? = null

    var descriptionExpanded: Boolean = false
    var areasAffectedExpanded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_alert_details, null, false)

        // Looks up a view of the layout, failing on the first one that is missing
        fun <T : View> findRequiredView(id: Int): T {
            // T is erased, so a view of the wrong class passes here and throws a
            // ClassCastException where the typed result is assigned.
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
        }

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
        // The map frame is looked up only so a missing one fails here; the map fragment is put
        // into it by id below.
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

        // The inflated root must be a ConstraintLayout or this cast throws a ClassCastException.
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
        binding.nestedScrollView.setOnScrollChangeListener(ScrollChangeListener(0, binding, this))

        // Bundle.getInt returns 0 for a missing key, so whenever the intent has any extras a
        // notification is cancelled, using id 0 when "notification" was not passed.
        intent.extras?.getInt("notification")?.let { notificationId ->
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.cancel(notificationId)
        }

        mapFragment = AlertMapFragment()

        // replace runs on every onCreate, including recreation, so a new map fragment always takes
        // the place of any fragment restored into that container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.map, mapFragment, null)
            .commit()

        when {
            intent.extras != null
                    && intent.extras!!.containsKey("alert") -> {
                // The typed getSerializable overload exists only from API 33. On older versions a
                // value of another type gives null, which populateUI then reports as a null alert
                // before finishing.
                alertCardData = intent.extras?.let { extras ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        extras.getSerializable("alert", AlertCardViewData::class.java)
                    } else {
                        extras.getSerializable("alert") as? AlertCardViewData
                    }
                }

                // The event whose id equals the alert's event code. When none matches, populateUI
                // reports the error and finishes.
                currentEvent = ContentStore.EVENTS.events(this).items
                    .firstOrNull { it.id == alertCardData?.alert?.eventCode }

                populateUI(
                    alert = alertCardData?.alert,
                    event = currentEvent,
                    matchingLocations = alertCardData?.matchingLocationSettings ?: emptyList(),
                    category = ContentStore.CATEGORIES.categories(this).items
                        .firstOrNull { it.eventIds.contains(currentEvent?.id) },
                    hasBeenEnriched = false,
                    viaDeepLink = false,
                )
            }

            else -> {
                val alertId = intent.extras?.getString("alertId")

                if (alertId == null) {
                    reportError(
                        message = "No alert body or ID passed to the alert details",
                        developerMessage = "No alert body or ID in AlertDetailsActivity"
                    )
                    // finish() does not stop onCreate, so the return is needed to skip the fetch
                    // when there is no id.
                    finish()
                    return
                }

                AlertRepository.fetchAlert(
                    alertId,
                    ActivityCallback(this, 1),
                    ActivityAction(3, this, alertId)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val monitoredLocations: List<MonitoredLocation> =
            alertCardData?.matchingLocationSettings ?: emptyList()

        // The banner starts hidden on each resume. The check on the IO dispatcher decides whether
        // it is shown for the matching locations, an empty list when no alert data was passed.
        binding.bannerServices.container.visibility = View.GONE
        binding.bannerServices.container.radius = 0f
        binding.bannerServices.bannerTitle.text =
            localisedText("SERVICES_DETAIL_BANNER_TITLE")

        lifecycleScope.launch(Dispatchers.IO) {
            showEocServiceBannerIfRequired(monitoredLocations)
        }
    }

    override fun contentRoot(): View = binding.root

    fun reportError(
        message: String,
        developerMessage: String,
        alertId: String? = null,
        eventCode: Int? = null,
        region: GeoJsonObject? = null,
        codes: List<String>? = null,
        release: Int? = null
    ) {
        // This shows the error screen and records the exception but does not finish; callers that
        // cannot go on call finish() themselves.
        ErrorScreen.show(this, message, eventCode, alertId, region, codes, release)

        CrashReporter.getInstance().recordException(IllegalStateException(developerMessage))
    }

    fun populateUI(
        alert: Alert?,
        event: AlertEvent?,
        matchingLocations: List<MonitoredLocation>,
        category: HazardCategory?,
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
                eventCode = alert.eventCode
            )

            finish()
            return
        }

        // A missing location is reported to the error screen, but the UI is still populated, with
        // an empty caption and settings list.
        if (matchingLocations.isEmpty()) {
            reportError(
                message = "No matching user location found for alert when trying to populate UI",
                developerMessage = "No locations found matching alert",
                alertId = alert.id,
                region = alert.locations,
                codes = alert.countries
            )
        }

        val eventStore = ContentStore.EVENTS

        val mapView = binding.mapContainer

        binding.progressBar.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE

        mapView.visibility = View.VISIBLE
        mapView.contentDescription = localisedText("ALERT_DETAILS_MAP_ACCESSIBILITYHINT")

        var description = alert.description
        val preference = localeFor(applicationContext)
        // The alert's locale is used as the language, with the country fixed to US; it picks the
        // language of the instructions heading for the original text.
        val originalLocale = Locale(alert.locale, "US")
        val preferredLanguage = preference.isO3Language

        // preferredLanguage is a three-letter ISO 639-2 code, so content locales are matched
        // case-insensitively against codes such as "fra", not "fr".
        val translation = alert.content.firstOrNull { it.locale.equals(preferredLanguage, true) }
        val areasAffected: String?

        if (translation != null) {
            if (!translation.locale.equals(alert.locale, true)) {
                val original = alert.content.firstOrNull { it.locale.equals(alert.locale, true) }

                val originalTitle = original?.title
                // When the alert has no content entry in its own language, the original part falls
                // back to alert.description with no title or instructions.
                original?.description?.let { description = it }
                val originalInstructions = original?.instructions

                val originalDescription = buildDescription(
                    title = originalTitle,
                    body = description,
                    instructions = originalInstructions,
                    locale = originalLocale
                )

                val translatedDescription = buildDescription(
                    title = translation.title,
                    body = translation.description,
                    instructions = translation.instructions,
                    locale = preference
                )

                description = localisedFormat(
                    "ALERT_DETAILS_DESCRIPTION_TRANSLATED_FORMATTER",
                    "TRANSLATED" to translatedDescription,
                    "ORIGINAL" to originalDescription
                )
            } else {
                val translatedTitle = translation.title
                translation.description?.let { description = it }

                description = buildDescription(
                    title = translatedTitle,
                    body = description,
                    instructions = translation.instructions,
                    locale = originalLocale
                )
            }

            areasAffected = translation.area
        } else {
            areasAffected = null
        }

        mapFragment.whenMapReady(MapAction(0, matchingLocations, alert))

        val eventCode = alert.eventCode
        val metaData = ContentStore.EVENT_META.eventMetaData(this)
            .items.firstOrNull { it.eventCode == eventCode }

        // Events without metadata, or with a severity missing from ALL, use SeverityLevels.NONE.
        val severityLevel = SeverityLevels.ALL[metaData?.severity] ?: SeverityLevels.NONE

        val backButton = binding.backButton
        val fullscreenButton = binding.fullscreenButton
        val shareButton = binding.shareAlert

        shareButton.contentDescription =
            localisedText("ALERT_DETAILS_SHARE_ALERT_BUTTON")

        shareButton.setOnClickListener(AlertClickListener(alert, this))

        fullscreenButton.contentDescription =
            localisedText("LOCATIONSETTINGS_BUTTON_ENTER_FULLSCREEN_ACCESSIBILITY_HINT")

        fullscreenButton.setOnClickListener(ActionClickListener(3, this, binding))

        backButton.contentDescription =
            localisedText("BACK_BUTTON_ACCESSIBILITYHINT")

        backButton.setOnClickListener(ActivityClickListener(this, 1))

        onBackPressedDispatcher.addCallback(this, onBackPressed = ActivityAction(2, binding, this))

        // Alerts without a region are fetched again in full before the map is drawn
        when {
            alert.locations == null && alert.locations !is Point && !hasBeenEnriched -> {
                // hasBeenEnriched is false only on the first pass, so an alert still without a
                // region after the full fetch goes on to the map callback instead of being fetched
                // again.
                binding.progressBarMap.visibility = View.VISIBLE

                AlertRepository.fetchAlert(
                    alert.id,
                    EnrichedAlertCallback(this, event, category, matchingLocations, viaDeepLink),
                    ActivityAction(1, this, alert)
                )
            }

            else -> {
                mapFragment.whenMapReady(
                    AlertMapCallback(category, event, alert, this, matchingLocations, viaDeepLink)
                )
            }
        }

        val root = binding.root

        // Built only for the subtitle captions and sorted with comparator 0; the settings list
        // below builds the same items again with comparator 1.
        val settings = matchingLocations.map { location ->
            val name = MonitoredLocationManager.getDisplayName(root.context, location)
            val isCurrentLocation = MonitoredLocationManager.isCurrentLocation(location)

            val locationEvent =
                eventStore.events(root.context).items.firstOrNull { alert.eventCode == it.id }

            val setting = location.settings.firstOrNull { it.eventCode == alert.eventCode }

            val settingState = AlertRepository.settingStateFor(setting, alert.eventCode)

            LocationSettingItem(alert, location, name, isCurrentLocation, locationEvent, settingState)
        }.sortedWith(LocationItemComparator(0))

        binding.appBarTitle.text = localisedText(event.displayName)
        binding.locationTitle.setTitle(localisedText(event.displayName))

        // Captions are joined as a list: ["A", "B", "C"] gives "A, B & C", two give "A & B", one
        // is used as is, none gives "".
        val areasCaption: String? = settings.map {
            it.locationCaption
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

        AlertIconLoader.loadIcon(
            this, binding.locationTitle.binding.alertIcon,
            category?.iconId, metaData, AlertUiUtils.isCancellation(alert)
        )

        val isCancellation = AlertUiUtils.isCancellation(alert)

        binding.alertSeverityTitle.let {
            it.text = localisedFormat(
                if (isCancellation)
                    "ALERT_DETAILS_CANCELLATION_SEVERITY_TITLE"
                else
                    "ALERT_DETAILS_SEVERITY_TITLE",
                "SEVERITY_TITLE" to severityLevel.title
            )

            it.backgroundTintList =
                ColorStateList.valueOf(
                    severityLevel.getColor(it.context, isCancellation)
                )

            severityLevel.applyIcon(
                it.context,
                it,
                isCancellation,
                R.dimen.severity_icon_width_large,
                R.dimen.severity_icon_height_large
            )
        }

        val startDateFormatted =
            DateFormatting.formatDate(
                (alert.timing.validFrom ?: alert.timing.effectiveFrom)!!,
                "h:mm a", "MMMM dd yyyy", false
            ) ?: ""

        val startFullTitle = localisedFormat(
            "ALERT_DETAILS_START_TITLE",
            "TIME" to startDateFormatted
        )

        val endDateFormatted =
            DateFormatting.formatDate(
                (alert.timing.validUntil ?: alert.timing.effectiveUntil)!!,
                "h:mm a", "MMMM dd yyyy", false
            ) ?: ""

        val endFullTitle = localisedFormat(
            "ALERT_DETAILS_END_TITLE",
            "TIME" to endDateFormatted
        )

        // When formatDate gives null the date becomes "", and indexOf("") gives 0, so the
        // highlight starts at the title's first character. A title that does not contain the date
        // passes -1.
        binding.alertStartTitle.text =
            AlertUiUtils.highlightFrom(startFullTitle.indexOf(startDateFormatted), this, startFullTitle)
        binding.alertEndTitle.text =
            AlertUiUtils.highlightFrom(endFullTitle.indexOf(endDateFormatted), this, endFullTitle)

        if (isCancellation) {
            val cancelledDateFormatted =
                DateFormatting.formatDate(
                    (alert.timing.effectiveFrom ?: alert.timing.sent)!!,
                    "h:mm a", "MMMM dd yyyy", false
                ) ?: ""

            val cancelledFullTitle = localisedFormat(
                "ALERT_DETAILS_CANCELLED_TITLE",
                "TIME" to cancelledDateFormatted
            )

            binding.alertCancelledTitle.text =
                AlertUiUtils.highlightFrom(
                    cancelledFullTitle.indexOf(cancelledDateFormatted), this, cancelledFullTitle
                )

            binding.alertCancelledTitle.visibility = View.VISIBLE
        }

        binding.alertFeedTitle.text =
            localisedFormat("ALERT_DETAILS_FEED_TITLE", "FEED" to alert.feed)

        val sourceFeed = alert.feed

        binding.feedIcon.run {
            val feed = ContentStore.FEEDS.feeds(this@AlertDetailsActivity)
                .items.firstOrNull { it.code == sourceFeed }

            val iconId = feed?.iconId?.toString()
            val logo = ImageAssets.loadBitmap(this@AlertDetailsActivity, iconId ?: "")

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
            localisedText("ALERT_DETAILS_HAZARD_DETAIL_TITLE")

        populateDescription(description)

        val areasCard = binding.areasAffectedCardView
        val areasLabel = binding.areasAffectedTitle

        areasLabel.text = localisedText("ALERT_DETAILS_AREAS_AFFECTED_TITLE")

        when {
            // A missing or empty area text hides both the label and the card.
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

        // The what-now list is set up only when metadata has at least one step; otherwise the
        // title and list keep their layout visibility.
        metaData?.let {
            val recycler = binding.nextStepsList
            val label = binding.nextStepsTitle

            if (it.whatNow.isNotEmpty()) {
                label.visibility = View.VISIBLE
                label.text = localisedText("ALERT_DETAILS_WHAT_NOW_TITLE")
                recycler.visibility = View.VISIBLE

                recycler.adapter = TitledTextAdapter(
                    it.whatNow.map { item ->
                        localisedText(item.key) to localisedText(item.text)
                    },
                    1
                )
            }
        }

        binding.toolkitTitle.text = localisedText("ALERT_DETAILS_TOOLKIT_TITLE")
        binding.iAmSafeTitle.setTitle(localisedText("ALERT_DETAILS_I_AM_SAFE_TITLE"))
        binding.iAmSafeTitle.setSubtitle(localisedText("ALERT_DETAILS_I_AM_SAFE_SUBTITLE"))

        binding.iAmSafeTitle.setOnCtaClickListener(ActivityClickListener(this, 2))

        // Runs on the main dispatcher of lifecycleScope and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            populateToolkit(matchingLocations)
        }

        binding.whyTitle.text = localisedText("ALERT_DETAILS_WHY_THIS_ALERT_TITLE")

        binding.frequentlyAskedQuestions.run {
            setTitle(
                localisedText("ALERT_DETAILS_FREQUENTLY_ASKED_QUESTIONS_TITLE")
            )

            setOnCtaClickListener(ActivityClickListener(this@AlertDetailsActivity, 0))
        }

        binding.reportAlert.let {
            it.setTitle(
                localisedText("ALERT_DETAILS_REPORT_ALERT_BUTTON")
            )

            it.setOnCtaClickListener(AlertClickListener(this, alert))
        }

        // Without metadata the meaning link gets no title and no click listener.
        if (metaData != null) {
            binding.whatDoesThisMean.setTitle(
                localisedText("ALERT_DETAILS_ALERT_MEANING_BUTTON")
            )

            binding.whatDoesThisMean.setOnCtaClickListener(ActionClickListener(2, this, metaData))
        }

        val list = binding.alertLocationsSettingsList
        val container = binding.root

        val locationSettings = matchingLocations.map { location ->
            val name = MonitoredLocationManager.getDisplayName(container.context, location)
            val isCurrentLocation = MonitoredLocationManager.isCurrentLocation(location)
            val locationEvent = eventStore.events(container.context).items
                .firstOrNull { alert.eventCode == it.id }
            val setting = location.settings.firstOrNull { it.eventCode == alert.eventCode }
            val settingState = AlertRepository.settingStateFor(setting, alert.eventCode)

            LocationSettingItem(alert, location, name, isCurrentLocation, locationEvent, settingState)
        }.sortedWith(LocationItemComparator(1)).toMutableList()

        binding.editAlertSettingsTitle.text = localisedText("ALERT_DETAILS_EDIT_ALERT_SETTINGS_TITLE")
        binding.editAlertSettingsTitle.visibility = when {
            locationSettings.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }

        list.addItemDecoration(
            DividerDecoration(this, resources.getDimensionPixelSize(R.dimen.divider))
        )

        list.adapter = LocationSettingsAdapter(
            locationSettings,
            ActivityCallback(this, 0),
            0
        )

        // FragmentManager keeps one listener per key, so a later call replaces this one. It is
        // removed when this activity is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_CHANGED_ALERT_LOCATION_SETTINGS",
            this,
            SettingsResultListener(alert, locationSettings, binding, 0)
        )
    }

    fun populateAreasAffected(areas: String) {
        AlertUiUtils.setupExpandableText(
            binding.areasAffectedDescription,
            binding.buttonAreasAffectedReadMore,
            areas,
            areasAffectedExpanded,
            localisedText("ALERT_DETAILS_DESCRIPTION_EXPAND"),
            localisedText("ALERT_DETAILS_DESCRIPTION_COLLAPSE"),
            ExpandToggleCallback(0, this, areas)
        )
    }

    fun populateDescription(description: String) {
        AlertUiUtils.setupExpandableText(
            binding.hazardDetailsDescription,
            binding.buttonDescriptionReadMore,
            description,
            descriptionExpanded,
            localisedText("ALERT_DETAILS_DESCRIPTION_EXPAND"),
            localisedText("ALERT_DETAILS_DESCRIPTION_COLLAPSE"),
            ExpandToggleCallback(1, this, description)
        )
    }

    /**
     * Switches the map between the fixed map_height and full height, hiding the content panel
     * while it is full height.
     */
    fun setMapFullscreen(fullscreen: Boolean) {
        val backButton = binding.backButton
        val contentPanel = binding.contentContainer
        val mapView = binding.mapContainer
        val resizeButton = binding.fullscreenButton
        val mapLayoutParams = mapView.layoutParams

        when {
            fullscreen -> {
                mapLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                contentPanel.visibility = View.GONE
                // requestApplyInsets makes the newly set listener pad the button now, rather than
                // at the next insets change.
                ViewCompat.setOnApplyWindowInsetsListener(resizeButton, InsetsPaddingListener(0, 0))
                ViewCompat.requestApplyInsets(binding.fullscreenButton)

                resizeButton.contentDescription =
                    localisedText("LOCATIONSETTINGS_BUTTON_EXIT_FULLSCREEN_ACCESSIBILITY_HINT")
            }

            else -> {
                mapLayoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.map_height)

                contentPanel.visibility = View.VISIBLE
                // Leaving fullscreen clears the padding that the insets listener added.
                resizeButton.setPadding(0, 0, 0, 0)

                resizeButton.contentDescription =
                    localisedText("LOCATIONSETTINGS_BUTTON_ENTER_FULLSCREEN_ACCESSIBILITY_HINT")
            }
        }

        // Setting layoutParams again is what makes the changed height take effect.
        mapView.layoutParams = mapLayoutParams

        // Focus and an accessibility event go to the back button, so screen readers follow the
        // layout change.
        backButton.run {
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
            // Example: title "T", body "B", instructions "I" give "T\n\nB\n\n<heading>\nI". Null
            // parts are dropped, so all null gives "".
            val instructionsBlock: String? = if (instructions != null) {
                val languageCode = run {
                    val iso3Language = try {
                        locale.isO3Language
                    } catch (e: MissingResourceException) {
                        // A failure while reporting is swallowed, so a locale without an ISO3 code
                        // still falls back to "en".
                        try {
                            val crashReporter = CrashReporter.getInstance()
                            crashReporter.log("Unable to get ISO3 language code")
                            crashReporter.recordException(e)
                        } catch (ignored: Exception) {
                        }

                        // return@run leaves only the run block, so the heading is then looked up
                        // in English.
                        return@run "en"
                    }

                    val language = locale.language

                    // Codes found by the scan below are cached under the locale's language, so the
                    // scan runs once per language.
                    LanguageCodeCache.codes[language]?.let { return@run it }

                    // Finds the two letter code that has the same ISO3 code
                    for (code in Locale.getISOLanguages()) {
                        // Example: ISO3 "fra" maps back to "fr". With no match the code is "en"
                        // and nothing is cached.
                        if (code != null && code.length == 2 && Locale(code).isO3Language == iso3Language) {
                            LanguageCodeCache.codes[language] = code
                            return@run code
                        }
                    }

                    "en"
                }

                // The heading falls back to the English text, and to the key itself when there is
                // no entry or no text.
                var heading = "ALERT_DETAILS_DESCRIPTION_INSTRUCTIONS_HEADING"
                val entry = Localisation.headings["ALERT_DETAILS_DESCRIPTION_INSTRUCTIONS_HEADING"]

                if (entry != null) {
                    val text = entry.translations[languageCode] ?: entry.translations["en"]

                    if (text != null) {
                        heading = text
                    }
                }

                "$heading\n$instructions"
            } else {
                null
            }

            return listOfNotNull(
                title,
                body,
                instructionsBlock
            ).joinToString("\n\n")
        }
    }
}
