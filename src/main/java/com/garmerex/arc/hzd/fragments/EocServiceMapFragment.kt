/*
 * Shows EOC facilities as markers on an embedded Google map, with a facility card laid over the
 * map. onViewCreated checks the layout, places the card container with a ConstraintSet, adds the
 * SupportMapFragment to the map container and requests the map asynchronously through
 * MapReadyAction. The card sits beside the center guideline in landscape and along the bottom edge
 * in portrait. Each Success state of eocServices goes to FacilityMarkers.show with the map
 * fragment. moveCameraToFacility puts a marker's facility on the card, stores it as uiState and
 * pans the camera, shifting it by half the card's width in landscape.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.views.EOCFacilityCardView
import com.garmerex.arc.hzd.viewmodels.LocationServicesViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import unnamed.AlertUiUtilsKt
import unnamed.ClickDispatcher
import unnamed.EOCFacilitiesData
import unnamed.MapReadyAction
import unnamed.LayoutBinding
import unnamed.Strings

class EocServiceMapFragment : Fragment(R.layout.fragment_eoc_service_map) {

    /**
     * Activity-scoped and shared with other fragments of the host activity that request it the
     * same way; viewModel below is a plain getter for it.
     */
    private val viewModelDelegate: LocationServicesViewModel by activityViewModels()
    /**
     * Created once with the fragment, not with its view, so the same map fragment instance is put
     * back into R.id.map each time the view is recreated.
     */
    val mapFragment =
        SupportMapFragment.newInstance(GoogleMapOptions())
    /**
     * Reached only through binding?., so work that arrives after onDestroyView is skipped.
     */
    var binding: LayoutBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val facilityCard = view.findViewById<EOCFacilityCardView>(R.id.card_facility)
            ?: missingView(R.id.card_facility)
        val facilityContainer = view.findViewById<ScrollView>(R.id.card_facility_container)
            ?: missingView(R.id.card_facility_container)
        // The guideline and the map container are checked but not kept, because the ConstraintSet
        // and the fragment transaction below refer to them by ID.
        view.findViewById<Guideline>(R.id.center_guideline)
            ?: missingView(R.id.center_guideline)
        val container = view.findViewById<ConstraintLayout>(R.id.container)
            ?: missingView(R.id.container)
        view.findViewById<FrameLayout>(R.id.map)
            ?: missingView(R.id.map)

        binding =
            LayoutBinding(view as FrameLayout, facilityCard, facilityContainer, container)
        facilityCard.setOnClickListener(ClickDispatcher(8, this))

        // Setup facility card for landscape mode
        if (AlertUiUtilsKt.isLandscape(resources)) {
            // In landscape the card container spans the container's full height, between the
            // center guideline and the container's end.
            val set = ConstraintSet()
            // Cloning first keeps every constraint from the XML, so only the connections and
            // margins set here change.
            set.clone(container)

            set.connect(
                R.id.card_facility_container,
                ConstraintSet.TOP,
                R.id.container,
                ConstraintSet.TOP
            )

            set.connect(
                R.id.card_facility_container,
                ConstraintSet.BOTTOM,
                R.id.container,
                ConstraintSet.BOTTOM
            )

            set.connect(
                R.id.card_facility_container,
                ConstraintSet.START,
                R.id.center_guideline,
                ConstraintSet.END
            )

            set.connect(
                R.id.card_facility_container,
                ConstraintSet.END,
                R.id.container,
                ConstraintSet.END
            )

            set.setMargin(
                R.id.card_facility_container,
                ConstraintSet.END,
                resources.getDimensionPixelSize(R.dimen.services_map_info_box_end_margin)
            )

            // Resetting the bottom and start margins to 0 leaves only the end margin taken from
            // services_map_info_box_end_margin.
            set.setMargin(R.id.card_facility_container, ConstraintSet.BOTTOM, 0)
            set.setMargin(R.id.card_facility_container, ConstraintSet.START, 0)
            set.applyTo(container)

        } else {
            val set = ConstraintSet()
            set.clone(container)

            // In portrait the top constraint is removed, so the container rests on the bottom
            // edge, stretched between start and end.
            set.clear(R.id.card_facility_container, ConstraintSet.TOP)

            set.connect(
                R.id.card_facility_container,
                ConstraintSet.BOTTOM,
                R.id.container,
                ConstraintSet.BOTTOM
            )

            set.connect(
                R.id.card_facility_container,
                ConstraintSet.START,
                R.id.container,
                ConstraintSet.START
            )

            set.connect(
                R.id.card_facility_container,
                ConstraintSet.END,
                R.id.container,
                ConstraintSet.END
            )

            set.setMargin(
                R.id.card_facility_container,
                ConstraintSet.START,
                resources.getDimensionPixelSize(R.dimen.default_horizontal_margin)
            )

            set.setMargin(
                R.id.card_facility_container,
                ConstraintSet.END,
                resources.getDimensionPixelSize(R.dimen.default_horizontal_margin)
            )

            set.setMargin(
                R.id.card_facility_container,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(R.dimen.extra_large_vertical_padding)
            )

            set.applyTo(container)
        }

        binding?.apply {
            root.contentDescription = Strings.get("SERVICES_MAP_ACCESSIBILITYHINT")

            // Using replace rather than add leaves a single map fragment in R.id.map, even after
            // the view is recreated.
            childFragmentManager.commit {
                replace(R.id.map, mapFragment)
            }
            // The callback arrives only once the map is ready; MapReadyAction receives both the
            // fragment and this binding.
            mapFragment.getMapAsync(MapReadyAction(1, this@EocServiceMapFragment, this))
        }

        // Only Success updates the map; Error and Loading leave it as it is.
        viewModel.eocServices.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is AppState.Error -> {}
                is AppState.Loading -> {}
                is AppState.Success -> FacilityMarkers.show(state.data, this, mapFragment)
            }
        })
    }


    //region - UI Helper Functions

    val viewModel: LocationServicesViewModel
        get() = viewModelDelegate

    /**
     * Runs only while the view exists. The facility is null when the marker's tag is not an
     * EOCFacilitiesData, and that null is still stored in uiState and passed to the card.
     */
    fun moveCameraToFacility(googleMap: GoogleMap, marker: Marker) {
        binding?.apply {
            // Show the facility attached to the marker
            val facility = marker.tag as? EOCFacilitiesData
            viewModel.uiState = facility
            (secondView as EOCFacilityCardView).setFacility(facility)
            rootGroup.isVisible = true

            // With a card 600 px wide, the offset is 300. A marker at screen x 540 then gives a
            // camera target at x 840, so the marker ends up 300 px left of center. In portrait the
            // offset is 0, and the marker is centered.
            val facilityCardXOffset = if (AlertUiUtilsKt.isLandscape(resources)) {
                ((binding?.secondView as EOCFacilityCardView?)?.width ?: 0) / 2

            } else {
                0
            }

            val middleLoc = marker.position
            val middleLocPx = googleMap.projection.toScreenLocation(middleLoc)
            // Shifting the screen point and converting it back to a LatLng gives the point the
            // camera must center on.
            middleLocPx.x = middleLocPx.x + facilityCardXOffset
            val newMiddleLoc = googleMap.projection.fromScreenLocation(middleLocPx)

            val currentZoomLevel = googleMap.cameraPosition.zoom
            // Keeping the current zoom makes this a pan, while tilt and bearing are reset to 0.
            val newCameraPosition = CameraPosition(newMiddleLoc, currentZoomLevel, 0.0f, 0.0f)

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition))
        }
    }

    //endregion
}
