/*
 * Turns a user's alerts into sorted card view data. It joins each alert's event id against bundled
 * event, event-metadata and category lists read through the context, then derives severity, a
 * location label and display dates for every card. Static helpers alongside filter the same
 * bundled lists and convert a location's stored setting into alert options. Two of them send API
 * requests, one for the cached user's alerts and one for a single alert by id, and pass the
 * responses to callback objects given to enqueue. Methods that need bundled data read it afresh on
 * each call.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.lifecycle.MutableLiveData;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.manager.UserAlertsLoader;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.arc.hzd.lib.models.AlertEventMetaData;
import com.garmerex.arc.hzd.lib.models.SeverityLevelData;
import com.garmerex.arc.hzd.lib.models.UserAlertData;
import com.garmerex.arc.hazard.lib.network.AlertsApiManager;
import com.garmerex.arc.hzd.lib.utils.SwipeRefreshAction;
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AlertCardMapper {

    public static final MutableLiveData<List<UserAlertData>> mapper = new MutableLiveData<>();

    public static List buildAlertCards(Context context, List alerts, MonitoredLocation monitoredLocation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(alerts, "alerts");

        // The three bundles are read once per call and shared by every alert. Each lookup below is
        // a linear scan, so the cost grows with the number of alerts times the bundle sizes.
        List<AlertState> feeds = BundleType.ALERT_EVENTS.readAlertEvents(context).getData();
        List<AlertEventMetaData> derivatives = BundleType.ALERT_EVENT_META.readAlertEventMeta(context).getData();
        List<AlertItems> categories = BundleType.ALERT_CATEGORIES.readAlertCategories(context).getData();

        // Presizes the list to the alert count when alerts is a Collection, and to 10 otherwise.
        // This does not cap the list.
        List result = new ArrayList(CollectionsKt.collectionSizeOrDefault(alerts, 10));
        for (Object alert : alerts) {
            // Every element must be a UserAlertData, or the cast throws ClassCastException.
            UserAlertData userAlert = (UserAlertData) alert;
            Object matchedFeed = null;
            // Keeps the first event whose id equals the alert's event id. Later duplicates are
            // ignored, and no match leaves matchedFeed null.
            Iterator iterator1 = feeds.iterator();
            do {
                if (!iterator1.hasNext()) {
                    break;
                }
                Object candidateFeed = iterator1.next();
                AlertState feed = (AlertState) candidateFeed;
                if (feed.getId() == userAlert.getAlert().getEvent()) {
                    matchedFeed = candidateFeed;
                    break;
                }
            } while (true);
            AlertState alertFeed = (AlertState) matchedFeed;
            String feedName;
            if (alertFeed != null) {
                feedName = alertFeed.getName();
            } else {
                feedName = null;
            }
            // A missing event and a null name both give an empty feed name rather than null.
            if (feedName == null) {
                feedName = "";
            }

            Object derivative = null;
            Iterator iterator2 = derivatives.iterator();
            do {
                if (!iterator2.hasNext()) {
                    break;
                }
                Object candidateDerivative = iterator2.next();
                AlertEventMetaData deriv = (AlertEventMetaData) candidateDerivative;
                if (deriv.getAlertEventId() == userAlert.getAlert().getEvent()) {
                    derivative = candidateDerivative;
                    break;
                }
            } while (true);
            AlertEventMetaData alertDerivative = (AlertEventMetaData) derivative;
            // Without metadata the severity id is null. That, or any id absent from
            // SeverityLevels.ALL, falls back to SeverityLevels.NONE.
            Integer severity = alertDerivative != null ? alertDerivative.getSeverityLevelId() : null;
            SeverityLevelData severityLevel = (SeverityLevelData) ((Map) SeverityLevels.ALL).get(severity);
            if (severityLevel == null) {
                severityLevel = SeverityLevels.NONE;
            }

            String derivativeTitle;
            if (alertDerivative != null) {
                derivativeTitle = alertDerivative.getDescription();
            } else {
                derivativeTitle = null;
            }
            // The metadata description becomes the card title. It is empty when the metadata or
            // its description is absent.
            if (derivativeTitle == null) {
                derivativeTitle = "";
            }

            Object matchedCategory = null;
            Iterator iterator3 = categories.iterator();
            do {
                if (!iterator3.hasNext()) {
                    break;
                }
                Object candidateCategory = iterator3.next();
                AlertItems category = (AlertItems) candidateCategory;
                // A category matches when its event id list contains the event, and the first such
                // category wins. With no match the icon id further down is null.
                if (category.getEventIds().contains(userAlert.getAlert().getEvent())) {
                    matchedCategory = candidateCategory;
                    break;
                }
            } while (true);
            AlertItems alertCategory = (AlertItems) matchedCategory;

            String locationLabel;
            String locationName;
            // Orders the locations with a comparator built around monitoredLocation. Only the
            // first sorted entry is named in the label, while the card itself later receives the
            // unsorted list.
            final List locations = CollectionsKt.sortedWith(userAlert.getLocations(), new IndexedFunction(1, new IndexedFunction(0, monitoredLocation)));

            boolean isCleared = AlertUiUtilsKt.isCancellation(userAlert.getAlert());
            // Counts the locations besides the named one, so 4 locations give 3. It is -1 for an
            // empty list but goes unused in that case.
            int count = locations.size() - 1;
            int size = locations.size();
            if (size != 0) {
                if (size != 1) {
                    // Three or more locations use the plural key and exactly two use the singular
                    // key, both with the first name and COUNT. For example, 2 locations give
                    // LOCATIONS set to the first name and COUNT set to 1.
                    if (size != 2) {
                        Pair[] pairArr = new Pair[2];
                        locationName = LocationManager.getLocationName(context, (MonitoredLocation) CollectionsKt.first(locations));
                        pairArr[0] = new Pair("LOCATIONS", locationName);
                        pairArr[1] = new Pair("COUNT", String.valueOf(count));
                        locationLabel = Strings.format("ALERT_LABEL_LOCATIONS_PLURAL", pairArr);
                    } else {
                        Pair[] pairArr2 = new Pair[2];
                        locationName = LocationManager.getLocationName(context, (MonitoredLocation) CollectionsKt.first(locations));
                        pairArr2[0] = new Pair("LOCATIONS", locationName);
                        pairArr2[1] = new Pair("COUNT", String.valueOf(count));
                        locationLabel = Strings.format("ALERT_LABEL_LOCATIONS_SINGULAR", pairArr2);
                    }
                } else {
                    // A single location fills only LOCATION, with no count.
                    Pair[] pairArr3 = new Pair[1];
                    locationName = LocationManager.getLocationName(context, (MonitoredLocation) CollectionsKt.first(locations));
                    pairArr3[0] = new Pair("LOCATION", locationName);
                    locationLabel = Strings.format("ALERT_LABEL_LOCATIONS_ONE", pairArr3);
                }
            } else {
                // An empty location list skips formatting and reads the plain NONE string.
                locationLabel = Strings.get("ALERT_LABEL_LOCATIONS_NONE");
            }

            // Cleared alerts are dated by their update, active ones by when they expire
            String relevantUnix;
            if (isCleared) {
                relevantUnix = userAlert.getAlert().getTimestamps().getUpdated();
                // A cleared alert with no update time falls back to its creation time.
                if (relevantUnix == null) {
                    relevantUnix = userAlert.getAlert().getTimestamps().getCreated();
                }
            } else {
                relevantUnix = userAlert.getAlert().getTimestamps().getExpires();
                // An active alert with no expiry uses its end time. If both are null, the
                // checkNotNull before formatting throws.
                if (relevantUnix == null) {
                    relevantUnix = userAlert.getAlert().getTimestamps().getEnds();
                }
            }
            Alert alertModel = userAlert.getAlert();
            // Prefers the scraped time and falls back to the update time. If both are absent,
            // checkNotNull throws NullPointerException and aborts the whole list.
            String iso8601 = userAlert.getAlert().getTimestamps().getScraped();
            if (iso8601 == null) {
                iso8601 = userAlert.getAlert().getTimestamps().getUpdated();
            }
            Intrinsics.checkNotNull(iso8601);

            String dateAcquired;
            try {
                Locale locale = Locale.US;
                // Parses with a fixed US-locale pattern whose Z expects a numeric offset such as
                // +0000. The result is then shown in the device's short date format.
                long epoch = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale).parse(iso8601).getTime();
                dateAcquired = DateFormat.getDateFormat(context).format(new Date(epoch));
            } catch (Exception ex) {
                // A parse failure is reported to CrashReporter and becomes an empty string, so the
                // card is still built.
                CrashReporter.getInstance().recordException(ex);
                dateAcquired = null;
            }
            if (dateAcquired == null) {
                dateAcquired = "";
            }

            // The same scraped-or-updated time is parsed a second time, here for the time of day.
            String timeSource = userAlert.getAlert().getTimestamps().getScraped();
            if (timeSource == null) {
                timeSource = userAlert.getAlert().getTimestamps().getUpdated();
            }
            Intrinsics.checkNotNull(timeSource);

            String dateRelative;
            try {
                Locale locale2 = Locale.US;
                long epoch2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale2).parse(timeSource).getTime();
                // getTimeFormat follows the device's 12- or 24-hour setting.
                dateRelative = DateFormat.getTimeFormat(context).format(new Date(epoch2));
            } catch (Exception ex) {
                CrashReporter.getInstance().recordException(ex);
                dateRelative = null;
            }
            if (dateRelative == null) {
                dateRelative = "";
            }

            String feedIdentifier = userAlert.getAlert().getFeed();
            // Throws NullPointerException if getFeed returns null.
            Intrinsics.checkNotNullExpressionValue(feedIdentifier, "getFeed(...)");

            Intrinsics.checkNotNull(relevantUnix);
            // Formats relevantUnix with the time pattern h:mma and the date pattern dd MMMM yyyy.
            // A null result becomes an empty string.
            String formattedDate = DateFormats.formatDateString(relevantUnix, "h:mma", "dd MMMM yyyy", true);
            if (formattedDate == null) {
                formattedDate = "";
            }

            Integer defaultIcon = alertCategory != null ? Integer.valueOf(alertCategory.getIconId()) : null;

            List themeCards = userAlert.getLocations();

            result.add(new AlertCardViewData(alertModel, alertDerivative, severityLevel, dateAcquired, dateRelative, feedIdentifier, formattedDate, feedName, locationLabel, defaultIcon, isCleared, derivativeTitle, themeCards));
        }

        // Returns a new list ordered by the composed comparator, not in the input order.
        return CollectionsKt.sortedWith(result, new IndexedFunction(3, new IndexedFunction(2, new Ordering(4))));
    }

    /**
     * Requests the alert with this id using the stored API key. The response goes to an
     * AnimationHost built from both callbacks.
     */
    public static void acknowledgeAlert(String alertId, final Function1 callback, final Function1 callback2) {
        Intrinsics.checkNotNullParameter(alertId, "alertId");
        AlertSubmitter apiManager2 = AlertsApiManager.getApiManager2();

        AnimationHost responseCallback = new AnimationHost(6, callback2, callback);
        // An empty id returns before any request is made, so this call hands nothing to either
        // callback.
        if (TextUtils.isEmpty(alertId)) {
            return;
        }

        apiManager2.sender.getAlert(AuthStore.getInstance().apiKey, alertId).enqueue(responseCallback);
    }

    /**
     * Reads "sound", "notify" and "severity" from the setting. Absent values default to
     * false and the event-based severity. A stored value of another type throws ClassCastException
     * on the cast.
     */
    public static AlertOptions buildAlertSettings(MonitoredLocationSetting setting, int eventId) {
        boolean isNotifyOn = false;
        // Records only whether a setting exists, whatever values it holds.
        boolean active = setting != null;
        Object soundValue;
        boolean isSoundOn;
        if (setting != null && (soundValue = setting.getSound()) != null) {
            isSoundOn = (Boolean) soundValue;
        } else {
            isSoundOn = false;
        }

        if (setting != null) {
            Object notifyValue = setting.getNotify();
            if (notifyValue != null) {
                isNotifyOn = (Boolean) notifyValue;
            }
        }

        Object severityValue;
        Number severityLevel;
        if (setting != null && (severityValue = setting.getSeverity()) != null) {
            severityLevel = (Number) severityValue;
        } else {
            // Without a stored severity, event 50 starts at 4.5 and all others at 0
            severityLevel = eventId == 50 ? 4.5 : 0.0;
        }

        // For example, a null setting with eventId 50 gives severity 4.5, notify false, sound
        // false and active false.
        return new AlertOptions(severityLevel, isNotifyOn, isSoundOn, active);
    }

    /**
     * Returns a new list of the bundled events whose id appears in the category's event ids, in
     * bundle order. The list is empty when none match.
     */
    public static ArrayList filterFeedsByCategory(Context context, AlertItems categoryData) {
        Intrinsics.checkNotNullParameter(categoryData, "categoryData");

        List feeds = BundleType.ALERT_EVENTS.readAlertEvents(context).getData();
        ArrayList result = new ArrayList();
        Iterator iterator = feeds.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Object candidate = iterator.next();
            AlertState feed = (AlertState) candidate;
            if (categoryData.getEventIds().contains(feed.getId())) {
                result.add(candidate);
            }
        } while (true);

        return result;
    }

    /**
     * Keeps topics from the feeds bundle whose id list contains id. The int is boxed to Integer,
     * so matching uses equals.
     */
    public static ArrayList filterTopicsById(Context context, int id) {
        Intrinsics.checkNotNullParameter(context, "context");

        List topics = BundleType.ALERT_FEEDS.readAlertFeeds(context).getData();
        ArrayList result = new ArrayList();
        Iterator iterator = topics.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Object candidate = iterator.next();
            Topic topic = (Topic) candidate;
            if (topic.getIds().contains(id)) {
                result.add(candidate);
            }
        } while (true);

        return result;
    }

    /**
     * Sends a request for the cached user's alerts. The response callback combines the loader with
     * a result callback that holds the refresh action.
     */
    public static void fetchAlerts(Context context, SwipeRefreshAction swipeRefreshAction) {
        Intrinsics.checkNotNullParameter(context, "context");

        List feeds = BundleType.ALERT_EVENTS.readAlertEvents(context).getData();
        User user = UserManager2.getCachedUser();
        // With no cached user the method returns before any request or callback is created.
        if (user == null) {
            return;
        }

        UserAlertsLoader userAlertsLoader = new UserAlertsLoader(swipeRefreshAction, feeds, context);
        ResultCallback5 resultCallback5 = new ResultCallback5(0, swipeRefreshAction);

        long currentTimeMillis = System.currentTimeMillis();
        AlertSubmitter apiManager2 = AlertsApiManager.getApiManager2();
        AnimationHost callback = new AnimationHost(7, resultCallback5, userAlertsLoader);
        // A user with an empty id or no devices also gets no request.
        if (TextUtils.isEmpty(user.getId()) || user.getDevices().isEmpty()) {
            return;
        }

        String description = AlertSubmitter.describeDevice(user);
        // Current time in epoch seconds
        String dateModifier = currentTimeMillis >= 0 ? String.valueOf(currentTimeMillis / 1000) : null;
        // Sends the device description, API key and user id along with the fixed range
        // indices=0-19 and a trailing true.
        apiManager2.sender.getAlerts(description, AuthStore.getInstance().apiKey, user.getId(), "indices=0-19", dateModifier, "true").enqueue(callback);
    }
}
