/*
 * Shows a Google map with a chosen overlay, shelter markers and monitored-location markers, and
 * opens a detail screen when a marker is tapped. onViewCreated binds the layout, restores the
 * saved overlay index from settings, places the SupportMapFragment in the map container, asks the
 * parent-scoped view model for points of interest and observes them. updateOverlayButton reflects
 * MapOverlays.selectedIndex on the overlay buttons and, when the overlay's adapter changes, saves
 * its key and asks the map to redraw. renderMap clears the map and redraws the overlay, listeners
 * and markers. Each marker carries its data in its tag, which handleMarkerSelection reads to
 * choose a screen.
 */
package com.garmerex.arc.hzd.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.activities.AlertDetailsActivity
import com.garmerex.arc.hzd.activities.LocationDetailsActivity
import com.garmerex.arc.hzd.lib.manager.LocationManager
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.arc.hzd.viewmodels.MapsAndSheltersViewModel
import com.garmerex.geojson.Feature
import com.garmerex.geojson.GeoJsonObject
import com.garmerex.geojson.LngLatAlt
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import unnamed.AccessibilityAllowlist
import unnamed.AccessibilityServiceInfoData
import unnamed.Analytics
import unnamed.ClickAction
import unnamed.BaseFragment
import unnamed.EOCFacilitiesData
import unnamed.EocFacilityDetailFragment
import unnamed.FragmentMapBinding
import unnamed.InfoWindowAdapterHolder
import unnamed.LoadedPointsOfInterest
import unnamed.MapCallbackStub
import unnamed.MapFragmentAction
import unnamed.MapOverlays
import unnamed.MapReadyAction
import unnamed.MapSetupCallback
import unnamed.ObserverAdapter
import unnamed.SharedHelpers
import unnamed.Strings
import unnamed.ViewActionListener
import unnamed.ViewFinder

/**
 * Listens for marker clicks itself; renderMap registers this instance as the map's marker click
 * listener, so onMarkerClick decides for every marker whether the click is consumed.
 */
