/*
 * Shows, in a bottom sheet, the EOC facilities from the activity-scoped view model that offer the
 * service type passed in the arguments, under a title with that type's localised name and match
 * count. onCreateView looks up the list, title and close button and stores them in a
 * LayoutBindings that lives until onDestroyView. onViewCreated reads them back through the
 * binding's generic view fields, filters the loaded facilities and installs the adapter. If the
 * argument is missing, it shows an error toast, records an exception and finishes the host
 * activity.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.LocationServicesViewModel
import com.google.android.material.imageview.ShapeableImageView
import unnamed.CallbackDispatcher2
import unnamed.CrashReporter
import unnamed.EOCFacilitiesData
import unnamed.ItemListAdapter
import unnamed.LayoutBindings
import unnamed.ServiceType
import unnamed.SpacingItemDecoration
import unnamed.Strings

class EocFilteredServiceListFragment : BottomSheetFragment(BottomSheetFragment.Theme.SMALL_CORNERS_WHITE) {

    /**
     * activityViewModels gives the instance scoped to the host activity, so eocServices here is
     * the same state the activity and its other fragments see.
     */
    private val viewModel: LocationServicesViewModel by activityViewModels()

    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var binding: LayoutBindings? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_eoc_filtered_service_list, container, false)

        // Each lookup throws with the resource name if the layout lacks that ID, so a layout
        // mismatch fails while the view is built rather than at first use.
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_services)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_services))
        val headerCloseButton = view.findViewById<ShapeableImageView>(R.id.toolbarLeftButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbarLeftButton))
        val headerTitle = view.findViewById<TextView>(R.id.toolbarTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbarTitle))

        // The layout's root must be a LinearLayout or this cast throws.
        val root = view as LinearLayout
        // Layout 6: the list first, then the root, the title and the close button, as read below.
        binding = LayoutBindings(recyclerView, root, headerTitle, headerCloseButton, 6)
        return root
    }


    override fun onDestroyView() {
        // Cleared before super so nothing reaches the destroyed views through the binding.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fallback after ?: runs only when SERVICE_TYPE is absent, because also returns its
        // non-null receiver; if eocServices is not a Success, the sheet stays empty with no
        // message.
        arguments?.getParcelable<ServiceType>("SERVICE_TYPE")?.also { serviceType ->
            (viewModel.eocServices.value as? AppState.Success)?.data?.let { services ->

                binding?.run {
                    // The title shows the count of matches, e.g. 2 of 5 facilities offering the
                    // type gives the localised name followed by "(2)".
                    val filteredServices = mutableListOf<EOCFacilitiesData>()
                    for (service in services) {
                        // getServicesAvailable needs a Context, taken from the root view; contains
                        // uses ServiceType equality.
                        if (service.getServicesAvailable((secondView as LinearLayout).context).contains(serviceType)) {
                            filteredServices.add(service)
                        }
                    }
                    (thirdView as TextView).text = Strings.localise(serviceType.name ?: "") + " (${filteredServices.size})"
                    (fourthView as ShapeableImageView).run {
                        // Closes only this sheet; the activity stays.
                        setOnClickListener { dismiss() }
                        contentDescription = Strings.localise("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT")
                    }

                    // Each view creation inflates a new RecyclerView, so the decoration is added
                    // once per list.
                    val spaceBetweenItems = SpacingItemDecoration(resources, R.dimen.in_between_margin_vertical_double)
                    (rootView as RecyclerView).addItemDecoration(spaceBetweenItems)
                    // A tapped facility opens its detail sheet (CallbackDispatcher2 11)
                    (rootView as RecyclerView).adapter = ItemListAdapter(filteredServices, CallbackDispatcher2(11, this@EocFilteredServiceListFragment))

                }
            }
        } ?: run {
            // Without a context the toast is skipped, but the exception is still recorded.
            context?.let {
                Toast.makeText(it, Strings.localise("ERROR_FETCH_EOC_SERVICES"), Toast.LENGTH_SHORT).show()
            }
            CrashReporter.getInstance().recordException(IllegalStateException("No EOC facility data to show"))
            // Finishing the activity closes this sheet together with its host.
            activity?.finish()
        }
    }
}
