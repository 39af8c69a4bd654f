/*
 * Runs one of many unrelated callbacks through a single Function1: invoke switches on kind, which
 * is fixed at construction together with target, and p1 is the value the caller passes in. Most
 * branches drive UI on the target fragment, activity or view (back presses, navigation, list
 * setup, snackbars, bottom sheets, accessibility) and return Unit.INSTANCE. Kinds 23, 24, 25 and
 * 28 instead return a computed value, so they suit callers that map, replace or test items. Kinds
 * 8, 14, 15 and 16, and any value below 1, have no case either, and so also reach the default
 * branch.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.ChecklistActivity;
import com.garmerex.arc.hzd.activities.MakePlanActivity;
import com.garmerex.arc.hzd.activities.ImSafeActivity;
import com.garmerex.arc.hzd.activities.TaskActivity;
import com.garmerex.arc.hzd.fragments.AlertsFragment;
import com.garmerex.arc.hzd.fragments.EocFilteredServiceListFragment;
import com.garmerex.arc.hzd.fragments.EocLocationSelectionFragment;
import com.garmerex.arc.hzd.fragments.EocServiceMapFragment;
import com.garmerex.arc.hzd.fragments.InfoFragment;
import com.garmerex.arc.hzd.fragments.LearnAboutAlertsFragment;
import com.garmerex.arc.hzd.fragments.LocationsPresearchFragment;
import com.garmerex.arc.hzd.fragments.ModifyLocationFragment;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.arc.hzd.lib.models.AlertEventMetaData;
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;
import com.garmerex.arc.hzd.lib.views.DotsIndicatorView;
import com.garmerex.arc.hzd.viewmodels.LocationServicesViewModel;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Single callback whose behaviour is chosen by kind; target is cast to the type each branch
 * expects, so a kind paired with the wrong target fails with ClassCastException on invoke. Any
 * kind above 28, or moved to CallbackDispatcher2LibraryCopy, runs the default branch.
 */
public final class CallbackDispatcher2 implements Function1 {

