/*
 * Routes many unrelated callbacks through one Function1 implementation: the constructor fixes a
 * caseId and two captured values, and each invoke call passes those, plus its single argument, to
 * dispatch, which casts them to the types that case expects. The cases cover SQLite inserts and
 * one query, fragment navigation, sharing with an optional geocoded address, window-inset padding,
 * permission results, analytics and error logging. Case 14 can build a case 15 dispatcher for an
 * asynchronous location result, so those two cases form one flow. If a dispatcher is built with
 * non-null values of the wrong types, invoke fails with ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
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

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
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
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CallbackDispatcher implements Function1
{
    /**
     * Selects the branch in dispatch and is fixed for the life of the instance, so one object
     * always handles one kind of callback.
     */
    public final int caseId;
    /**
     * First captured value, cast by the chosen case to its receiver, such as a DAO, activity,
     * fragment or binding. Case 20 passes the SQL text here and case 16 passes a Context.
     */
    public final Object owner;
    /**
     * Second captured value, cast in each case to the entity, list, view or other input that case
     * needs. Nothing reassigns it after construction.
     */
    public final Object argument;

    /**
     * Works with any caseId. owner and argument must already have the types that case casts them
     * to, because nothing is checked until invoke.
     */
    public CallbackDispatcher(final int caseId, final Object owner, final Object argument)
    {
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Shortcut for case 14, with its parameters in argument, owner order. Invoking it with an
     * Integer index shares to the ResolveInfo at that index of the list.
     */
    public CallbackDispatcher(final ArrayList argument, final ImSafeActivity owner)
    {
        this.caseId = 14;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object args)
    {
        // Returns what dispatch returns: Unit.INSTANCE for every case except 20, which returns the
        // List of ModuleCompletion rows it read.
        return dispatch(caseId, owner, argument, args);
    }
    /**
     * Any caseId without its own case, including negatives, values above 28 and the library cases
     * moved to CallbackDispatcherLibraryCopy, falls to the default branch. That branch expects a TaskRepository and a list to bulk insert.
     */
    private static Object dispatch(final int caseId, final Object owner, final Object argument, final Object args)
    {
        switch (caseId)
        {
            case 28:
            {
                // Inserts one TaskCompletion on the connection the caller supplies. The Intrinsics
                // check throws on a null connection before anything is written.
                final TaskRepository recordDao = (TaskRepository) owner;
                final TaskCompletion entity = (TaskCompletion) argument;
                final SQLiteConnection connection = (SQLiteConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                recordDao.getTracker().insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 27:
            {
                final LayoutBinding binding = (LayoutBinding) owner;
                final ShelterListFragment that = (ShelterListFragment) argument;
                final int inset = (Integer) args;

                // The binding must hold a RecyclerView in secondView and a SwipeRefreshLayout in
                // firstView, because both casts depend on those slots.
                final RecyclerView mBaseView = (RecyclerView) binding.secondView;
                final int extraListPadding = mBaseView.getPaddingLeft();
                final int extraListPaddingRight = mBaseView.getPaddingRight();
                final int extraBottomPadding = mBaseView.getPaddingBottom();

                final int actionBarHeight = that.getResources()
                        .getDimensionPixelOffset(R.dimen.shelter_list_margin_top);
                // Only the top padding changes. With a 48 px inset and a 16 px
                // shelter_list_margin_top, the list gets top padding 64, while left, right and
                // bottom keep their current values.
                mBaseView.setPadding(
                        extraListPadding, inset + actionBarHeight,
                        extraListPaddingRight, extraBottomPadding);

                final SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) binding.firstView;
                // The spinner starts one circle diameter above the inset and ends below it. With a
                // 48 px inset, a 40 px circle and a 64 px refresh target, the start is 8 and the
                // end is 112. Passing false leaves the spinner unscaled.
                final int originalOffset = inset - mSwipeRefreshLayout.getProgressCircleDiameter();
                final int pullToRefreshOffset = that.getResources()
                        .getDimensionPixelOffset(R.dimen.shelter_list_refresh_target);
                mSwipeRefreshLayout.setProgressViewOffset(
                        false, originalOffset, inset + pullToRefreshOffset);

                final TextFormat contentUiState = (TextFormat) that.getViewModel()
                        .pointsOfInterestState.getValue();

                // still loading while there is no state or only the default one
                final boolean isLoading =
                        Intrinsics.areEqual(contentUiState, DefaultTextFormat.INSTANCE)
                                || contentUiState == null;

                // The refresh state is applied through the fragment's current binding, which can
                // be null; in that case the refreshing flag is left as it is.
                LayoutBinding binding1 = that.binding;
                if (binding1 != null)
                {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding1.firstView;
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

                // The hazard must be non-null. Its name is localized for the page title. Its
                // module ids are copied into a new ArrayList, because putIntegerArrayListExtra
                // takes an ArrayList.
                Intrinsics.checkNotNullParameter(hazardData, "it");
                Intent _intent = new Intent(mRecycleView.getContext(), ModuleListActivity.class);
                _intent.putExtra("PAGE_TITLE", Strings.localize(hazardData.getName()));
                _intent.putExtra("HAZARD_EXTRA", hazardData);
                _intent.putIntegerArrayListExtra("MODULES_EXTRA",
                        new ArrayList<>(hazardData.getModules()));
                // The Intent is built with the RecyclerView's context, but the fragment starts it.
                prepareLearnFragment.startActivity(_intent);
                return Unit.INSTANCE;
            }
            case 25:
            {
                final Function1 callback = (Function1) owner;
                final BaseActivity relayToAsync = (BaseActivity) argument;

                final Boolean granted = (Boolean) args;
                // The primer flag is cleared before the check, whatever the outcome.
                ActivityHelper.primerShowing = false;

                // The callback gets true only when ACCESS_BACKGROUND_LOCATION is granted to the
                // activity right now. This is read with ContextCompat, not taken from the Boolean
                // passed in.
                final int backgroundLocationResult = ContextCompat.checkSelfPermission(relayToAsync,
                        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);

                callback.invoke(backgroundLocationResult == PackageManager.PERMISSION_GRANTED);
                return Unit.INSTANCE;
            }
            case 22:
            {
                final ModuleQueryDao wh = (ModuleQueryDao) owner;
                final List<?> list = (List<?>) argument;
                final SQLiteConnection connection = (SQLiteConnection) args;

                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Bulk insert of the whole list through the DAO's entity adapter, in one call on
                // the caller's connection.
                wh.getEntityAdapter().insert(connection, list);
                return Unit.INSTANCE;
            }
            case 21:
            {
                final ModuleQueryDao wh = (ModuleQueryDao) owner;
                final ModuleCompletion[] entities = (ModuleCompletion[]) argument;
                final SQLiteConnection connection = (SQLiteConnection) args;

                Intrinsics.checkNotNullParameter(connection, "_connection");
                EntityAdapter dao = wh.getEntityAdapter();


                // With INSERT OR REPLACE, a row that clashes with an existing unique key replaces
                // that row instead of aborting the statement.
                String _sql = "INSERT OR REPLACE INTO `modules` (`module_id`,`complete_state`) VALUES (?,?)";
                final SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    // Each non-null entity is bound, stepped and then reset, so the one prepared
                    // statement is reused. Null elements are skipped, and an empty array writes
                    // nothing.
                    Iterator<ModuleCompletion> iterator = Arrays.asList(entities).iterator();
                    while (iterator.hasNext()) {
                        Object entity = iterator.next();
                        if (entity != null) {
                            dao.bind(_stmt, entity);
                            _stmt.step();
                            _stmt.reset();
                        }
                    }
                } catch (Throwable e) {
                    // On failure, closeFinally closes the statement and attaches any close error
                    // to the original as suppressed, and the original is then rethrown. The
                    // success path closes with no cause.
                    AutoCloseableKt.closeFinally(_stmt, e);
                    throw e;
                }
                AutoCloseableKt.closeFinally(_stmt, null);
                return Unit.INSTANCE;
            }
            case 20:
            {
                // owner carries the SQL text in this case. It must have one placeholder for each
                // element of the collection.
                final String sql = (String) owner;
                final Collection<?> mProgress = (Collection<?>) argument;
                final SQLiteConnection connection = (SQLiteConnection) args;

                Intrinsics.checkNotNullParameter(connection, "_connection");
                final SQLiteStatement _stmt = connection.prepare(sql);
                try {
                    // Placeholders are 1-based and filled in iteration order: the collection [3,
                    // 7] binds 3 to the first ? and 7 to the second. Each element must be a Number
                    // and is narrowed with intValue.
                    int _itemIndex = 1;
                    for (Object _item : mProgress) {
                        _stmt.bindInt(_itemIndex, ((Number) _item).intValue());
                        _itemIndex++;
                    }
                    // Columns are found by name, and this throws if the query result lacks
                    // module_id or complete_state.
                    final int _cursorIndexOfModuleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "module_id");
                    final int _cursorIndexOfCompleteState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "complete_state");
                    final List<ModuleCompletion> _result = new ArrayList<ModuleCompletion>();
                    while (_stmt.step()) {
                        final ModuleCompletion _item_1;
                        final int _tmpModuleId;
                        _tmpModuleId = (int) (_stmt.getLong(_cursorIndexOfModuleId));
                        final int _tmpCompleteState;
                        _tmpCompleteState = (int) (_stmt.getLong(_cursorIndexOfCompleteState));
                        // complete_state becomes true for any non-zero value: 0 gives false, and 1
                        // or 2 give true.
                        _item_1 = new ModuleCompletion(_tmpModuleId, _tmpCompleteState != 0);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The finally block closes the statement both after the return and when an
                    // exception is thrown.
                    _stmt.close();
                }
            }
            case 19:
            {
                final String url = (String) owner;
                final Manifest asset = (Manifest) argument;
                final Throwable error = (Throwable) args;
                // The error must be non-null. The log line names the URL and the manifest's
                // requested version, and then the throwable itself is recorded.
                Intrinsics.checkNotNullParameter(error, "error");
                CrashReporter.getInstance().log("Failure when trying to get manifest from URL " + url + " with requested version code " + asset.getInfo().getVersion());
                CrashReporter.getInstance().recordException(error);
                return Unit.INSTANCE;
            }
            case 18:
            {
                final LocationsPresearchViewModel viewModel = (LocationsPresearchViewModel) owner;
                final Context context = (Context) argument;
                final UrgentInfoResponse data = (UrgentInfoResponse) args;
                Intrinsics.checkNotNullParameter(data, "data");
                // Compare-and-set loop: it reads the state, builds a new one and retries if
                // another writer changed the flow in between, so a concurrent update is not
                // overwritten.
                MutableStateFlow mutableState = viewModel.getState();
                Object currentValue;
                AlertsState alertsState;
                do {
                    currentValue = mutableState.getValue();
                    alertsState = (AlertsState) currentValue;
                    UrgentInfoData urgentInfo = data.getUrgentInfo();
                    User user = alertsState.user;
                    // With no user, the value that was read is written back unchanged, so the
                    // urgent info is stored only when a user is present.
                    if (user != null) {
                        // buildState rebuilds the state from the current alerts, cards, user and
                        // locations. copy$default then receives the response's urgent info as one
                        // of its arguments.
                        alertsState = AlertsState.copy$default(
                                alertsState.buildState(context, alertsState.alerts, alertsState.alertCards,
                                        user, alertsState.liveLocation, alertsState.listLocations),
                                null, null, null, false, false, false, false, false, false, false,
                                false, false, false, null, null, false, null, false, urgentInfo, null,
                                786431
                        );
                    }
                } while (!mutableState.compareAndSet(currentValue, alertsState));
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
                // The mapper carries both the old and the new location into filterLocations. The
                // alerts fetch starts only after that call returns, and it is passed null as its
                // second argument.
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

                // With no last known location, the share goes ahead at once with empty text.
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
                        // Asks for at most one address, and getOrNull gives null for an empty
                        // list. Any exception is recorded and treated as no address, so geocoding
                        // failures still end in a share.
                        List<Address> mAddressList = mGeocoder.getFromLocation(latitude, longitude, 1);
                        if (mAddressList != null) {
                            address = (Address) CollectionsKt.getOrNull(mAddressList, 0);
                        }
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                    if (address != null) {
                        int maxAddressLineIndex = address.getMaxAddressLineIndex();
                        // The range runs from 0 to getMaxAddressLineIndex inclusive. An index of
                        // -1 makes the range empty, so the joined text is an empty string.
                        IntRange lineRange = new IntRange(0, maxAddressLineIndex);

                        Iterator<Integer> intIterator = lineRange.iterator();

                        // join all address lines into a single string
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(lineRange, 10));
                        Iterator<Integer> it = intIterator;
                        while (it.hasNext()) {
                            arrayList.add(address.getAddressLine(it.next()));
                        }
                        // Lines are joined with a comma and a space and no limit, so "1 Main St"
                        // and "Springfield" give "1 Main St, Springfield".
                        str = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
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

                // The index comes from the caller and must lie within the list, or get throws
                // IndexOutOfBoundsException.
                ResolveInfo resolveInfo2 = resolveInfo.get(resolveInfoIndex);
                ActivityImSafeBinding binding = imSafeActivity.binding;
                // Reading binding before the activity sets it throws
                // UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A location is looked up only when the checkbox is ticked. Otherwise the target
                // is shared to with empty text straight away.
                if (((CheckBox) binding.checkBox).isChecked()) {
                    boolean latLng = AlertUiUtilsKt.hasCoarseLocationPermission((Context) imSafeActivity);
                    if (latLng) {
                        Intrinsics.checkNotNull(resolveInfo2);
                        // The coarse location permission is read again directly. If it is denied,
                        // the target gets empty text.
                        if (ContextCompat.checkSelfPermission((Context) imSafeActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            FusedLocationProviderClient locationClient = LiveLocationHelper.fusedLocationClient;
                            // The shared fused location client must already be set up, or this
                            // throws.
                            if (locationClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                                throw null;
                            }
                            // A case 15 dispatcher holding this activity and the chosen target is
                            // wrapped by CallbackDispatcher2 and AlertDetailsHolder and registered
                            // as the success listener of the last-location task. This call returns
                            // before any location arrives.
                            CallbackDispatcher fusedCallback = new CallbackDispatcher(15, imSafeActivity, resolveInfo2);
                            Task<Location> task = locationClient.getLastLocation();
                            CallbackDispatcher2 fusedCallback2 = new CallbackDispatcher2(27, fusedCallback);
                            task.addOnSuccessListener(new AlertDetailsHolder(23, fusedCallback2));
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
            case 11:
            {
                final EocLocationSelectionFragment eocLocationSelectionFragment = (EocLocationSelectionFragment) owner;
                final List<LocationItem> locationsList = (List<LocationItem>) argument;
                final int position = (Integer) args;
                LocationServicesViewModel locationViewModel = eocLocationSelectionFragment.getViewModel();
                // position must be a valid index. The tapped location's identifier is stored on
                // the view model. The posted Bundle is empty, so the result only signals a change,
                // and the new selection is read from the view model. The fragment then closes
                // itself with dismiss.
                String newId = locationsList.get(position).location.getIdentifier();
                locationViewModel.selectedLocationId = newId;
                Bundle result = new Bundle(0);
                eocLocationSelectionFragment.getParentFragmentManager().setFragmentResult("FRAGMENT_RESULT_CHANGED_LOCATION", result);
                eocLocationSelectionFragment.dismiss();
                return Unit.INSTANCE;
            }
            case 10:
            {
                final EnhancedLearningProgressDao countingSet = (EnhancedLearningProgressDao) owner;
                final List<?> list = (List<?>) argument;
                final SQLiteConnection connection = (SQLiteConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Bulk insert of the list through the DAO's entity adapter on the caller's
                // connection.
                countingSet.getEntityAdapter().insert(connection, list);
                return Unit.INSTANCE;
            }
            case 9:
            {
                final EnhancedLearningProgressDao countingSet = (EnhancedLearningProgressDao) owner;
                final EnhancedLearningProgressEntity item = (EnhancedLearningProgressEntity) argument;
                final SQLiteConnection connection = (SQLiteConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Inserts the single progress entity through the same adapter that case 10 uses
                // for lists.
                countingSet.getEntityAdapter().insert(connection, item);
                return Unit.INSTANCE;
            }
            case 8:
            {
                final ConfigureAlertsFragment configureAlertsFragment = (ConfigureAlertsFragment) owner;
                final MonitoredLocation monitoredLocation = (MonitoredLocation) argument;
                final AlertItems it = (AlertItems) args;

                // The event name embeds the category id, so an id that prints as flood gives
                // more_button_flood.
                final String analyticsEventName =
                        String.format("more_button_%s", it.getId());
                final String locationFormat;
                // A location counts as "live" when its options are tracked.
                if (monitoredLocation.getOptions().isTracked())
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

                // With no location fragment or no source, sourceText stays null. The sources in
                // declaration order map to 1 to 3, each picking a label.
                final int _sourceResId = source == null ? -1 : source.ordinal() + 1;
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

                // The analytics event is logged before any navigation, and it is logged even when
                // there is no location fragment.
                Analytics.logEvent(analyticsEventName, new LocationEvent(locationFormat, sourceText));

                ModifyLocationFragment modifyLocationFragment = configureAlertsFragment.getLocationFragment();
                String locationId;
                // Navigation needs both the location fragment and its locationId. If either is
                // null, only the analytics event is sent.
                if (modifyLocationFragment != null) {
                    locationId = modifyLocationFragment.locationId;

                    if (locationId != null) {
                        // Each access to binding is null-checked, so focus moves to secondView,
                        // and the focus event is sent, only while that view exists.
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
                        FragmentTransaction transaction = modifyLocationFragment.getChildFragmentManager().beginTransaction();
                        // The four animations cover enter and exit, plus the reverse pair used
                        // when the back stack is popped.
                        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_back_in, R.anim.slide_back_out);

                        AlertCategoryFragment fragment = new AlertCategoryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("location", locationId);
                        bundle.putSerializable("category", it);
                        fragment.setArguments(bundle);

                        int i2 = R.id.fragment_container;
                        transaction.replace(i2, fragment, null);
                        // Adding the transaction to the back stack lets back navigation return to
                        // the previous child fragment.
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }

                return Unit.INSTANCE;
            }
            case 6:
            {
                final BaseActivity baseActivity = (BaseActivity) owner;
                final DismissibleNotice notice = (DismissibleNotice) argument;
                final UrgentInfoResponse result = (UrgentInfoResponse) args;
                UrgentInfoData data = result.getUrgentInfo();
                // The bottom sheet opens only when urgent info exists and AppNoticeHelper agrees.
                // That path returns without calling onDismissed.
                if (data != null) {
                    FragmentManager fm = baseActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
                    if (AppNoticeHelper.shouldShowAppNotice(baseActivity, fm, data)) {
                        FragmentManager fm2 = baseActivity.getSupportFragmentManager();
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
                // Otherwise the notice is marked dismissed at once, so onDismissed runs whenever
                // no sheet is shown.
                notice.onDismissed();
                return Unit.INSTANCE;
            }
            case 5:
            {
                final DatabaseHolder alertDao = (DatabaseHolder) owner;
                final List<?> entities = (List<?>) argument;
                final SQLiteConnection connection = (SQLiteConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Bulk insert of the alert zone list through the holder's DAO on the caller's
                // connection.
                alertDao.getDao().insert(connection, entities);
                return Unit.INSTANCE;
            }
            case 4:
            {
                final DatabaseHolder alertDao = (DatabaseHolder) owner;
                final AlertZoneEntity entity = (AlertZoneEntity) argument;
                final SQLiteConnection connection = (SQLiteConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Inserts a single alert zone through the same DAO that case 5 uses for lists.
                alertDao.getDao().insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 3:
            {
                final AlertDetailsActivity alertDetailsActivity = (AlertDetailsActivity) owner;
                final String alertId = (String) argument;
                final Integer requestCode = (Integer) args;
                // Reports the failed fetch with two messages, the alert id and the request code,
                // and passes null for three other parameters.
                alertDetailsActivity.reportError(
                        "Error when trying to fetch alert details from the API",
                        "Failed to fetch alert details in AlertDetailsActivity",
                        alertId, null, null, null,
                        requestCode);
                return Unit.INSTANCE;
            }
            case 2:
            {
                final AlertDetailsBinding binding = (AlertDetailsBinding) owner;
                final AlertDetailsActivity activity = (AlertDetailsActivity) argument;
                final OnBackPressedCallback callback = (OnBackPressedCallback) args;

                // The back-press callback is only null-checked and is not used otherwise.
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                // While the content container is visible, a back press closes the activity.
                // Otherwise it only leaves fullscreen map mode, and the activity stays open.
                if (binding.contentContainer.getVisibility() == View.VISIBLE) {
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
                // Logs the failure with the alert's id and the request code.
                FileStore.logApiError(alertDetailsActivity, "Error when trying to fetch detailed alert region from the API",
                        null, alert.getId(), null, null, requestCode);
                return Unit.INSTANCE;
            }
            case 0:
            {
                final AlertCategoryFragment alertCategoryFragment = (AlertCategoryFragment) owner;
                final ArrayList<AlertState> buffer = (ArrayList<AlertState>) argument;
                final int it = (int) (Integer) args;

                Fragment baseFragment = alertCategoryFragment.getParentFragment();
                // Works only when the parent is a ModifyLocationFragment with a locationId. In
                // every other case the tap does nothing.
                ModifyLocationFragment modifyLocationFragment = baseFragment instanceof ModifyLocationFragment ? (ModifyLocationFragment) baseFragment : null;
                if (modifyLocationFragment != null) {
                    // it is an index into the buffer and must be in range. The category goes into
                    // the bundle only when it is set.
                    AlertState state = buffer.get(it);
                    AlertItems item = alertCategoryFragment.category;
                    Intrinsics.checkNotNullParameter(state, "alert");
                    String locationId = modifyLocationFragment.locationId;

                    if (locationId != null) {
                        // open the alert details fragment for the selected alert
                        FragmentTransaction transaction = modifyLocationFragment.getChildFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_back_in, R.anim.slide_back_out);

                        AlertDetailsFragment fragment = new AlertDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("location", locationId);
                        bundle.putSerializable("alert", state);
                        if (item != null) {
                            bundle.putSerializable("category", item);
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
            // Bulk insert through the TaskRepository adapter for every caseId not listed above.
            default:
            {
                final TaskRepository recordDao = (TaskRepository) owner;
                final List<?> list = (List<?>) argument;
                final SQLiteConnection connection = (SQLiteConnection) args;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                recordDao.getTracker().insert(connection, list);
                return Unit.INSTANCE;
            }

        }
    }
}
