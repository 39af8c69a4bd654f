/*
 * Keeps a user's live location entry in step with device location fixes and switches live tracking
 * on and off. init must run first to store the application context and the fused location client;
 * methods that read either one throw UninitializedPropertyAccessException otherwise. Each fix goes
 * to handleLocationUpdate. When the cached user has no tracked location, it creates one from a
 * reverse-geocoded address; otherwise it refreshes the first tracked one, then saves and syncs it.
 * enabledState holds the shared on/off state, starting Unknown; disabling sets it and removes the
 * listener, and clearing also deletes the tracked location.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.PermissionButtonType;
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.geojson.Point;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class LiveLocationHelper {
    public static FusedLocationProviderClient fusedLocationClient;
    public static Context applicationContext;
    /**
     * Forwards each fix from the fused client to handleLocationUpdate; removeLocationUpdates must
     * get this same instance to recognise it.
     */
    public static final LocationListener locationListener = LiveLocationHelper::handleLocationUpdate;
    public static final LocationRequest locationRequest;
    public static final MutableStateFlow enabledState;

    static {
        // Fixes are requested every 300000 ms (5 minutes), and the minimum update interval is set
        // to the same value so fixes do not arrive faster.
        LocationRequest.Builder builder = new LocationRequest.Builder(300000L);
        builder.setPriority(100);
        builder.setMinUpdateIntervalMillis(300000L);
        locationRequest = builder.build();
        // Starts as Unknown until something sets Enabled or Disabled.
        enabledState = StateFlowKt.MutableStateFlow(LiveLocationManager.EnabledState.Unknown);
    }

    /** Called once at app start: keeps the application context and the fused location client. */
    public static void init(Context context) {
        // Keeping the application context rather than the given one keeps the reference valid
        // beyond any single activity.
        applicationContext = context.getApplicationContext();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext);
    }

    /**
     * Shows the background-location primer unless live location is already Enabled, a primer is
     * already up, or the permission is already held. optional is passed to the primer unchanged.
     * With the permission already granted, the completion callback runs at once with true.
     */
    public static void ensureBackgroundLocationPermission(BaseActivity activity, boolean optional) {
        if (enabledState.getValue() != LiveLocationManager.EnabledState.Enabled) {
            CallbackDispatcher2 checkCompletion = new CallbackDispatcher2(22, activity);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // A fragment tagged PermissionsPrimer or a raised primerShowing flag means a primer is
            // already showing, so a second one is not stacked on it.
            if ((supportFragmentManager == null ? false : supportFragmentManager.findFragmentByTag("PermissionsPrimer") != null) || ActivityHelper.primerShowing) {
                return;
            }
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                checkCompletion.invoke(Boolean.TRUE);
                return;
            }
            // The flag is raised before the primer is shown, so a call arriving in the meantime
            // returns at the check above.
            ActivityHelper.primerShowing = true;
            Strings strings = Strings.INSTANCE;
            List asList = Arrays.asList(new String[]{Strings.get("ENABLE_LOCATION_PERMISSION_OPEN_LOCATION_PREFERENCES_TITLE"), Strings.get("ENABLE_LOCATION_PERMISSION_ALLOW_ALL_TIME_TITLE")});
            FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
            // Both button callbacks wrap checkCompletion together with the activity.
            ErrorLogger.showPermissionPrimer(supportFragmentManager2, Strings.get("BACKGROUND_LOCATION_PERMISSION_TITLE"), Strings.get("BACKGROUND_LOCATION_PERMISSION_SUBTITLE"), Strings.get("BACKGROUND_LOCATION_PERMISSION_DESCRIPTION"), asList, optional, Strings.get("ENABLE_LOCATION_PERMISSION_SKIP_BUTTON"), Strings.get("ENABLE_LOCATION_PERMISSION_OPEN_LOCATION_PREFERENCES_TITLE"), PermissionButtonType.SETTINGS, "android.permission.ACCESS_BACKGROUND_LOCATION", new CallbackDispatcher(25, checkCompletion, activity), new GroupedCallback(9, checkCompletion, activity));
        }
    }

    /**
     * With no cached user the fix is dropped. Both branches read applicationContext and throw if
     * init has not run.
     */
    public static void handleLocationUpdate(Location location) {
        Object obj = null;
        UserManager2 userManager = UserManager2.INSTANCE;
        User cachedUser = UserManager2.getCachedUser();
        if (cachedUser != null) {
            Iterable locations = cachedUser.getLocations();
            Iterator it = locations.iterator();
            while (it.hasNext()) {
                obj = it.next();
                MonitoredLocation monitoredLocation = (MonitoredLocation) obj;
                // A location counts as live when its options are tracked. The first match wins.
                if (monitoredLocation.getOptions().isTracked()) {
                    break;
                }
                // Clearing obj after each miss leaves it null after the loop when no location is
                // tracked.
                obj = null;
            }
            if (((MonitoredLocation) obj) == null) {
                Context context = applicationContext;
                if (context != null) {
                    String str = null;
                    NewLocation newLocation;
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    LocationManager.LocationType locationManager$LocationType = LocationManager.LocationType.LIVE_LOCATION;
                    // A failed reverse geocode leaves newLocation null, so nothing is added and
                    // str stays null.
                    Address reverseGeocode = LocationManager.reverseGeocode(context, latitude, longitude);
                    if (reverseGeocode == null) {
                        newLocation = null;
                    } else {
                        String shortAddress = LocationManager.formatShortAddress(reverseGeocode, context);
                        // 1609.344 is the number of metres in one mile.
                        newLocation = new NewLocation(latitude, longitude, 1609.344d, locationManager$LocationType, shortAddress);
                    }
                    if (newLocation != null) {
                        str = LocationManager.addLocation(context, newLocation);
                    }
                    UserManager2 userManager2 = UserManager2.INSTANCE;
                    // The cached user is read again rather than reusing cachedUser, then searched
                    // for the entry whose identifier equals the id that addLocation returned.
                    User cachedUser2 = UserManager2.getCachedUser();
                    if (cachedUser2 != null) {
                        Iterable locations2 = cachedUser2.getLocations();
                        if (locations2 != null) {
                            Iterator it2 = locations2.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it2.next();
                                // Intrinsics.areEqual is null-safe. If nothing was added, str is
                                // null, and only an entry with a null identifier would match.
                                if (Intrinsics.areEqual(((MonitoredLocation) obj).getIdentifier(), str)) {
                                    break;
                                }
                            }
                            MonitoredLocation monitoredLocation2 = (MonitoredLocation) obj;
                            if (monitoredLocation2 != null) {
                                Context context2 = applicationContext;
                                if (context2 != null) {
                                    String locationName = LocationManager.getLocationName(context2, monitoredLocation2);
                                    Strings strings;
                                    String str2;
                                    Context context3 = applicationContext;
                                    if (context3 != null) {
                                        // A non-empty name goes into the toast through the NAME
                                        // placeholder; an empty name falls back to the generic
                                        // text.
                                        if (locationName.length() > 0) {
                                            strings = Strings.INSTANCE;
                                            str2 = Strings.get("LOCATION_NAME_ADDED_TOAST", new Pair<>("NAME", locationName));
                                        } else {
                                            strings = Strings.INSTANCE;
                                            str2 = Strings.get("LOCATION_ADDED_TOAST");
                                        }
                                        AlertUiUtilsKt.showSnackbar(context3, str2, R.drawable.ic_toast_location, null, 24);
                                        return;
                                    }
                                    // Reached when applicationContext is still null, that is, when
                                    // init has not run.
                                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                                throw null;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                throw null;
            }
            // Tracked case: the index of the first tracked entry is looked up again in a freshly
            // read cached user.
            Context context4 = applicationContext;
            if (context4 != null) {
                UserManager2 userManager22 = UserManager2.INSTANCE;
                final User cachedUser3 = UserManager2.getCachedUser();
                if (cachedUser3 == null) {
                    return;
                }
                int i = -1;
                Iterable locations3 = cachedUser3.getLocations();
                Iterator it3 = locations3.iterator();
                int i2 = 0;
                while (it3.hasNext()) {
                    MonitoredLocation monitoredLocation3 = (MonitoredLocation) it3.next();
                    if (monitoredLocation3.getOptions().isTracked()) {
                        i = i2;
                        break;
                    }
                    i2++;
                }
                // i stays -1 when the fresh user has no tracked entry, and then the fix is
                // ignored.
                if (i >= 0) {
                    try {
                        Address reverseGeocode2 = LocationManager.reverseGeocode(context4, location.getLatitude(), location.getLongitude());
                        // The entry is read with get(i), so the index found by iteration must
                        // match the list order.
                        MonitoredLocation monitoredLocation4 = (MonitoredLocation) cachedUser3.getLocations().get(i);
                        StringBuilder stringBuilder = new StringBuilder(100);
                        // Joins the address lines from 0 to getMaxAddressLineIndex with ", ". For
                        // example, max index 1 with lines "1 Main St" and "Springfield" gives "1
                        // Main St, Springfield". A null geocode gives -1, so the loop is skipped.
                        int maxAddressLineIndex = reverseGeocode2 == null ? -1 : reverseGeocode2.getMaxAddressLineIndex();
                        if (maxAddressLineIndex > -1) {
                            for (i2 = 0; i2 < maxAddressLineIndex + 1; i2++) {
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(", ");
                                }
                                stringBuilder.append(reverseGeocode2.getAddressLine(i2));
                            }
                        }
                        // Only a successful geocode replaces the address. The region (a Point
                        // built longitude first) and the tracked flag below are updated either
                        // way.
                        if (reverseGeocode2 != null) {
                            monitoredLocation4.setAddress(stringBuilder.toString().trim());
                        }
                        ((MonitoredLocation) cachedUser3.getLocations().get(i)).setRegion(new Point(location.getLongitude(), location.getLatitude()));
                        ((MonitoredLocation) cachedUser3.getLocations().get(i)).getOptions().setTracked(true);
                        // If the entry no longer counts as live after the update, the Throwable
                        // jumps to the catch, and the entry is neither saved nor synced.
                        if (!LocationManager.isLiveLocation((MonitoredLocation) cachedUser3.getLocations().get(i))) {
                            throw new Throwable("Updated live location is no longer live location");
                        }
                        UserManager2 userManager23 = UserManager2.INSTANCE;
                        // The user is saved before the same updated entry is synced.
                        UserManager2.saveUser(context4, cachedUser3);
                        LocationManager.syncLocation(context4, cachedUser3, (MonitoredLocation) cachedUser3.getLocations().get(i), false);
                        return;
                    } catch (Throwable th) {
                        CrashReporter.getInstance().recordException(th);
                        return;
                    }
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        }
    }

    /**
     * Marks live location Disabled whatever the current state, then stops fix delivery to
     * locationListener.
     */
    public static void disableLiveLocation() {
        MutableStateFlow stateFlow;
        LiveLocationManager.EnabledState current;
        // The compareAndSet loop retries when another writer changes the value between the read
        // and the set.
        do {
            stateFlow = enabledState;
            current = (LiveLocationManager.EnabledState) stateFlow.getValue();
        } while (!stateFlow.compareAndSet(current, LiveLocationManager.EnabledState.Disabled));
        // enabledState is already Disabled even if this then throws because init has not run.
        FusedLocationProviderClient locationClient = fusedLocationClient;
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
            throw null;
        }
    }

    /**
     * Stops updates first, then deletes only the first tracked entry of the cached user. With no
     * cached user or no tracked entry, nothing is removed.
     */
    public static void clearTrackedLocation() {
        disableLiveLocation();
        Context context = applicationContext;
        if (context != null) {
            UserManager2 userManager2 = UserManager2.INSTANCE;
            User cachedUser = UserManager2.getCachedUser();
            if (cachedUser != null) {
                Iterable locations = cachedUser.getLocations();
                Iterator it = locations.iterator();
                while (it.hasNext()) {
                    MonitoredLocation monitoredLocation = (MonitoredLocation) it.next();
                    if (monitoredLocation.getOptions().isTracked()) {
                        LocationManager.removeLocation(context, monitoredLocation);
                        return;
                    }
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
    }

    /**
     * When force is true, locationEnabled is set from the coarse-permission check, the background
     * primer is requested as non-optional, and both enable events are logged. When it is false,
     * the tracked location is cleared and the disable event is logged.
     */
    public static void setLiveLocationEnabled(BaseActivity activity, boolean force) {
        if (force) {
            AlertSource.locationEnabled.setValue(AlertUiUtilsKt.hasCoarseLocationPermission(activity));
            ensureBackgroundLocationPermission(activity, false);
            Analytics.logEvent("live_location_enable");
            Analytics.logEvent("live_location_track");
            return;
        }
        clearTrackedLocation();
        Analytics.logEvent("live_location_disable");
    }
}