class MapFragment :
    BaseFragment(R.layout.fragment_map),
    GoogleMap.OnMarkerClickListener {

    /** The top level binding for the fragment. */
    var mapBinding: FragmentMapBinding? = null

    /**
     * Fused location client obtained from the hosting activity in onViewCreated; stays null if the
     * fragment has no activity at that point.
     */
    var mapController: FusedLocationProviderClient? = null

    /** The info window adapter used to create the view for the map info windows. */
    var infoWindowAdapter: InfoWindowAdapterHolder? = null

    /** The hurricane tracker's no-storms snackbar last shown (TaskRunnable 16); leaving the tab dismisses it. */
    @JvmField
    var lifecycleHandle: Snackbar? = null

    /** The map fragment used by the layout. */
    val supportMap: SupportMapFragment

    /**
     * One SupportMapFragment is built per MapFragment instance, so the same map fragment is placed
     * into the layout again each time the view is recreated.
     */
    init {
        screenName = "Maps Tab"

        val options = GoogleMapOptions()

        supportMap = SupportMapFragment.newInstance(options)
    }

    /**
     * Decides whether renderMap adds markers for the cached user's locations; onViewCreated
     * overwrites it from the maps_show_monitored_locations setting, which defaults to true, and
     * keeps the previous value when no settings are available.
     */
    @JvmField
    var showMonitoredLocations: Boolean = true

    /**
     * Scoped to the parent fragment, so this fragment must be hosted as a child fragment and
     * shares one view model with other children using the same owner; requireParentFragment throws
     * IllegalStateException otherwise.
     */
    val viewModel by viewModels<MapsAndSheltersViewModel>(ownerProducer = ::requireParentFragment)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive; until a new view is
        // bound, the button updates in updateOverlayButton do nothing.
        mapBinding = null
    }

    override fun onPause() {
        super.onPause()
        lifecycleHandle?.dismiss()
    }

    /**
     * The binding is built before anything else because every later step reaches the views through
     * mapBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Look up every view of the layout, remembering the id of the first one that is missing
        var missingId = R.id.button_my_location
        // missingId is updated before each lookup, so when a cast-or-null check fails the block
        // returns null with missingId still naming that view; for example, a layout without
        // button_refresh throws with that view's resource name.
        val binding = run bind@{
            val buttonMyLocation =
                ViewFinder.findChildViewById(missingId, view) as FloatingActionButton? ?: return@bind null
            missingId = R.id.button_overlay
            val buttonOverlay = ViewFinder.findChildViewById(missingId, view) as Button? ?: return@bind null
            missingId = R.id.button_overlay_info
            val buttonOverlayInfo =
                ViewFinder.findChildViewById(missingId, view) as FloatingActionButton? ?: return@bind null
            missingId = R.id.button_refresh
            val buttonRefresh =
                ViewFinder.findChildViewById(missingId, view) as FloatingActionButton? ?: return@bind null
            missingId = R.id.container_map
            val containerMap = ViewFinder.findChildViewById(missingId, view) as FrameLayout? ?: return@bind null
            missingId = R.id.container_snackbar
            val containerSnackbar =
                ViewFinder.findChildViewById(missingId, view) as CoordinatorLayout? ?: return@bind null
            missingId = R.id.map
            // The map container is only checked to exist, not kept in the binding; it is the slot
            // into which supportMap is placed below.
            ViewFinder.findChildViewById(missingId, view) as FrameLayout? ?: return@bind null
            FragmentMapBinding(
                view as ConstraintLayout,
                buttonMyLocation,
                buttonOverlay,
                buttonOverlayInfo,
                buttonRefresh,
                containerMap,
                containerSnackbar
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        mapBinding = binding

        // Without an activity the location client stays null and the saved overlay is not
        // restored.
        activity?.let { activity ->
            mapController = LocationServices.getFusedLocationProviderClient(activity)

            // Restore the map overlay selected on a previous launch
            val preferences =
                SharedHelpers.getSettingsPreferences(/* context = */ activity)
            val overlays = MapOverlays.overlays
            // A saved key matching no overlay falls back to the overlay keyed "None"; if that is
            // also absent the index becomes -1, which updateOverlayButton treats as overlays[0].
            // With no saved key, selectedIndex keeps its current value.
            preferences?.getString("selected_map_overlay", null)?.let { selection ->
                val index = overlays.indexOfFirst { overlay -> overlay.key == selection }
                if (index != -1) {
                    MapOverlays.selectedIndex = index
                } else {
                    MapOverlays.selectedIndex = overlays.indexOfFirst { overlay ->
                        overlay.key == "None"
                    }
                }
            }
        }

        mapBinding?.apply {

            containerMap.contentDescription = Strings.getString("MAP_TAB_MAP_ACCESSIBILITYHINT")

            // replace empties the container of any fragment already in it before adding
            // supportMap.
            childFragmentManager.commit {
                replace(R.id.map, supportMap)
            }

            buttonMyLocation.apply {
                contentDescription = Strings.getString("MAP_MYLOCATION_BUTTON_ACCESSIBILITYHINT")
                setOnClickListener(ClickAction(this@MapFragment, 0))
            }

            buttonRefresh.apply {
                contentDescription = Strings.getString("MAP_TAB_BUTTON_REFRESH_ACCESSIBILITYLABEL")
                setOnClickListener(ClickAction(this@MapFragment, 1))
            }

            // getMapAsync hands the GoogleMap to the callback on the main thread once the map is
            // ready.
            lifecycleScope.launch {
                supportMap.getMapAsync(MapSetupCallback(this@MapFragment, 1))
            }

            viewModel.apply {
                // Fresh data is requested first, then observed; LiveData gives the observer the
                // latest value on subscription and stops delivering when the view is destroyed.
                refreshPointsOfInterest(view.context)
                pointsOfInterestState.observe(
                    viewLifecycleOwner,
                    ObserverAdapter(2, FragmentCallbackAction(1, this@MapFragment))
                )
            }

            val preferences = activity?.let { SharedHelpers.getSettingsPreferences(it) }

            val monitoredLocationsEnabled: Boolean? =
                preferences?.getBoolean(
                    /* key = */ "maps_show_monitored_locations",
                    /* defValue = */ true
                )

            if (monitoredLocationsEnabled != null) {
                showMonitoredLocations = monitoredLocationsEnabled
            }
            activity?.let { activity ->
                buttonOverlay.setOnClickListener(ViewActionListener(23, activity, this@MapFragment))
            }

            buttonOverlayInfo.contentDescription = Strings.getString("MAP_TAB_BUTTON_INFO_ACCESSIBILITY_LABEL")

            // contentHeight is a Flow turned into LiveData, so it is collected only while this
            // observer is active, that is while the view lifecycle is at least started.
            viewModel.contentHeight.asLiveData().observe(
                viewLifecycleOwner,
                ObserverAdapter(2, MapFragmentAction(this@MapFragment, 1))
            )

            // Runs last so the binding, the restored selectedIndex and supportMap are all set
            // before the buttons are labelled and the overlay adapter is chosen.
            updateOverlayButton()

        }
    }

    /**
     * Only handles the marker click when accessibility is enabled and a service outside the
     * known set is running.
     */
    override fun onMarkerClick(marker: Marker): Boolean {

        val context = context
        // With no context the manager is null, the service list is empty and both flags stay
        // false, so the method returns false.
        val am = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        val list: List<AccessibilityServiceInfoData> =
            am?.getEnabledAccessibilityServiceList(-1)?.map {
                // Each enabled service is reduced to its flags, package name and class name; the
                // -1 argument is the all-feedback-types mask, so services of every feedback type
                // are listed.
                AccessibilityServiceInfoData(
                    it.flags, it.resolveInfo.serviceInfo.packageName,
                    it.resolveInfo.serviceInfo.name
                )
            } ?: emptyList()

        // Accessibility being on is the first of the two conditions checked at the end.
        var isProjectAccessibilityNodeEnabled = am?.isEnabled ?: false
        am?.isTouchExplorationEnabled
        var externalAccessibilitySoftwareEnabled = false

        // A service counts as external unless its package or class matches one of the listed names
        // or its class name is in AccessibilityAllowlist.packages; one external service sets the
        // flag and later services cannot clear it.
        if (list.isNotEmpty()) {
            list.forEach { service ->
                val packageName = service.packageName
                val className = service.name
                if (packageName == "com.android.systemui.accessibility.accessibilitymenu" ||
                    AccessibilityAllowlist.packages.contains(className) ||
                    packageName == "com.google.android.apps.accessibility.voiceaccess" ||
                    packageName == "com.browserstack.watcher" ||
                    packageName == "com.google.android.marvin.talkback" ||
                    className == "com.google.android.accessibility.selecttospeak.SelectToSpeakService"
                ) {
                    // return@forEach only skips to the next service; the loop never ends early.
                    return@forEach
                } else {
                    externalAccessibilitySoftwareEnabled = true
                    return@forEach
                }
            }
        }
        // Returning false leaves the click to the map's default handling, which centres the camera
        // and opens the marker's info window; only when both conditions hold does
        // handleMarkerSelection decide.
        return if (isProjectAccessibilityNodeEnabled && externalAccessibilitySoftwareEnabled) {
            handleMarkerSelection(marker)
        } else {
            false
        }
    }

    /**
     * Handles marker selection and launches the relevant details screen for the data
     *
     * @param marker The selected marker
     */
    fun handleMarkerSelection(marker: Marker): Boolean {
        // Fetch the tag data from the marker, falling back to the overlay's adapter
        val tag: Any? = marker.tag ?: infoWindowAdapter?.getValue(marker)

        // Each handled type returns true even without an activity, so the click is consumed
        // without opening a screen; any other tag, or none, returns false.
        when (tag) {
            is MonitoredLocation -> {
                val context = activity
                if (context != null) {
                    // Open the details of the monitored location
                    val intent = Intent(context, LocationDetailsActivity::class.java)

                    // Set the tag data
                    val monitoredLocation = tag
                    // The details screen receives only the identifier, not the location object.
                    intent.putExtra("location", monitoredLocation.getIdentifier())

                    context.startActivity(intent)

                    // Log an analytic event for opening up a location
                    Analytics.logEvent("map_location_selected")
                }
                return true
            }
            is EOCFacilitiesData -> {
                if (activity != null) {
                    val fragmentManager = childFragmentManager
                    val bottomSheet = EocFacilityDetailFragment()
                    // The facility itself goes into the arguments under EOC_FACILITY, so it must
                    // be a type that bundleOf accepts, or bundleOf throws
                    // IllegalArgumentException.
                    bottomSheet.arguments = bundleOf("EOC_FACILITY" to tag)
                    // Shown through childFragmentManager, so the sheet belongs to this fragment
                    // and is removed along with it.
                    bottomSheet.show(fragmentManager, "EOC_FACILITY_DETAIL")
                    // Log an analytic event for opening up a shelter
                    Analytics.logEvent("map_shelter_selected")
                }
                return true
            }
            is Feature -> {
                val context = activity
                if (context != null) {
                    // Set the correct alert data in the details activity
                    val intent = Intent(activity, AlertDetailsActivity::class.java)

                    // Set the tag data
                    val feature = tag
                    // The alert id is the feature id with a USGS_ prefix, for example id "abc"
                    // gives "USGS_abc"; a null id becomes "USGS_null" through string
                    // concatenation.
                    intent.putExtra("alertId", "USGS_" + feature.id)

                    context.startActivity(intent)
                }
                return true
            }
            else -> return false
        }

    }

    /**
     * Can run with no view: the button parts are skipped through mapBinding, but the adapter
     * check, the saved setting and the redraw request still run.
     */
    fun updateOverlayButton() {
        val overlays = MapOverlays.overlays
        val index = MapOverlays.selectedIndex
        // An out-of-range index, such as -1 from a failed restore, falls back to the first
        // overlay, so MapOverlays.overlays must not be empty.
        val selectedOverlay = if (index in 0..<overlays.size) overlays[index] else overlays[0]
        mapBinding?.let { binding ->

            binding.buttonOverlay.apply {
                this as TextView
                // Both spans go only on the inserted overlay name, drawing it in a black
                // sans-serif face at the dimension size, and leave the rest of the template
                // untouched.
                val spans =
                    listOf(
                        TypefaceSpan("sans-serif-black"),
                        AbsoluteSizeSpan(
                            this@MapFragment.resources.getDimensionPixelSize(R.dimen.map_overlay_name_text_size),
                        ),
                    )
                val replacements = arrayOf(Pair("OVERLAY", Strings.getString(selectedOverlay.nameKey)))
                var overlayText = Strings.getString("MAP_TAB_BUTTON_OVERLAY")
                // Builds an alternation of escaped tokens, here just \[OVERLAY\], so the square
                // brackets match literally.
                val tokenRegex = Regex(replacements.joinToString("|") { "\\[${it.first}\\]" })

                // Replace each token and remember where the replacement text ends up
                val replacedRanges = ArrayList<IntRange>()
                // searchIndex only moves past a token that has no replacement; after a replacement
                // the search restarts from the old position on the changed text.
                var searchIndex = 0
                var match = tokenRegex.find(overlayText, searchIndex)
                while (match != null) {
                    val token = match.value
                    val replacement = replacements.firstOrNull { "[${it.first}]" == token }?.second
                    if (replacement == null) {
                        searchIndex = match.range.first + 1
                    } else {
                        // The range holds the replacement's start and its end-exclusive position.
                        // Example: template "Overlay: [OVERLAY]" with name "Radar" matches at
                        // 9..17, records 9..14 and yields "Overlay: Radar".
                        replacedRanges.add(IntRange(match.range.first, match.range.first + replacement.length))
                        overlayText = overlayText.replaceRange(match.range, replacement)
                    }
                    match = tokenRegex.find(overlayText, searchIndex)
                }

                val spannable = SpannableString(overlayText)
                // range.last is passed as the end index, which setSpan treats as exclusive, so in
                // the example the spans cover indices 9 to 13, exactly "Radar".
                spans.forEach { span ->
                    replacedRanges.forEach { range ->
                        spannable.setSpan(
                            span,
                            range.first,
                            range.last,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
                text = spannable
            }
        }
        mapBinding?.let { binding ->
            binding.buttonOverlayInfo.apply {
                this as FloatingActionButton
                // Hiding also turns off clicks; the visible branch needs no matching line because
                // setOnClickListener makes the view clickable again.
                if (selectedOverlay.information == null) {
                    visibility = View.GONE
                    isClickable = false
                } else {
                    visibility = View.VISIBLE
                    setOnClickListener(ViewActionListener(24, this, selectedOverlay.information))
                }
            }
        }
        // Update the info window adapter and save if (selecting) a different map mode
        selectedOverlay.adapter.also { newAdapter ->
            if (infoWindowAdapter != newAdapter) {
                // Only an adapter change saves the choice and redraws. The field survives
                // onDestroyView, so a recreated view showing the same overlay saves and redraws
                // nothing here.
                val preferences =
                    activity?.let {
                        SharedHelpers.getSettingsPreferences(
                            /* context = */ it,
                        )
                    }

                val index = MapOverlays.selectedIndex
                // Same clamping as at the top of the method, so the saved key is the key of
                // selectedOverlay.
                val selection = (if (index in 0..<overlays.size) overlays[index] else overlays[0]).key

                preferences?.edit()?.putString("selected_map_overlay", selection)?.apply()
                infoWindowAdapter = newAdapter
                // Requests the map again so the new adapter's overlay is drawn; without an
                // activity the adapter is swapped but no redraw is requested.
                activity?.let { supportMap.getMapAsync(MapReadyAction(3, this, it)) }
            }
        }
    }

    /**
     * Rebuilds the map from scratch: clear removes all earlier markers and overlays, so each call
     * must re-add the overlay, the listeners and both marker sets.
     */
    fun renderMap(map: GoogleMap, list: List<EOCFacilitiesData>?) {
        map.clear()
        // The overlay is applied before the markers; without a context, or before any adapter is
        // chosen, the map shows markers only.
        context?.let { infoWindowAdapter?.applyOverlay(/* context = */ it, map) }
        map.setOnInfoWindowClickListener(MapCallbackStub(this, 2))
        map.setOnMarkerClickListener(/* listener = */ this)
        map.setInfoWindowAdapter(MapCallbackStub(this, 3))

        // Add a marker for each shelter
        list?.forEach { shelter ->
            MarkerOptions().also { options ->
                val lonLat = shelter.position
                // A shelter with no position is placed at latitude 0, longitude 0.
                options.position(LatLng(lonLat?.latitude ?: 0.0, lonLat?.longitude ?: 0.0))
                options.title(
                    Strings.getFormattedString(
                        /* key = */ "MAP_TAB_MARKER_TITLE_SHELTER",
                        Pair("SHELTER", shelter.name),
                    ))
                options.icon(
                    BitmapDescriptorFactory.fromResource(
                        /* resourceId = */
                        R.drawable.ic_marker_fixed,
                    ))

                // The tag is what handleMarkerSelection later reads to open the shelter sheet.
                map.addMarker(options)?.apply { tag = shelter }
            }
        }

        // Add the monitored locations
        if (showMonitoredLocations) {
            // Reads the cached user only; with no cached user, no location markers are added.
            UserManager2.getCachedUser()?.locations
                ?.forEach { location ->
                    val geom: GeoJsonObject = location.region
                    // Each location's region geometry is reduced to one coordinate for its marker.
                    val lonLat: LngLatAlt =
                        LocationManager.getCoordinates(
                            geom,
                        )

                    MarkerOptions().also { options ->
                        options.position(LatLng(lonLat.latitude, lonLat.longitude))
                        options.icon(
                            BitmapDescriptorFactory.defaultMarker(
                                /* hue = */
                                120f,
                            ))
                        options.title(
                            Strings.getFormattedString(
                                /* key = */ "MAP_TAB_MARKER_TITLE_LOCATION",
                                Pair("LOCATION", run {

                                    // Falls back to the stored name when the fragment has no
                                    // context.
                                    val context = context
                                    if (context != null) {
                                        LocationManager.getLocationName(
                                            context,
                                            location,
                                        )
                                    } else {
                                        location.name
                                    }
                                }),
                            ))
                        // Tagging the marker with the location lets handleMarkerSelection open its
                        // details.
                        map.addMarker(options)?.apply { tag = location }
                    }
                }
        }
    }

    companion object {
        /** Renders the map with the points of interest currently held by the view model. */
        @JvmStatic
        fun renderCurrentPointsOfInterest(fragment: MapFragment, map: GoogleMap) {
            // Any state other than LoadedPointsOfInterest, including null, passes a null list, so
            // only the overlay and monitored locations are drawn.
            val state = fragment.viewModel.pointsOfInterestState.value
            fragment.renderMap(map, (state as? LoadedPointsOfInterest)?.facilities)
        }
    }
}
