package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.garmerex.arc.hzd.activities.ImSafeActivity;
import com.garmerex.arc.hzd.activities.ModuleListActivity;
import com.garmerex.arc.hzd.fragments.AppNoticeHelper;
import com.garmerex.arc.hzd.fragments.EocLocationSelectionFragment;
import com.garmerex.arc.hzd.fragments.ModifyLocationFragment;
import com.garmerex.arc.hzd.fragments.PrepareLearnFragment;
import com.garmerex.arc.hzd.fragments.ShelterListFragment;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.models.HazardData;
import com.garmerex.arc.hzd.lib.utils.FileStore;
import com.garmerex.arc.hzd.viewmodels.LocationServicesViewModel;
import com.garmerex.arc.hzd.viewmodels.LocationsPresearchViewModel;
import com.garmerex.arc.hzd.viewmodels.MapsAndSheltersViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

/**
 * One callback object whose behaviour is chosen by caseId. Owner and argument are fixed when it is
 * built, and args arrives at dispatch. Each case casts all three to its own types, so pairing a
 * caseId with the wrong objects fails with a ClassCastException at dispatch, not at construction.
 */
public final class CallbackDispatcher implements Callback
{
    public final int caseId;
    public final Object owner;
    public final Object argument;

    public CallbackDispatcher(final int caseId, final Object owner, final Object argument)
    {
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Fixes caseId 14. The Integer later passed to dispatch is an index into this list, so it must
     * be in range.
     */
    public CallbackDispatcher(final ArrayList argument, final ImSafeActivity owner)
    {
        this.caseId = 14;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public final Object dispatch(final Object args)
    {
        return dispatch(caseId, owner, argument, args);
    }
    /**
     * Any caseId without its own case, including negatives and values above 28, falls to the
     * default branch. That branch expects a RecordDao and a list to bulk insert.
     */
    private static Object dispatch(final int caseId, final Object owner, final Object argument, final Object args)
    {
        switch (caseId)
        {
            case 28:
            {
                final RecordDao recordDao = (RecordDao) owner;
                final RecordEntity entity = (RecordEntity) argument;
                final DbConnection connection = (DbConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                recordDao.insertAdapter.insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 27:
            {
                final LayoutBinding binding = (LayoutBinding) owner;
                final ShelterListFragment that = (ShelterListFragment) argument;
                final int inset = (Integer) args;

                // Only the top padding changes. Left, right and bottom are read back first so they
                // survive the setPadding call.
                final RecyclerView mBaseView = (RecyclerView) binding.secondView;
                final int extraListPadding = mBaseView.getPaddingLeft();
                final int extraListPaddingRight = mBaseView.getPaddingRight();
                final int extraBottomPadding = mBaseView.getPaddingBottom();

                final int actionBarHeight = that.getResources()
                        .getDimensionPixelOffset(R.dimen.shelter_list_margin_top);
                mBaseView.setPadding(
                        extraListPadding, inset + actionBarHeight,
                        extraListPaddingRight, extraBottomPadding);

                final SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) binding.thirdView;
                // The spinner starts one diameter above the inset so its bottom edge lines up with
                // it. For example, inset 60 and diameter 40 give a start of 20 and an end of 60
                // plus the refresh target.
                final int originalOffset = inset - mSwipeRefreshLayout.getProgressCircleDiameter();
                final int pullToRefreshOffset = that.getResources()
                        .getDimensionPixelOffset(R.dimen.shelter_list_refresh_target);
                mSwipeRefreshLayout.setProgressViewOffset(
                        false, originalOffset, inset + pullToRefreshOffset);

                final TextFormat contentUiState = (TextFormat) ((MapsAndSheltersViewModel) that.viewModel.getValue())
                        .pointsOfInterestState.d();

                // still loading while there is no state or only the default one
                final boolean isLoading =
                        Intrinsics.areEqual(contentUiState, DefaultTextFormat.INSTANCE)
                                || contentUiState == null;

                // The refreshing flag goes on the fragment's current binding, not the captured
                // one, and is skipped when the fragment has no binding.
                LayoutBinding binding1 = that.binding;
                if (binding1 != null)
                {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding1.thirdView;
                    if (swipeRefreshLayout != null)
                    {
                        swipeRefreshLayout.setRefreshing(isLoading);
                    }
                }

                return Unit.INSTANCE;
            }
            case 26:
            {
                final PrepareLearnFragment prepareLearnFragment = (PrepareLearnFragment) owner;
                final RecyclerView mRecycleView = (RecyclerView) argument;
                final HazardData hazardData = (HazardData) args;

                Intrinsics.checkNotNullParameter(hazardData, "it");
                Intent _intent = new Intent(mRecycleView.getContext(), ModuleListActivity.class);
                _intent.putExtra("PAGE_TITLE", Strings.localize(hazardData.getName()));
                _intent.putExtra("HAZARD_EXTRA", hazardData);
                // The extra needs an ArrayList, so the modules are copied into one.
                _intent.putIntegerArrayListExtra("MODULES_EXTRA",
                        new ArrayList<>(hazardData.getModules()));
                prepareLearnFragment.startActivity(_intent);
                return Unit.INSTANCE;
            }
            case 25:
            {
                final CallbackDispatcher2 callback = (CallbackDispatcher2) owner;
                final BaseActivity relayToAsync = (BaseActivity) argument;

                final Boolean granted = (Boolean) args;
                // The pending flag is cleared before the result is reported, so a new request can
                // start from inside onResult.
                ActivityHelper.permissionRequestPending = false;

                // The reported result comes from re-checking ACCESS_BACKGROUND_LOCATION, not from
                // the granted flag passed in.
                final int fineLocationResult = EncryptedFileUtils.checkPermissionCompat(relayToAsync,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION);

                callback.onResult(fineLocationResult == PackageManager.PERMISSION_GRANTED);
                return Unit.INSTANCE;
            }
            case 24:
            {
                final DestinationNavigator navigator = (DestinationNavigator) owner;
                final ResolvedConfig config = (ResolvedConfig) argument;
                final FactEntry backStackEntry = (FactEntry) args;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                EntryArguments entryArguments = backStackEntry.arguments;
                EntryDestination entryDestination = backStackEntry.destination;
                if (entryDestination == null) {
                    entryDestination = null;
                }
                if (entryDestination == null) {
                    return null;
                }
                // A null from navigate drops the entry. The same destination keeps the existing
                // entry. A different one gets a new entry with the old arguments merged in.
                EntryDestination navigated = navigator.navigate(entryDestination, entryArguments.getBundle(), config);
                if (navigated == null) {
                    return null;
                }
                if (navigated.equals(entryDestination)) {
                    return backStackEntry;
                }
                return navigator.getState().createEntry(navigated, navigated.mergeArguments(entryArguments.getBundle()));
            }
            case 23:
            {
                final EntryDestination entryDestination = (EntryDestination) owner;
                final FactCallback factCallback = ((FactRequest) argument).callback;
                final ConfigBuilder configBuilder = (ConfigBuilder) args;

                Intrinsics.checkNotNullParameter(configBuilder, "$this$navOptions");
                // Both transition animations are turned off for this navigation.
                configBuilder.anim.enter = 0;
                configBuilder.anim.exit = 0;
                if (entryDestination instanceof GraphDestination) {
                    // pop up to the start destination unless the current destination's parent is in the hierarchy
                    Iterator iterator = Sequences.generate(entryDestination, new BetaTestingConfig(6)).iterator();
                    boolean parentInHierarchy = false;
                    while (iterator.hasNext()) {
                        EntryDestination destination = (EntryDestination) iterator.next();
                        // The current destination is re-read on every step. The search stops at
                        // the first ancestor equal to its parent.
                        EntryDestination current = factCallback.getCurrentDestination();
                        if (Intrinsics.areEqual(destination, current != null ? current.parent : null)) {
                            parentInHierarchy = true;
                            break;
                        }
                    }
                    if (!parentInHierarchy) {
                        configBuilder.popUpToId = Intrinsics.w(factCallback.getGraph()).destinationInfo.id;
                        // Inclusive pops the graph's start entry as well as everything above it.
                        configBuilder.inclusive = true;
                    }
                }
                return Unit.INSTANCE;
            }
            case 22:
            {
                final ModuleQueryDao wh = (ModuleQueryDao) owner;
                final List<?> list = (List<?>) argument;
                final DbConnection connection = (DbConnection) args;

                Intrinsics.checkNotNullParameter(connection, "_connection");
                wh.argHolder.insertAll(connection, list);
                return Unit.INSTANCE;
            }
            case 21:
            {
                final ModuleQueryDao wh = (ModuleQueryDao) owner;
                final ModuleState[] entities = (ModuleState[]) argument;
                final DbConnection connection = (DbConnection) args;

                Intrinsics.checkNotNullParameter(connection, "_connection");
                InsertAdapter dao = wh.argHolder;


                // INSERT OR REPLACE makes a conflicting row overwrite the stored one instead of
                // failing. The adapter's bind must fill the two placeholders in this column order.
                String _sql = "INSERT OR REPLACE INTO `modules` (`module_id`,`complete_state`) VALUES (?,?)";
                final DbStatement _stmt = connection.prepare(_sql);
                try {
                    ArrayElementIterator iterator = WindowController.arrayIterator(entities);
                    while (iterator.hasNext()) {
                        Object entity = iterator.next();
                        // Null array elements are skipped, not inserted.
                        if (entity != null) {
                            dao.bind(_stmt, entity);
                            _stmt.step();
                            // Reset after each step so the same prepared statement can be bound
                            // again for the next entity.
                            _stmt.reset();
                        }
                    }
                } catch (Throwable e) {
                    // The statement is closed on both paths. On failure the error is handed over
                    // and then rethrown, and on success it is closed with null.
                    RawContentArgs.closeFinally(_stmt, e);
                    throw e;
                }
                RawContentArgs.closeFinally(_stmt, null);
                return Unit.INSTANCE;
            }
            case 20:
            {
                final String sql = (String) owner;
                final Collection<?> mProgress = (Collection<?>) argument;
                final DbConnection connection = (DbConnection) args;

                Intrinsics.checkNotNullParameter(connection, "_connection");
                final DbStatement _stmt = connection.prepare(sql);
                try {
                    // SQLite parameter indexes start at 1. One placeholder is bound per element,
                    // in the collection's iteration order, and every element must be a Number.
                    int _itemIndex = 1;
                    for (Object _item : mProgress) {
                        _stmt.bindInt(_itemIndex, ((Number) _item).intValue());
                        _itemIndex++;
                    }
                    final int _cursorIndexOfModuleId = Preconditions.getColumnIndexOrThrow(_stmt, "module_id");
                    final int _cursorIndexOfCompleteState = Preconditions.getColumnIndexOrThrow(_stmt, "complete_state");
                    final List<ModuleState> _result = new ArrayList<ModuleState>();
                    while (_stmt.step()) {
                        final ModuleState _item_1;
                        final int _tmpModuleId;
                        _tmpModuleId = (int) (_stmt.getLong(_cursorIndexOfModuleId));
                        final int _tmpCompleteState;
                        _tmpCompleteState = (int) (_stmt.getLong(_cursorIndexOfCompleteState));
                        // Any nonzero complete_state counts as complete, so 2 reads as true and
                        // only 0 reads as false.
                        _item_1 = new ModuleState(_tmpModuleId, _tmpCompleteState != 0);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The statement is closed even when binding or reading throws.
                    _stmt.close();
                }
            }
            case 19:
            {
                final String url = (String) owner;
                final ManifestRequest asset = (ManifestRequest) argument;
                final Throwable error = (Throwable) args;
                Intrinsics.checkNotNullParameter(error, "error");
                // The failure is logged with the URL and version code and recorded. It is not
                // rethrown, so the caller carries on.
                CrashReporter.getInstance().log("Failure when trying to get manifest from URL " + url + " with requested version code " + asset.getVersion().getCode());
                CrashReporter.getInstance().recordException(error);
                return Unit.INSTANCE;
            }
            case 18:
            {
                final LocationsPresearchViewModel viewModel = (LocationsPresearchViewModel) owner;
                final Context context = (Context) argument;
                final UrgentInfoResponse data = (UrgentInfoResponse) args;
                Intrinsics.checkNotNullParameter(data, "data");
                kotlinx.coroutines.flow.m mutableState = viewModel.state;
                Object currentValue;
                AlertsState alertsState;
                // The loop repeats while h returns false, each time rebuilding from a fresh read
                // of the state. When no user is set, the state read is written back unchanged and
                // the urgent info is not applied.
                do {
                    currentValue = mutableState.i();
                    alertsState = (AlertsState) currentValue;
                    UrgentInfoData urgentInfo = data.getUrgentInfo();
                    User user = alertsState.user;
                    if (user != null) {
                        alertsState = AlertsState.copy(
                                alertsState.buildState(context, alertsState.alerts, alertsState.alertCards,
                                        user, alertsState.liveLocation, alertsState.listLocations),
                                null, null, null, false, false, false, false, false, false, false,
                                false, false, false, null, null, false, null, false, urgentInfo, null,
                                786431
                        );
                    }
                } while (!mutableState.h(currentValue, alertsState));
                return Unit.INSTANCE;
            }
            case 17:
            {
                final MixedItemAdapter mixedItemAdapter = (MixedItemAdapter) owner;
                final ListItem item = (ListItem) argument;
                final Boolean isChecked = (Boolean) args;
                ((ActionInvoker) mixedItemAdapter.tertiaryCallback).invoke(item, isChecked);
                return Unit.INSTANCE;
            }
            case 16:
            {
                final Context context = (Context) owner;
                final MonitoredLocation oldLocation = (MonitoredLocation) argument;
                final MonitoredLocation newLocation = (MonitoredLocation) args;
                Intrinsics.checkNotNullParameter(newLocation, "newLocation");
                // Alerts are fetched only after the location list has been filtered with the old
                // and new locations.
                LocationManager.filterLocations(context,
                        new MonitoredLocationMapper(oldLocation, newLocation, 0));
                AlertCardMapper.fetchAlerts(context, null);
                return Unit.INSTANCE;
            }
            case 15:
            {
                final ImSafeActivity imSafeActivity = (ImSafeActivity) owner;
                final ResolveInfo resolveInfo = (ResolveInfo) argument;
                final Location location = (Location) args;

                // Without a fix, the share still happens, just with empty text.
                if (location != null) {
                    String str;
                    final double latitude = location.getLatitude();
                    final double longitude = location.getLongitude();
                    Address address = null;
                    try {
                        Context _context = imSafeActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(_context, "getApplicationContext(...)");
                        Locale currentLocale = Strings.getLocale(_context);
                        Geocoder mGeocoder = new Geocoder((Context) imSafeActivity, currentLocale);
                        // Only one address is requested. An empty or null list leaves the address
                        // null.
                        List<Address> mAddressList = mGeocoder.getFromLocation(latitude, longitude, 1);
                        if (mAddressList != null) {
                            address = (Address) CollectionUtils.getOrNull(0, mAddressList);
                        }
                    } catch (Exception e) {
                        // Geocoding errors are recorded and treated as no address, so sharing is
                        // never blocked by them.
                        CrashReporter.getInstance().recordException(e);
                    }
                    if (address != null) {
                        int maxAddressLineIndex = address.getMaxAddressLineIndex();
                        IndexProgression lineRange = new IndexRange(0, maxAddressLineIndex, 1);

                        Iterator<Integer> intIterator = lineRange.iterator();

                        // join all address lines into a single string
                        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(lineRange, 10));
                        Iterator<Integer> it = intIterator;
                        while (it.hasNext()) {
                            arrayList.add(address.getAddressLine(it.next()));
                        }
                        str = CollectionUtils.joinToString(arrayList, ", ", null, null, null, 62);
                    } else {
                        str = "";
                    }
                    imSafeActivity.shareToTarget(resolveInfo, str);

                } else {
                    imSafeActivity.shareToTarget(resolveInfo, "");
                }
                return Unit.INSTANCE;
            }
            case 14:
            {
                final ImSafeActivity imSafeActivity = (ImSafeActivity) owner;
                final ArrayList<ResolveInfo> resolveInfo = (ArrayList<ResolveInfo>) argument;
                final int resolveInfoIndex = (Integer) args;

                // The index comes from dispatch and must be inside the list.
                ResolveInfo resolveInfo2 = resolveInfo.get(resolveInfoIndex);
                ActivityImSafeBinding binding = imSafeActivity.binding;
                if (binding == null) {
                    Intrinsics.e0("binding");
                    throw null;
                }
                // Unchecked means no location is wanted, so the target is shared right away with
                // empty text.
                if (((CheckBox) binding.checkBox).isChecked()) {
                    boolean latLng = AlertUiUtilsKt.hasCoarseLocationPermission((Context) imSafeActivity);
                    if (latLng) {
                        Intrinsics.checkNotNull(resolveInfo2);
                        // 0 is PackageManager.PERMISSION_GRANTED.
                        if (EncryptedFileUtils.checkPermissionCompat((Context) imSafeActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            LocationProviderClient locationClient = imSafeActivity.fusedLocationClient;
                            if (locationClient == null) {
                                Intrinsics.e0("fusedLocationClient");
                                throw null;
                            }
                            // Case 15 runs when the location read succeeds and does the geocoding
                            // and sharing for this target.
                            CallbackDispatcher fusedCallback = new CallbackDispatcher(15, imSafeActivity, resolveInfo2);
                            ApiCallBuilder requestBuilder = ApiCallBuilder.builder();
                            requestBuilder.remoteCall = LocationCalls.REMOTE_CALL;
                            requestBuilder.methodKey = 2414;
                            LocationTask task = locationClient.doRead(0, requestBuilder.build());
                            CallbackDispatcher2 fusedCallback2 = new CallbackDispatcher2(27, fusedCallback);
                            task.addOnSuccessListener(new Callback3(23, fusedCallback2));
                        } else {
                            imSafeActivity.shareToTarget(resolveInfo2, "");
                        }
                    }
                } else {
                    Intrinsics.checkNotNull(resolveInfo2);
                    imSafeActivity.shareToTarget(resolveInfo2, "");
                }
                return Unit.INSTANCE;
            }
            case 13:
            {
                final PrefsKeys prefsKeys = (PrefsKeys) owner;
                final String tag = (String) argument;
                final androidx.datastore.preferences.core.a preferences = (androidx.datastore.preferences.core.a) args;

                // The tag is stored under TAG_KEY before updateTag sees the preferences. This case
                // returns null, not Unit.
                preferences.d(PrefsKeys.TAG_KEY, tag);
                prefsKeys.updateTag(preferences, tag);
                return null;
            }
            case 12:
            {
                final HandlerDispatcher dispatcher = (HandlerDispatcher) owner;
                final TaskRunnable runnable = (TaskRunnable) argument;
                final Throwable exception = (Throwable) args;
                // The runnable still queued on the handler is removed so it does not run after
                // this completion.
                dispatcher.handler.removeCallbacks(runnable);

                return Unit.INSTANCE;
            }
            case 11:
            {
                final EocLocationSelectionFragment eocLocationSelectionFragment = (EocLocationSelectionFragment) owner;
                final List<LocationItem> locationsList = (List<LocationItem>) argument;
                final int position = (Integer) args;
                LocationServicesViewModel locationViewModel = (LocationServicesViewModel) eocLocationSelectionFragment.viewModel.getValue();
                String newId = locationsList.get(position).id;
                // The id is stored before the result is sent. The result bundle is empty, so the
                // new id can only be read from the view model.
                locationViewModel.selectedLocationId = newId;
                Bundle result = new Bundle(0);
                eocLocationSelectionFragment.getParentFragmentManager().setFragmentResult(result, "FRAGMENT_RESULT_CHANGED_LOCATION");
                // The sheet is dismissed only after the result has been posted.
                eocLocationSelectionFragment.dismiss();
                return Unit.INSTANCE;
            }
            case 10:
            {
                final CountingSet countingSet = (CountingSet) owner;
                final List<?> list = (List<?>) argument;
                final DbConnection connection = (DbConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                countingSet.insertAdapter.insertAll(connection, list);
                return Unit.INSTANCE;
            }
            case 9:
            {
                final CountingSet countingSet = (CountingSet) owner;
                final CountingSetEntry item = (CountingSetEntry) argument;
                final DbConnection connection = (DbConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                countingSet.insertAdapter.insert(connection, item);
                return Unit.INSTANCE;
            }
            case 8:
            {
                final ConfigureAlertsFragment configureAlertsFragment = (ConfigureAlertsFragment) owner;
                final MonitoredLocation monitoredLocation = (MonitoredLocation) argument;
                final AlertItems it = (AlertItems) args;

                // The event name carries the item id, so id 5 gives "more_button_5".
                final String analyticsEventName =
                        String.format("more_button_%s", it.getId());
                final String locationFormat;
                // A location counts as "live" when its tracked setting is TRUE or its options say
                // live. A missing setting falls through to the isLive check.
                if (Intrinsics.areEqual(
                        monitoredLocation.getOptions().getSettings().get("tracked"), Boolean.TRUE)
                            || monitoredLocation.getOptions().isLive())
                {
                    locationFormat = "live";
                } else
                {
                    locationFormat = "other";
                }
                final String sourceText;
                final ModifyLocationFragment locationFragment =
                        configureAlertsFragment.getLocationFragment();
                final ModifyLocationFragment.Source source =
                        locationFragment != null ? locationFragment.source : null;

                // With no location fragment or no source, sourceText stays null. Mapped values 1
                // to 3 pick a label, and any other mapped value throws
                // NoWhenBranchMatchedException.
                final int _sourceResId = source == null ? -1
                        : SourceWhenMappings.$SwitchMap$com$cube$arc$hzd$fragments$ModifyLocationFragment$Source[source.ordinal()];
                if(_sourceResId != -1)
                {
                    if(_sourceResId != 1)
                    {
                        if(_sourceResId != 2)
                        {
                            if(_sourceResId != 3)
                            {
                                throw new NoWhenBranchMatchedException();
                            } else {
                                sourceText = "adding location";
                            }
                        } else {
                            sourceText = "location card";
                        }
                    } else {
                        sourceText = "location settings";
                    }
                } else
                {
                    sourceText = null;
                }

                Analytics.logEvent(analyticsEventName, new LocationEvent(locationFormat, sourceText));

                ModifyLocationFragment modifyLocationFragment = configureAlertsFragment.getLocationFragment();
                String locationId;
                if (modifyLocationFragment != null) {
                    locationId = modifyLocationFragment.locationId;

                    // Navigation only happens when the fragment has a location id. Otherwise only
                    // the analytics event is sent.
                    if (locationId != null) {
                        if(modifyLocationFragment.binding != null)
                        {
                            ((ShapeableImageView) modifyLocationFragment.binding.secondView).requestFocus();
                        }

                        // announce the focus change for accessibility
                        if(modifyLocationFragment.binding != null)
                        {
                            ((ShapeableImageView) modifyLocationFragment.binding.secondView).sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }

                        // open the category fragment for the selected category
                        FragmentTransactionRecord transaction = new FragmentTransactionRecord(modifyLocationFragment.getChildFragmentManager());
                        transaction.enterAnim = R.anim.slide_in;
                        transaction.exitAnim = R.anim.slide_out;
                        transaction.popEnterAnim = R.anim.slide_back_in;
                        transaction.popExitAnim = R.anim.slide_back_out;

                        AlertCategoryFragment fragment = new AlertCategoryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("location", locationId);
                        bundle.putParcelable("category", it);
                        fragment.setArguments(bundle);

                        int i2 = R.id.fragment_container;
                        transaction.replace(i2, fragment, null);
                        // Adding to the back stack lets Back return to the previous child screen.
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }

                return Unit.INSTANCE;
            }
            case 7:
            {
                final SelectionStore ge = (SelectionStore) owner;
                final RecyclerViewHolder holder = (SelectableViewHolder) argument;
                final Boolean isSelected = (Boolean) args;
                ((LinkedHashMap) ge.selections).put(holder.getKey(), isSelected);
                return Unit.INSTANCE;
            }
            case 6:
            {
                final BaseActivity baseActivity = (BaseActivity) owner;
                final DismissibleNotice notice = (DismissibleNotice) argument;
                final UrgentInfoResponse result = (UrgentInfoResponse) args;
                UrgentInfoData data = result.getUrgentInfo();
                // The sheet is shown only when urgent info is present and shouldShowAppNotice
                // agrees. Showing it returns without calling onDismissed.
                if (data != null) {
                    FragmentManager2 fm = baseActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
                    if (AppNoticeHelper.shouldShowAppNotice(baseActivity, fm, data)) {
                        FragmentManager2 fm2 = baseActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fm2, "getSupportFragmentManager(...)");
                        String str = "AppNoticeBottomSheet";
                        AppNoticeBottomSheet bottomSheet = new AppNoticeBottomSheet();
                        Bundle args2 = new Bundle();
                        args2.putParcelable("DATA_KEY", data);
                        bottomSheet.setArguments(args2);
                        bottomSheet.show(fm2, str);
                        return Unit.INSTANCE;
                    }
                }
                // When no sheet is shown, the notice is dismissed right away.
                notice.onDismissed();
                return Unit.INSTANCE;
            }
            case 5:
            {
                final AlertDao alertDao = (AlertDao) owner;
                final List<?> entities = (List<?>) argument;
                final DbConnection connection = (DbConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                alertDao.database.insertAll(connection, entities);
                return Unit.INSTANCE;
            }
            case 4:
            {
                final AlertDao alertDao = (AlertDao) owner;
                final AlertZoneEntity entity = (AlertZoneEntity) argument;
                final DbConnection connection = (DbConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                alertDao.database.insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 3:
            {
                final AlertDetailsActivity alertDetailsActivity = (AlertDetailsActivity) owner;
                final String alertId = (String) argument;
                final Integer requestCode = (Integer) args;
                AlertDetailsActivity.reportError(alertDetailsActivity,
                        "Error when trying to fetch alert details from the API",
                        "Failed to fetch alert details in AlertDetailsActivity",
                        alertId, null, null, null,
                        requestCode, 56);
                return Unit.INSTANCE;
            }
            case 2:
            {
                final AlertDetailsBinding binding = (AlertDetailsBinding) owner;
                final AlertDetailsActivity activity = (AlertDetailsActivity) argument;
                final BackCallbackHandler callback = (BackCallbackHandler) args;

                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                // Back closes the activity only while the content is visible. Otherwise it leaves
                // the fullscreen map.
                if (binding.contentView.getVisibility() == View.VISIBLE) {
                    activity.finish();
                } else {
                    activity.setMapFullscreen(false);
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                final AlertDetailsActivity alertDetailsActivity = (AlertDetailsActivity) owner;
                final Alert alert = (Alert) argument;
                final Integer requestCode = (Integer) args;
                FileStore.logApiError(alertDetailsActivity, "Error when trying to fetch detailed alert region from the API",
                        null, alert.getId(), null, null, requestCode);
                return Unit.INSTANCE;
            }
            case 0:
            {
                final AlertCategoryFragment alertCategoryFragment = (AlertCategoryFragment) owner;
                final ArrayList<AlertState> buffer = (ArrayList<AlertState>) argument;
                final int it = (int) (Integer) args;

                BaseFragment baseFragment = alertCategoryFragment.parentFragment;
                // Navigation needs a ModifyLocationFragment parent with a location id. Otherwise
                // the tap does nothing.
                ModifyLocationFragment modifyLocationFragment = baseFragment instanceof ModifyLocationFragment ? (ModifyLocationFragment) baseFragment : null;
                if (modifyLocationFragment != null) {
                    // The index must be inside the buffer.
                    AlertState state = buffer.get(it);
                    AlertItems item = alertCategoryFragment.category;
                    Intrinsics.checkNotNullParameter(state, "alert");
                    String locationId = modifyLocationFragment.locationId;

                    if (locationId != null) {
                        // open the alert details fragment for the selected alert
                        FragmentTransactionRecord transaction = new FragmentTransactionRecord(modifyLocationFragment.getChildFragmentManager());
                        transaction.enterAnim = R.anim.slide_in;
                        transaction.exitAnim = R.anim.slide_out;
                        transaction.popEnterAnim = R.anim.slide_back_in;
                        transaction.popExitAnim = R.anim.slide_back_out;

                        AlertDetailsFragment fragment = new AlertDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("location", locationId);
                        bundle.putParcelable("alert", state);
                        // The category is optional in the bundle and left out when null.
                        if (item != null) {
                            bundle.putParcelable("category", item);
                        }
                        fragment.setArguments(bundle);

                        int i2 = R.id.fragment_container;
                        transaction.replace(i2, fragment, null);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }

                return Unit.INSTANCE;
            }
            // Bulk insert through the RecordDao adapter for every caseId not listed above.
            default:
            {
                final RecordDao recordDao = (RecordDao) owner;
                final List<?> list = (List<?>) argument;
                final DbConnection connection = (DbConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                recordDao.insertAdapter.insertAll(connection, list);
                return Unit.INSTANCE;
            }

        }
    }
}
