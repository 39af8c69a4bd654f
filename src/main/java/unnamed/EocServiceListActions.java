/*
 * Runs one of four fragment callbacks chosen by the action code, each returning Unit. Action 0
 * takes the facility list and fills the screen with the monitored location card, a deduplicated
 * and sorted list of services, and the facilities list. A null or empty list instead shows an
 * error toast, records an exception and finishes the activity. Action 1 reveals the
 * change-location button, action 2 opens the filtered service list for a tapped service type, and
 * every other code opens the detail view for a tapped facility. Action 0 builds new instances with
 * codes 2 and 3 as adapter callbacks, so taps on list items route back into this same class.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.fragments.EocFilteredServiceListFragment;
import com.garmerex.arc.hzd.fragments.EocServiceListFragment;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.viewmodels.LocationServicesViewModel;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/** Callbacks of the EOC service list screen; {@code action} selects which one runs. */
public final class EocServiceListActions implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and the default case handles
     * 3 and any other value.
     */
    public final int action;
    public final EocServiceListFragment fragment;

    public EocServiceListActions(EocServiceListFragment eocServiceListFragment, int i) {
        this.action = i;
        this.fragment = eocServiceListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this, since the Kotlin Function1 contract requires a return value.
        Unit unit = Unit.INSTANCE;
        EocServiceListFragment eocServiceListFragment = this.fragment;
        switch (this.action) {
            case 0: {
                List eOCFacilities = (List) obj;
                // Both a null list and an empty list take the error branch below.
                if (eOCFacilities != null && !eOCFacilities.isEmpty()) {
                    EocServiceListBinding eocServiceListBinding = eocServiceListFragment.binding;
                    // A null binding or a null location skips all drawing without raising an
                    // error, and the refresh indicator is left unchanged.
                    if (eocServiceListBinding != null) {
                        SwipeRefreshLayout rootView = (SwipeRefreshLayout) eocServiceListBinding.rootView;
                        MonitoredLocation monitoredLocation = ((LocationServicesViewModel) eocServiceListFragment.viewModelDelegate.getValue()).location;
                        if (monitoredLocation != null) {
                            ((SwipeRefreshLayout) eocServiceListBinding.refreshLayout).setRefreshing(false);
                            // 0 is View.VISIBLE.
                            eocServiceListBinding.locationCard.setVisibility(0);
                            ((ImageView) eocServiceListBinding.locationIcon)
                                    .setImageDrawable(rootView.getContext()
                                    .getDrawable(LocationManager.getLocationIcon(monitoredLocation)));
                            TextView locationName = eocServiceListBinding.locationName;
                            Context context = rootView.getContext();
                            locationName.setText(LocationManager.getLocationName(context, monitoredLocation));
                            // Presized to the facility count, because each facility adds exactly
                            // one list of services.
                            ArrayList servicesPerFacility = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eOCFacilities, 10));
                            for (EOCFacilitiesData eocFacility : (List<EOCFacilitiesData>) eOCFacilities) {
                                Context context2 = rootView.getContext();
                                servicesPerFacility.add(eocFacility.getServicesAvailable(context2));
                            }
                            // Flattens the per-facility lists into one list that may contain
                            // repeats.
                            ArrayList allServices = new ArrayList<>();
                            int size = servicesPerFacility.size();
                            for (int i = 0; i < size; i++) {
                                CollectionsKt.addAll(allServices, (Iterable) servicesPerFacility.get(i));
                            }
                            // The set removes duplicate services before sorting. For example,
                            // facilities offering [Food, Shelter] and [Shelter] flatten to [Food,
                            // Shelter, Shelter], which reduces to two entries.
                            List sortedServices = CollectionsKt.sortedWith(
                                    CollectionsKt.toList(CollectionsKt.toMutableSet(allServices)),
                                    new SortComparator(14));

                            RecyclerView servicesList = (RecyclerView) eocServiceListBinding.servicesList;
                            // Code 2 makes a tap on a service open the filtered list in case 2.
                            Function1 callback = new EocServiceListActions(eocServiceListFragment, 2);
                            servicesList.setAdapter(new ItemListAdapter(sortedServices, (EocServiceListActions) callback));
                            RecyclerView facilitiesList = (RecyclerView) eocServiceListBinding.facilitiesList;
                            // Code 3 falls to the default case, so a tap on a facility opens its
                            // detail view.
                            Function1 callback2 = new EocServiceListActions(eocServiceListFragment, 3);
                            facilitiesList.setAdapter(new ItemListAdapter(eOCFacilities, callback2));
                        }
                    }
                } else {
                    // The context is read again here because the fragment may no longer have one;
                    // when it is null, the toast is skipped.
                    Context context5 = eocServiceListFragment.getContext();
                    if (context5 != null) {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context5, Strings.get("ERROR_FETCH_EOC_SERVICES"), 0).show();
                    }
                    CrashReporter.getInstance().recordException(new IllegalStateException("No EOC facility data to show"));
                    Activity activity = eocServiceListFragment.getActivity();
                    if (activity != null) {
                        // The screen has nothing to show, so its host activity is closed when
                        // there is one.
                        activity.finish();
                    }
                }
                return unit;
            }
            case 1: {
                List availableLocations = (List) obj;
                // The button is offered only when there are at least two locations to switch
                // between; a null list or a single location leaves it untouched.
                if (availableLocations != null && availableLocations.size() > 1) {
                    EocServiceListBinding binding = eocServiceListFragment.binding;
                    if (binding != null) {
                        MaterialButton changeLocationButton = (MaterialButton) binding.changeLocationButton;
                        changeLocationButton.setText(Strings.get("SERVICES_LIST_CHANGE_LOCATION_BUTTON_TITLE"));
                        changeLocationButton.setOnClickListener(new ClickDispatcher(7, eocServiceListFragment));
                        // 0 is View.VISIBLE.
                        changeLocationButton.setVisibility(0);
                    }
                }
                return unit;
            }
            case 2: {
                ServiceType serviceType = (ServiceType) obj;
                FragmentManager fragmentManager = eocServiceListFragment.getParentFragmentManager();
                EocFilteredServiceListFragment eocFilteredServiceListFragment = new EocFilteredServiceListFragment();
                // The chosen service type is passed under the SERVICE_TYPE key.
                eocFilteredServiceListFragment.setArguments(BundleKt.bundleOf(new Pair<>("SERVICE_TYPE", serviceType)));
                // Shown through the parent fragment manager under a fixed tag.
                eocFilteredServiceListFragment.show(fragmentManager, "FILTERED_EOC_SERVICES");
                return unit;
            }
            default: {
                EOCFacilitiesData eOCFacilitiesData = (EOCFacilitiesData) obj;
                FragmentManager fragmentManager2 = eocServiceListFragment.getParentFragmentManager();
                EocFacilityDetailFragment eocFacilityDetailFragment = new EocFacilityDetailFragment();
                // The tapped facility is passed under the EOC_FACILITY key.
                eocFacilityDetailFragment.setArguments(BundleKt.bundleOf(new Pair<>("EOC_FACILITY", eOCFacilitiesData)));
                eocFacilityDetailFragment.show(fragmentManager2, "EOC_FACILITY_DETAIL");
                return unit;
            }
        }
    }
}