    /**
     * Object the selected branch acts on: a fragment, activity, view, adapter, map, set, location
     * or another Function1, depending on kind.
     */
    public final Object target;
    /**
     * Selects the branch in invoke; because it is final, one instance always runs the same branch.
     */
    public final int kind;
    public CallbackDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Branches that unbox p1 as a Boolean or Integer (5, 9, 10, 17, 19, 20, 21, 22, 26) throw
     * NullPointerException when it is null; kind 27 is the branch built to accept null.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 1: {
                AlertLocationSettingsFragment fragment = (AlertLocationSettingsFragment) this.target;
                // p1 is the back-press callback itself and is only checked for null; the decision
                // rests on fragment.saving.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) p1, "$this$addCallback");
                // While a save is pending, back shows the save dialog instead of dismissing.
                if (fragment.saving) {
                    fragment.showSaveChangesDialog();
                } else {
                    fragment.dismiss();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                // Forwards the tapped model to the holder's listener, which must be an
                // AlertDetailsCallback.
                ListenerHolder holder = (ListenerHolder) this.target;
                AlertLocationModel model = (AlertLocationModel) p1;
                Intrinsics.checkNotNullParameter(model, "it");
                ((AlertDetailsCallback) holder.listener).invoke(model);
                return Unit.INSTANCE;
            }
            case 3: {
                // The banner check runs for either Boolean value of p1.
                AlertsFragment fragment = (AlertsFragment) this.target;
                Boolean visible = (Boolean) p1;
                fragment.showEocServiceBannerIfRequired();
                return Unit.INSTANCE;
            }
            case 4: {
                // Opens TaskActivity with the tapped task's id under TASK_ID_EXTRA and the
                // activity's checklistId under CHECKLIST_ID.
                ChecklistActivity activity = (ChecklistActivity) this.target;
                Tag task = (Tag) p1;
                Intrinsics.checkNotNullParameter(task, "it");
                int taskId = task.getId();
                int checklistId = activity.checklistId;
                Intent intent = new Intent(activity, TaskActivity.class);
                intent.putExtra("TASK_ID_EXTRA", taskId);
                intent.putExtra("CHECKLIST_ID", checklistId);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 5: {
                // Relays the clicked index to the view's own click listener; when none is set, the
                // click is dropped.
                CollapsibleLinkView linkView = (CollapsibleLinkView) this.target;
                Integer index = (Integer) p1;
                index.intValue();
                Function1 listener = linkView.getOnClickListener();
                if (listener != null) {
                    listener.invoke(index);
                }

                return Unit.INSTANCE;
            }
            case 6: {
                ConfigureAlertsFragment fragment = (ConfigureAlertsFragment) this.target;
                User user = (User) p1;
                // With no binding, or with an adapter that is not an AlertCategoryAdapter, there
                // is nothing to update and the branch just returns.
                FragmentConfigureAlertsBinding binding = fragment.binding;
                RecyclerView.Adapter recyclerAdapter;
                if (binding != null) {
                    recyclerAdapter = ((RecyclerView) binding.alertCategoryList).getAdapter();
                } else {
                    recyclerAdapter = null;
                }

                AlertCategoryAdapter adapter;
                if (recyclerAdapter instanceof AlertCategoryAdapter) {
                    adapter = (AlertCategoryAdapter) recyclerAdapter;
                } else {
                    adapter = null;
                }

                if (adapter != null) {
                    MonitoredLocation current = adapter.location;
                    Iterable locations = user.getLocations();
                    Intrinsics.checkNotNullExpressionValue(locations, "getLocations(...)");
                    Object match = null;
                    // The first location whose identifier equals fragment.locationId wins; later
                    // duplicates are ignored.
                    for (Object candidate : locations) {
                        if (Intrinsics.areEqual(((MonitoredLocation) candidate).getIdentifier(), fragment.locationId)) {
                            match = candidate;
                            break;
                        }
                    }

                    MonitoredLocation updated = (MonitoredLocation) match;
                    // The adapter's location is replaced only when a match exists and differs from
                    // the current one. The match first receives the current settings, so a
                    // refreshed User does not reset them. For example, if the current location
                    // holds settings S and the refreshed copy holds S', the adapter ends with the
                    // refreshed copy carrying S.
                    if (updated != null && !Intrinsics.areEqual(current, updated)) {
                        updated.setSettings(current.getSettings());
                        adapter.location = updated;
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                MakePlanActivity activity = (MakePlanActivity) this.target;
                OnBackPressedCallback handler = (OnBackPressedCallback) p1;
                Intrinsics.checkNotNullParameter(handler, "$this$addCallback");
                // Back on this screen simply finishes the activity.
                activity.finish();
                return Unit.INSTANCE;
            }
            case 9: {
                LottieAnimationView animationView = ((EarthquakeViewHolder) this.target).animation;
                // true pauses the earthquake animation; false resumes it.
                if ((Boolean) p1) {
                    animationView.pauseAnimation();
                } else {
                    animationView.resumeAnimation();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                HazardHuntFragment fragment = (HazardHuntFragment) this.target;
                // Asks for the fact after the given one: p1 = 2 puts index 3 in the bundle handed
                // to advanceFact.
                int index = ((Integer) p1).intValue() + 1;
                Bundle bundle = new Bundle();
                bundle.putInt("index", index);
                fragment.advanceFact(bundle);
                return Unit.INSTANCE;
            }
            case 11: {
                EocFilteredServiceListFragment fragment = (EocFilteredServiceListFragment) this.target;
                Pair[] pairs = new Pair[1];
                EOCFacilitiesData facility = (EOCFacilitiesData) p1;
                Intrinsics.checkNotNullParameter(facility, "it");
                // The detail dialog is shown in the parent fragment manager, with the tapped
                // facility under EOC_FACILITY and the tag EOC_FACILITY_DETAIL.
                FragmentManager manager = fragment.getParentFragmentManager();
                EocFacilityDetailFragment detailFragment = new EocFacilityDetailFragment();
                pairs[0] = new Pair("EOC_FACILITY", facility);
                detailFragment.setArguments(BundleKt.bundleOf(pairs));
                detailFragment.show(manager, "EOC_FACILITY_DETAIL");
                return Unit.INSTANCE;
            }
            case 12: {
                EocLocationSelectionFragment fragment = (EocLocationSelectionFragment) this.target;
                List locations = (List) p1;
                // Only null counts as a failed load. An empty list still builds the adapter, with
                // selectedIndex ending at -1.
                if (locations != null) {
                    Iterator iterator = locations.iterator();
                    // Becomes the position of the first item whose location equals the view
                    // model's location, or -1 if none does. For example, items A, B, C with the
                    // view model at B give 1.
                    int selectedIndex = 0;

                    while (true) {
                        if (!iterator.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        LocationItem item = (LocationItem) iterator.next();
                        LocationServicesViewModel viewModel = fragment.getViewModel();
                        if (item.location.equals(viewModel.location)) {
                            break;
                        }

                        ++selectedIndex;
                    }

                    BindingHolder binding = fragment.binding;
                    if (binding != null) {
                        RecyclerView list = (RecyclerView) binding.contentView;
                        // The list gets that selection and a CallbackDispatcher of kind 11 built
                        // over the same list. Then the refresh spinner stops, and the list is made
                        // visible (0 is View.VISIBLE).
                        list.setAdapter(new OptionsAdapter(locations, selectedIndex, new CallbackDispatcher(11, fragment, locations)));
                        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                        list.setVisibility(0);
                        ServiceTypeCardBinding banner = (ServiceTypeCardBinding) binding.banner;
                        TextView titleView = banner.titleView;
                        titleView.setText(Strings.get("SERVICES_DETAIL_BANNER_TITLE"));
                        banner.cardView.setContentDescription(Strings.get("SERVICES_DETAIL_BANNER_TITLE"));
                        // 8 is View.GONE, so the banner's accessory view is hidden.
                        banner.accessoryView.setVisibility(8);
                    }
                } else {
                    // Failure path: a short toast if a context is still available, a recorded
                    // exception, and then the host activity is finished.
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, Strings.get("ERROR_FETCH_EOC_SERVICES"), 0).show();
                    }

                    CrashReporter.getInstance().recordException(new IllegalStateException("No locations with EOC facilities to show"));
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                return Unit.INSTANCE;
            }
            case 13: {
                EocServiceMapFragment fragment = (EocServiceMapFragment) this.target;
                List facilities = (List) p1;
                // Here both null and empty take the error path, unlike kind 12, where only null
                // does.
                if (facilities != null && !facilities.isEmpty()) {
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    // A fresh bounds builder per load goes to FacilityMarkerPopulator together
                    // with the facilities, and it runs once the map is ready.
                    fragment.getMapFragment().getMapAsync(new FacilityMarkerPopulator(fragment, facilities, boundsBuilder));
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, Strings.get("ERROR_FETCH_EOC_SERVICES"), 0).show();
                    }

                    CrashReporter.getInstance().recordException(new IllegalStateException("No EOC facility data to show"));
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                return Unit.INSTANCE;
            }
            case 17: {
                ImSafeActivity activity = (ImSafeActivity) this.target;
                // false unticks the box without saving; true saves. In both cases
                // updateCheckboxDescription runs after the change.
                if (!(Boolean) p1) {
                    ActivityImSafeBinding binding = activity.binding;
                    if (binding == null) {
                        // A lateinit binding that was never set throws
                        // UninitializedPropertyAccessException here rather than a plain
                        // NullPointerException.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((CheckBox) binding.safeCheckBox).setChecked(false);
                } else {
                    activity.saveSafeData(true);
                }

                activity.updateCheckboxDescription();
                return Unit.INSTANCE;
            }
            case 18: {
                InfoFragment fragment = (InfoFragment) this.target;
                SpotlightData data = (SpotlightData) p1;
                // When the items are empty, only the pager is hidden; the section title's
                // visibility is left as it was.
                if (!data.getItems().isEmpty()) {
                    List items = data.getItems();
                    ToolkitInfoBinding binding = fragment.binding;
                    if (binding != null) {
                        ViewPager2 pager = (ViewPager2) binding.pagerAppBanner;
                        TextView title = (TextView) binding.appBannerSectionTitle;
                        title.setText(Strings.get("INFO_TAB_BANNER_SECTION_TITLE"));
                        // Banners that arrive after the view was made show here.
                        title.setVisibility(0);
                        pager.setVisibility(0);
                        Context context = ((LinearLayout) binding.root).getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        String languageCode = Strings.getLanguageCode(context);
                        int spacing = fragment.getResources().getDimensionPixelOffset(R.dimen.spotlight_carousel_inner_spacing);

                        SpotlightCarouselAdapter adapter = new SpotlightCarouselAdapter(languageCode, items);
                        pager.setAdapter(adapter);
                        // Starts at position 1 without animation. The offscreen limit equals the
                        // item count, so pages that many positions away stay built.
                        pager.setCurrentItem(1, false);
                        pager.setOffscreenPageLimit(items.size());
                        // ViewPager2's first child is its internal RecyclerView. Over-scroll mode
                        // 2 is OVER_SCROLL_NEVER, which removes the edge glow.
                        View firstChild = pager.getChildAt(0);
                        RecyclerView innerList;
                        if (firstChild instanceof RecyclerView) {
                            innerList = (RecyclerView) firstChild;
                        } else {
                            innerList = null;
                        }

                        if (innerList != null) {
                            innerList.setOverScrollMode(2);
                        }

                        pager.setPageTransformer(new CarouselTransformer(items.size(), 0, spacing, 1.0F, false, false));
                        View pageChild = pager.getChildAt(0);
                        RecyclerView pageList = null;
                        if (pageChild instanceof RecyclerView) {
                            pageList = (RecyclerView) pageChild;
                        }

                        if (pageList != null) {
                            // Clip-to-padding is turned off at once if the list is already laid
                            // out with no layout pending; otherwise a layout-change listener is
                            // attached to handle it later.
                            if (pageList.isLaidOut() && !pageList.isLayoutRequested()) {
                                pageList.setClipToPadding(false);
                            } else {
                                pageList.addOnLayoutChangeListener(new ClipToPaddingLayoutListener());
                            }
                        }

                        // Two page-change callbacks are registered: one built from the binding,
                        // adapter and fragment, and one built around the dots indicator set up
                        // below.
                        SpotlightPageChangeCallback pageChangeCallback = new SpotlightPageChangeCallback(binding, adapter, fragment);
                        pager.registerOnPageChangeCallback(pageChangeCallback);
                        DotsIndicatorView indicator = (DotsIndicatorView) binding.dotIndicator;
                        int visibility;
                        if (items.isEmpty()) {
                            visibility = 8;
                        } else {
                            visibility = 0;
                        }

                        indicator.setVisibility(visibility);
                        // The indicator loops, gets a page count equal to the item count, and is
                        // tied to the pager through vPager.
                        indicator.setLooping(true);
                        indicator.setPageCount(items.size());
                        indicator.vPager = pager;
                        SpotlightPageChangeCallback indicatorCallback = new SpotlightPageChangeCallback(indicator);
                        pager.registerOnPageChangeCallback(indicatorCallback);
                    }
                } else {
                    ToolkitInfoBinding binding = fragment.binding;
                    if (binding != null) {
                        ((ViewPager2) binding.pagerAppBanner).setVisibility(8);
                    }
                }

                return Unit.INSTANCE;
            }
            case 19: {
                InternetAwareBaseActivity activity = (InternetAwareBaseActivity) this.target;
                if ((Boolean) p1) {
                    // Every read of activity.snackbar is checked separately, and an unset snackbar
                    // throws UninitializedPropertyAccessException.
                    Snackbar snackbar = activity.snackbar;
                    if (snackbar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("snackbar");
                        throw null;
                    }
                    // The announcement and user reload happen only while the snackbar is shown,
                    // but it is dismissed either way.
                    boolean isCurrent = snackbar.isShown();

                    if (isCurrent) {
                        View anchorView = activity.getAnchorView();
                        anchorView.announceForAccessibility(Strings.get("NETWORK_CONNECTION_AVAILABLE_ANNOUNCEMENT"));
                        UserManager2.loadUser(activity);
                    }

                    Snackbar shownSnackbar = activity.snackbar;
                    if (shownSnackbar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("snackbar");
                        throw null;
                    }
                    shownSnackbar.dismiss();
                } else {
                    // When p1 is false, the snackbar is shown.
                    Snackbar offlineSnackbar = activity.snackbar;
                    if (offlineSnackbar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("snackbar");
                        throw null;
                    }
                    offlineSnackbar.show();
                }

                return Unit.INSTANCE;
            }
            case 20: {
                LearnAboutAlertsFragment fragment = (LearnAboutAlertsFragment) this.target;
                // p1 is an alert event id. The first topic with that alertEventId supplies the
                // body key, and the first answer with that id supplies the title key.
                int eventId = ((Integer) p1).intValue();
                Iterator topicIterator = fragment.topics.iterator();
                Object topicMatch;
                do {
                    if (!topicIterator.hasNext()) {
                        topicMatch = null;
                        break;
                    }
                    topicMatch = topicIterator.next();
                } while (((AlertEventMetaData) topicMatch).getAlertEventId() != eventId);

                AlertEventMetaData metaData = (AlertEventMetaData) topicMatch;
                Iterator answerIterator = fragment.answers.iterator();
                Object answerMatch;
                do {
                    if (!answerIterator.hasNext()) {
                        answerMatch = null;
                        break;
                    }
                    answerMatch = answerIterator.next();
                } while (((AlertState) answerMatch).getId() != eventId);

                AlertState state = (AlertState) answerMatch;
                String titleKey;
                if (state != null) {
                    titleKey = state.getName();
                } else {
                    titleKey = null;
                }

                // Null keys are swapped for an empty string before Strings.get, so a missing topic
                // or answer never passes null.
                String title = Strings.get(titleKey != null ? titleKey : "");
                String description;
                if (metaData != null) {
                    description = metaData.getDescription();
                } else {
                    description = null;
                }

                String body = Strings.get(description != null ? description : "");
                SmallInfoBottomSheet bottomSheet = new SmallInfoBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("body", body);
                bottomSheet.setArguments(bundle);
                // The sheet is shown in the child fragment manager with the tag
                // SmallInfoBottomSheet, and with title and body as its arguments.
                bottomSheet.show(fragment.getChildFragmentManager(), "SmallInfoBottomSheet");
                return Unit.INSTANCE;
            }
            case 21: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Only the item at adapter position p1 stays reachable by accessibility: 1 is
                // IMPORTANT_FOR_ACCESSIBILITY_YES, and 4 is NO_HIDE_DESCENDANTS for the rest. Only
                // currently attached children are touched; rows bound later keep their own
                // setting.
                int position = ((Integer) p1).intValue();
                int childCount = recyclerView.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = recyclerView.getChildAt(i);
                    child.setImportantForAccessibility(recyclerView.getChildAdapterPosition(child) == position ? 1 : 4);
                }

                return Unit.INSTANCE;
            }
            case 22: {
                BaseActivity activity = (BaseActivity) this.target;
                boolean enabled = (Boolean) p1;
                // Device location settings are checked only when the switch is on and
                // AlertSource.locationEnabled holds TRUE. When the switch is on and that value is
                // null or false, nothing happens.
                if (enabled && Intrinsics.areEqual(AlertSource.locationEnabled.getValue(), Boolean.TRUE)) {
                    ArrayList requests = new ArrayList();
                    LocationRequest request = LiveLocationHelper.locationRequest;
                    // With no shared LocationRequest, the settings check is built from an empty
                    // request list.
                    if (request != null) {
                        requests.add(request);
                    }

                    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
                    SettingsClient client = LocationServices.getSettingsClient(activity);
                    Task task = client.checkLocationSettings(settingsRequest);
                    Intrinsics.checkNotNullExpressionValue(task, "checkLocationSettings(...)");
                    // Success and failure listeners are AlertDetailsHolder instances of kinds 19
                    // and 20; the failure one holds the activity.
                    SwitchFunction2 onSuccess = new SwitchFunction2(20);
                    task.addOnSuccessListener(new AlertDetailsHolder(19, onSuccess));
                    AlertDetailsHolder onFailure = new AlertDetailsHolder(20, activity);
                    task.addOnFailureListener(onFailure);
                } else if (!enabled) {
                    // Turning the switch off clears the tracked location.
                    LiveLocationHelper.clearTrackedLocation();
                }

                return Unit.INSTANCE;
            }
            case 23: {
                MonitoredLocation removed = (MonitoredLocation) this.target;
                MonitoredLocation location = (MonitoredLocation) p1;
                Intrinsics.checkNotNullParameter(location, "it");
                // Returns p1 unchanged unless its getId equals the target's, in which case it
                // returns null. areEqual makes two null ids match as well.
                return !Intrinsics.areEqual(location.getId(), removed.getId()) ? location : null;
            }
            case 24: {
                LinkedHashMap updates = (LinkedHashMap) this.target;
                MonitoredLocation location = (MonitoredLocation) p1;
                Intrinsics.checkNotNullParameter(location, "it");
                // Looks up a replacement by getIdentifier. For example, a map holding key "x"
                // turns a location with identifier "x" into the mapped one; any other location is
                // returned as is.
                MonitoredLocation updated = (MonitoredLocation) updates.get(location.getIdentifier());
                return updated != null ? updated : location;
            }
            case 25: {
                Set excluded = (Set) this.target;
                String value = (String) p1;
                Intrinsics.checkNotNullParameter(value, "it");
                // Returns Boolean true only for strings absent from the target set.
                return !excluded.contains(value);
            }
            case 26: {
                LocationsPresearchFragment fragment = (LocationsPresearchFragment) this.target;
                boolean enabled = ((Boolean) p1).booleanValue();
                // The host activity is cast to BaseActivity, so any other activity type throws
                // ClassCastException. With no activity, only the refresh runs.
                Activity hostActivity = fragment.getActivity();
                BaseActivity activity = null;
                if (hostActivity != null) {
                    activity = (BaseActivity) hostActivity;
                }

                if (activity != null) {
                    LiveLocationHelper.setLiveLocationEnabled(activity, enabled);
                }

                // The view model refreshes whether or not live location could be set.
                fragment.getViewModel().onRefresh();
                return Unit.INSTANCE;
            }
            case 27: {
                Function1 callback = (Function1) this.target;
                Location location = (Location) p1;
                // Passes the location through to the wrapped callback; a null location reaches it
                // as null too.
                if (location != null) {
                    callback.invoke(location);
                } else {
                    callback.invoke(null);
                }

                return Unit.INSTANCE;
            }
            case 28:
                // Returns whatever itemAt gives for the target adapter and the position in p1, not
                // Unit.
                return RoundedDividerDecoration.itemAt((RecyclerView.Adapter) this.target, (Integer) p1);
            default: {
                ModifyLocationFragment fragment = (ModifyLocationFragment) this.target;
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) p1, "$this$addCallback");
                // Back first pops nested child screens one at a time; the fragment is dismissed
                // only once its child back stack is empty.
                if (fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                    fragment.dismiss();
                } else {
                    fragment.getChildFragmentManager().popBackStack();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
