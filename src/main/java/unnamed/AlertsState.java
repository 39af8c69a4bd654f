/*
 * Holds the immutable state of an alerts screen and derives it from a user's monitored locations
 * and alert cards. buildStateFromLocations splits the user's locations into at most one live item
 * (the first whose options report tracked) and a sorted list of the untracked ones. It attaches
 * matching cards and facility flags to each item, then hands both to buildState. buildState reads
 * feedback-prompt counters from SharedPreferences, computes every visibility flag and returns a
 * copy through copy$default, which keeps three fields from the current state. equals, hashCode and
 * toString cover all twenty fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager;
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All fields are final; buildState and buildStateFromLocations return new instances rather than
 * changing this one.
 */
public final class AlertsState {
    public final User user;
    /**
     * Raw lists whose element types are not checked here; alertCards elements are cast to
     * AlertCardViewData in cardsForLocation, so any other element type fails there with
     * ClassCastException.
     */
    public final List alerts;
    public final List alertCards;
    public final boolean showFeedbackRequestBanner;
    public final boolean showUserResearchBanner;
    public final boolean swipeRefreshEnabled;
    public final boolean emptyStateVisible;
    public final boolean emptyStateImageSmall;
    public final boolean stickyButtonVisible;
    public final boolean nonRegisteredStateVisible;
    public final boolean liveLocationTitleVisible;
    public final boolean liveLocationRecommendedVisible;
    public final boolean liveLocationDividerVisible;
    /**
     * Null when no monitored location is tracked; several visibility flags in buildState depend on
     * this null check.
     */
    public final LocationItem liveLocation;
    public final LiveLocationManager.EnabledState liveLocationEnabled;
    public final boolean liveLocationToggleEnabled;
    public final List<LocationItem> listLocations;
    /**
     * True once nine or more of the user's locations are untracked; see the count in buildState.
     */
    public final boolean maxLocationsReached;
    public final UrgentInfoData urgentInfoBannerData;
    /**
     * Maps a location identifier to whether it has facilities; a missing key is read as false when
     * items are built. Precondition: must be non-null for buildStateFromLocations and hashCode,
     * which call into it directly.
     */
    public final Map<String, Boolean> eocFacilitiesByLocation;

    public AlertsState(
            User user,
            List alerts,
            List alertCards,
            boolean showFeedbackRequestBanner,
            boolean showUserResearchBanner,
            boolean swipeRefreshEnabled,
            boolean emptyStateVisible,
            boolean emptyStateImageSmall,
            boolean stickyButtonVisible,
            boolean nonRegisteredStateVisible,
            boolean liveLocationTitleVisible,
            boolean liveLocationRecommendedVisible,
            boolean liveLocationDividerVisible,
            LocationItem liveLocation,
            LiveLocationManager.EnabledState liveLocationEnabled,
            boolean liveLocationToggleEnabled,
            List<LocationItem> listLocations,
            boolean maxLocationsReached,
            UrgentInfoData urgentInfoBannerData,
            Map<String, Boolean> eocFacilitiesByLocation) {
        // Only these four are rejected when null; user, liveLocation and urgentInfoBannerData may
        // be null, and hashCode maps each of them to 0 in that case.
        Intrinsics.checkNotNullParameter(alerts, "alerts");
        Intrinsics.checkNotNullParameter(alertCards, "alertCards");
        Intrinsics.checkNotNullParameter(liveLocationEnabled, "liveLocationEnabled");
        Intrinsics.checkNotNullParameter(listLocations, "listLocations");
        this.user = user;
        this.alerts = alerts;
        this.alertCards = alertCards;
        this.showFeedbackRequestBanner = showFeedbackRequestBanner;
        this.showUserResearchBanner = showUserResearchBanner;
        this.swipeRefreshEnabled = swipeRefreshEnabled;
        this.emptyStateVisible = emptyStateVisible;
        this.emptyStateImageSmall = emptyStateImageSmall;
        this.stickyButtonVisible = stickyButtonVisible;
        this.nonRegisteredStateVisible = nonRegisteredStateVisible;
        this.liveLocationTitleVisible = liveLocationTitleVisible;
        this.liveLocationRecommendedVisible = liveLocationRecommendedVisible;
        this.liveLocationDividerVisible = liveLocationDividerVisible;
        this.liveLocation = liveLocation;
        this.liveLocationEnabled = liveLocationEnabled;
        this.liveLocationToggleEnabled = liveLocationToggleEnabled;
        this.listLocations = listLocations;
        this.maxLocationsReached = maxLocationsReached;
        this.urgentInfoBannerData = urgentInfoBannerData;
        this.eocFacilitiesByLocation = eocFacilitiesByLocation;
    }

    /** Copies the state, taking the value of {@code alertsState} for every field whose bit is set in {@code mask}. */
    public static AlertsState copy$default(
            AlertsState alertsState,
            User user,
            List alerts,
            List alertCards,
            boolean showFeedbackRequestBanner,
            boolean showUserResearchBanner,
            boolean swipeRefreshEnabled,
            boolean emptyStateVisible,
            boolean emptyStateImageSmall,
            boolean stickyButtonVisible,
            boolean nonRegisteredStateVisible,
            boolean liveLocationTitleVisible,
            boolean liveLocationRecommendedVisible,
            boolean liveLocationDividerVisible,
            LocationItem liveLocation,
            LiveLocationManager.EnabledState liveLocationEnabled,
            boolean liveLocationToggleEnabled,
            List listLocations,
            boolean maxLocationsReached,
            UrgentInfoData urgentInfoBannerData,
            Map eocFacilitiesByLocation,
            int mask) {
        // Each field has its own bit, in declaration order from 1 (user) up to 524288
        // (eocFacilitiesByLocation); a set bit keeps the old value and a clear bit takes the
        // argument. For example, mask 6 (2 + 4) keeps alerts and alertCards and replaces
        // everything else.
        User newUser = (mask & 1) != 0 ? alertsState.user : user;
        List newAlerts = (mask & 2) != 0 ? alertsState.alerts : alerts;
        List newAlertCards = (mask & 4) != 0 ? alertsState.alertCards : alertCards;
        boolean newShowFeedbackRequestBanner = (mask & 8) != 0 ? alertsState.showFeedbackRequestBanner : showFeedbackRequestBanner;
        boolean newShowUserResearchBanner = (mask & 16) != 0 ? alertsState.showUserResearchBanner : showUserResearchBanner;
        boolean newSwipeRefreshEnabled = (mask & 32) != 0 ? alertsState.swipeRefreshEnabled : swipeRefreshEnabled;
        boolean newEmptyStateVisible = (mask & 64) != 0 ? alertsState.emptyStateVisible : emptyStateVisible;
        boolean newEmptyStateImageSmall = (mask & 128) != 0 ? alertsState.emptyStateImageSmall : emptyStateImageSmall;
        boolean newStickyButtonVisible = (mask & 256) != 0 ? alertsState.stickyButtonVisible : stickyButtonVisible;
        boolean newNonRegisteredStateVisible = (mask & 512) != 0 ? alertsState.nonRegisteredStateVisible : nonRegisteredStateVisible;
        boolean newLiveLocationTitleVisible = (mask & 1024) != 0 ? alertsState.liveLocationTitleVisible : liveLocationTitleVisible;
        boolean newLiveLocationRecommendedVisible = (mask & 2048) != 0 ? alertsState.liveLocationRecommendedVisible : liveLocationRecommendedVisible;
        boolean newLiveLocationDividerVisible = (mask & 4096) != 0 ? alertsState.liveLocationDividerVisible : liveLocationDividerVisible;
        LocationItem newLiveLocation = (mask & 8192) != 0 ? alertsState.liveLocation : liveLocation;
        LiveLocationManager.EnabledState newLiveLocationEnabled = (mask & 16384) != 0 ? alertsState.liveLocationEnabled : liveLocationEnabled;
        boolean newLiveLocationToggleEnabled = (mask & 32768) != 0 ? alertsState.liveLocationToggleEnabled : liveLocationToggleEnabled;
        List newListLocations = (mask & 65536) != 0 ? alertsState.listLocations : listLocations;
        boolean newMaxLocationsReached = (mask & 131072) != 0 ? alertsState.maxLocationsReached : maxLocationsReached;
        UrgentInfoData newUrgentInfoBannerData = (mask & 262144) != 0 ? alertsState.urgentInfoBannerData : urgentInfoBannerData;
        Map newEocFacilitiesByLocation = (mask & 524288) != 0 ? alertsState.eocFacilitiesByLocation : eocFacilitiesByLocation;
        alertsState.getClass();
        // Checked again after merging, because an argument passed as null is harmless when its bit
        // is set but not when it is actually used.
        Intrinsics.checkNotNullParameter(newAlerts, "alerts");
        Intrinsics.checkNotNullParameter(newAlertCards, "alertCards");
        Intrinsics.checkNotNullParameter(newLiveLocationEnabled, "liveLocationEnabled");
        Intrinsics.checkNotNullParameter(newListLocations, "listLocations");
        return new AlertsState(
                newUser,
                newAlerts,
                newAlertCards,
                newShowFeedbackRequestBanner,
                newShowUserResearchBanner,
                newSwipeRefreshEnabled,
                newEmptyStateVisible,
                newEmptyStateImageSmall,
                newStickyButtonVisible,
                newNonRegisteredStateVisible,
                newLiveLocationTitleVisible,
                newLiveLocationRecommendedVisible,
                newLiveLocationDividerVisible,
                newLiveLocation,
                newLiveLocationEnabled,
                newLiveLocationToggleEnabled,
                newListLocations,
                newMaxLocationsReached,
                newUrgentInfoBannerData,
                newEocFacilitiesByLocation);
    }

    /**
     * Takes liveLocation and listLocations already split; buildStateFromLocations is the path that
     * builds them from the user. user and its id must be non-null, since getLocations and getId
     * are called and checked. The final mask 802816 is 16384 + 262144 + 524288, the bits of the
     * three kept fields, so the nulls passed at those positions are ignored.
     */
    public final AlertsState buildState(
            Context context,
            List alerts,
            List alertCards,
            User user,
            LocationItem liveLocation,
            List<LocationItem> listLocations) {
        int i;
        List<MonitoredLocation> locations = user.getLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "getLocations(...)");
        Intrinsics.checkNotNullParameter(alerts, "alerts");
        // Mode 0 is Context.MODE_PRIVATE. With nothing stored, the session count defaults to 0, so
        // the banner stays hidden until at least 4 sessions have been recorded in this file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("feedback_request_shared_pref", 0);
        boolean showFeedbackRequestBanner = false;
        int userSessions = sharedPreferences.getInt("feedback_request_user_sessions", 0);
        boolean enoughSessions = userSessions >= 4;
        boolean dismissed = sharedPreferences.getBoolean("feedback_request_dismissed", false);
        boolean submitted = sharedPreferences.getBoolean("feedback_request_submitted", false);
        // Example: 4 sessions, 2 locations, no alerts and neither flag set gives true; any alert,
        // a single location, 3 sessions, or either flag set gives false. The location count
        // includes tracked entries.
        if (!submitted && !dismissed && locations.size() >= 2 && alerts.isEmpty() && enoughSessions) {
            showFeedbackRequestBanner = true;
        }
        List<MonitoredLocation> researchLocations = user.getLocations();
        Intrinsics.checkNotNullExpressionValue(researchLocations, "getLocations(...)");
        boolean showUserResearchBanner = UserResearchBannerKt.shouldShowUserResearchBanner(context, researchLocations, alerts);
        String refreshId = user.getId();
        Intrinsics.checkNotNullExpressionValue(refreshId, "getId(...)");
        // An empty user id turns off refresh and the live-location toggle and shows the
        // non-registered state instead; all three flags depend only on whether getId() is empty.
        boolean swipeRefreshEnabled = refreshId.length() > 0;
        // emptyStateVisible and stickyButtonVisible are always opposite. The live location does
        // not count here, so a user with only a tracked location still sees the empty state, with
        // the small image.
        boolean emptyStateVisible = listLocations.isEmpty();
        boolean emptyStateImageSmall = liveLocation != null;
        boolean stickyButtonVisible = !listLocations.isEmpty();
        String registrationId = user.getId();
        Intrinsics.checkNotNullExpressionValue(registrationId, "getId(...)");
        boolean nonRegisteredStateVisible = registrationId.length() == 0;
        // The title and the divider use the same test: they are shown when there is a live
        // location or any listed one. Recommended appears only when list entries exist but no live
        // location does, for example two untracked locations and none tracked.
        boolean liveLocationTitleVisible = liveLocation != null || !listLocations.isEmpty();
        boolean liveLocationRecommendedVisible = liveLocation == null && !listLocations.isEmpty();
        boolean liveLocationDividerVisible = liveLocation != null || !listLocations.isEmpty();
        String toggleId = user.getId();
        Intrinsics.checkNotNullExpressionValue(toggleId, "getId(...)");
        boolean liveLocationToggleEnabled = toggleId.length() > 0;
        // The count runs over user.getLocations(), not listLocations, so it reflects the user even
        // when a caller passes a filtered list.
        List countedLocations = user.getLocations();
        Intrinsics.checkNotNullExpressionValue(countedLocations, "getLocations(...)");
        // Counts the locations that are neither tracked nor live.
        if (countedLocations.isEmpty()) {
            // An empty list gives 0, so maxLocationsReached is false. Otherwise 9 counted
            // locations give true and 8 give false.
            i = 0;
        } else {
            Iterator it = countedLocations.iterator();
            i = 0;
            while (it.hasNext()) {
                MonitoredLocation monitoredLocation = (MonitoredLocation) it.next();
                Intrinsics.checkNotNull(monitoredLocation);
                // Both tests read isTracked(); a location is counted only when it is not tracked.
                if (!Intrinsics.areEqual(monitoredLocation.getOptions().isTracked(), Boolean.TRUE) && !monitoredLocation.getOptions().isTracked()) {
                    i++;
                    // i becomes negative only after wrapping past Integer.MAX_VALUE; Kotlin's
                    // throwCountOverflow throws ArithmeticException, so the following throw is
                    // never reached.
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        // liveLocationEnabled, urgentInfoBannerData and eocFacilitiesByLocation are kept from this state.
        return copy$default(
                this,
                user,
                alerts,
                alertCards,
                showFeedbackRequestBanner,
                showUserResearchBanner,
                swipeRefreshEnabled,
                emptyStateVisible,
                emptyStateImageSmall,
                stickyButtonVisible,
                nonRegisteredStateVisible,
                liveLocationTitleVisible,
                liveLocationRecommendedVisible,
                liveLocationDividerVisible,
                liveLocation,
                null,
                liveLocationToggleEnabled,
                listLocations,
                i >= 9,
                null,
                null,
                802816);
    }

    /**
     * Builds both inputs from user.getLocations() and then calls buildState, so the flags and the
     * count are recomputed from the same user. Facility flags come from this state's
     * eocFacilitiesByLocation, which the result also keeps.
     */
    public final AlertsState buildStateFromLocations(
            Context context, List alerts, List alertCards, User user) {
        Object obj;
        LocationItem locationItem;
        Iterable locations = user.getLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "getLocations(...)");
        Iterator it = locations.iterator();
        // The first location that is tracked or live becomes the live location.
        while (true) {
            // With no tracked location, obj ends up null, which yields a null liveLocation and the
            // recommended-live-location state.
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            MonitoredLocation monitoredLocation = (MonitoredLocation) obj;
            Intrinsics.checkNotNull(monitoredLocation);
            if (Intrinsics.areEqual(monitoredLocation.getOptions().isTracked(), Boolean.TRUE)
                    || monitoredLocation.getOptions().isTracked()) {
                break;
            }
        }
        MonitoredLocation liveMonitoredLocation = (MonitoredLocation) obj;
        Map map = this.eocFacilitiesByLocation;
        if (liveMonitoredLocation != null) {
            ArrayList liveCards = cardsForLocation(alertCards, liveMonitoredLocation);
            // Looked up by identifier; a missing entry or a null value gives false.
            Boolean liveHasFacilities = (Boolean) map.get(liveMonitoredLocation.getIdentifier());
            locationItem = new LocationItem(
                    liveMonitoredLocation, liveCards, liveHasFacilities != null ? liveHasFacilities.booleanValue() : false);
        } else {
            locationItem = null;
        }
        Iterable allLocations = user.getLocations();
        Intrinsics.checkNotNullExpressionValue(allLocations, "getLocations(...)");
        ArrayList arrayList = new ArrayList();
        for (Object location : allLocations) {
            MonitoredLocation monitoredLocation = (MonitoredLocation) location;
            Intrinsics.checkNotNull(monitoredLocation);
            // This filter is the exact negation of the live test, so the live location never
            // appears in the list. Tracked locations after the first are left out of both the live
            // item and the list.
            if (!Intrinsics.areEqual(monitoredLocation.getOptions().isTracked(), Boolean.TRUE)
                    && !monitoredLocation.getOptions().isTracked()) {
                arrayList.add(location);
            }
        }
        // The order comes from IndexedFunction(7, context), used as the comparator; sortedWith
        // returns a new list and leaves arrayList unchanged.
        Iterable<MonitoredLocation> sortedLocations = kotlin.collections.CollectionsKt.sortedWith(arrayList, new IndexedFunction(7, context));
        // Presized to the element count when the input is a Collection, and to 10 otherwise.
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedLocations, 10));
        for (MonitoredLocation monitoredLocation : sortedLocations) {
            Intrinsics.checkNotNull(monitoredLocation);
            // A card that names several locations is added to each of their items.
            ArrayList cards = cardsForLocation(alertCards, monitoredLocation);
            Boolean hasFacilities = (Boolean) map.get(monitoredLocation.getIdentifier());
            arrayList2.add(
                    new LocationItem(
                            monitoredLocation, cards, hasFacilities != null ? hasFacilities.booleanValue() : false));
        }
        return buildState(context, alerts, alertCards, user, locationItem, arrayList2);
    }

    // The alert cards that name this location among theirs, matched by identifier.
    private static ArrayList cardsForLocation(List alertCards, MonitoredLocation location) {
        ArrayList cards = new ArrayList();
        for (Object card : alertCards) {
            for (MonitoredLocation cardLocation : ((AlertCardViewData) card).getLocations()) {
                if (Intrinsics.areEqual(cardLocation.getIdentifier(), location.getIdentifier())) {
                    cards.add(card);
                    // Stops at the first match, so a card that names the same location twice is
                    // still added only once; cards keep their input order.
                    break;
                }
            }
        }
        return cards;
    }

    /**
     * Compares all twenty fields: liveLocationEnabled by reference, the booleans with ==, and the
     * rest with Intrinsics.areEqual, which is null-safe.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertsState)) {
            return false;
        }
        AlertsState alertsState = (AlertsState) obj;
        if (!Intrinsics.areEqual(this.user, alertsState.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alerts, alertsState.alerts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alertCards, alertsState.alertCards)) {
            return false;
        }
        if (this.showFeedbackRequestBanner != alertsState.showFeedbackRequestBanner) {
            return false;
        }
        if (this.showUserResearchBanner != alertsState.showUserResearchBanner) {
            return false;
        }
        if (this.swipeRefreshEnabled != alertsState.swipeRefreshEnabled) {
            return false;
        }
        if (this.emptyStateVisible != alertsState.emptyStateVisible) {
            return false;
        }
        if (this.emptyStateImageSmall != alertsState.emptyStateImageSmall) {
            return false;
        }
        if (this.stickyButtonVisible != alertsState.stickyButtonVisible) {
            return false;
        }
        if (this.nonRegisteredStateVisible != alertsState.nonRegisteredStateVisible) {
            return false;
        }
        if (this.liveLocationTitleVisible != alertsState.liveLocationTitleVisible) {
            return false;
        }
        if (this.liveLocationRecommendedVisible != alertsState.liveLocationRecommendedVisible) {
            return false;
        }
        if (this.liveLocationDividerVisible != alertsState.liveLocationDividerVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveLocation, alertsState.liveLocation)) {
            return false;
        }
        if (this.liveLocationEnabled != alertsState.liveLocationEnabled) {
            return false;
        }
        if (this.liveLocationToggleEnabled != alertsState.liveLocationToggleEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listLocations, alertsState.listLocations)) {
            return false;
        }
        if (this.maxLocationsReached != alertsState.maxLocationsReached) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urgentInfoBannerData, alertsState.urgentInfoBannerData)) {
            return false;
        }
        return Intrinsics.areEqual(this.eocFacilitiesByLocation, alertsState.eocFacilitiesByLocation);
    }

    /**
     * Folds each field, in equals order, into a running value, passing the running value and 31 to
     * the FileNameUtils helpers for lists and booleans. A null user, liveLocation or
     * urgentInfoBannerData adds 0, while liveLocationEnabled and eocFacilitiesByLocation are
     * dereferenced directly.
     */
    public final int hashCode() {
        User user = this.user;
        int hashCode = (user == null ? 0 : user.hashCode()) * 31;
        int alertsHash = FileNameUtils.hashList(this.alerts, hashCode, 31);
        int flagsHash = FileNameUtils.hashBoolean(FileNameUtils.hashBoolean(FileNameUtils.hashBoolean(FileNameUtils.hashBoolean(
                FileNameUtils.hashBoolean(FileNameUtils.hashBoolean(FileNameUtils.hashBoolean(FileNameUtils.hashBoolean(
                FileNameUtils.hashBoolean(FileNameUtils.hashBoolean(FileNameUtils.hashList(this.alertCards, alertsHash, 31),
                31, this.showFeedbackRequestBanner), 31, this.showUserResearchBanner), 31, this.swipeRefreshEnabled),
                31, this.emptyStateVisible), 31, this.emptyStateImageSmall), 31, this.stickyButtonVisible), 31,
                this.nonRegisteredStateVisible), 31, this.liveLocationTitleVisible), 31,
                this.liveLocationRecommendedVisible), 31, this.liveLocationDividerVisible);
        LocationItem locationItem = this.liveLocation;
        int liveLocationHash = (flagsHash + (locationItem == null ? 0 : locationItem.hashCode())) * 31;
        int toggleHash = FileNameUtils.hashBoolean(
                (this.liveLocationEnabled.hashCode() + liveLocationHash) * 31, 31, this.liveLocationToggleEnabled);
        int locationsHash = FileNameUtils.hashBoolean(
                FileNameUtils.hashList(this.listLocations, toggleHash, 31), 31, this.maxLocationsReached);
        UrgentInfoData urgentInfoData = this.urgentInfoBannerData;
        int urgentInfoHash = (locationsHash + (urgentInfoData != null ? urgentInfoData.hashCode() : 0)) * 31;
        return this.eocFacilitiesByLocation.hashCode() + urgentInfoHash;
    }

    /**
     * The output is labelled "State(" rather than with the class name; fields follow in
     * declaration order.
     */
    public final String toString() {
        return "State(user=" + this.user + ", alerts=" + this.alerts + ", alertCards=" + this.alertCards
                + ", showFeedbackRequestBanner=" + this.showFeedbackRequestBanner + ", showUserResearchBanner="
                + this.showUserResearchBanner + ", swipeRefreshEnabled=" + this.swipeRefreshEnabled
                + ", emptyStateVisible=" + this.emptyStateVisible + ", emptyStateImageSmall=" + this.emptyStateImageSmall
                + ", stickyButtonVisible=" + this.stickyButtonVisible + ", nonRegisteredStateVisible="
                + this.nonRegisteredStateVisible + ", liveLocationTitleVisible=" + this.liveLocationTitleVisible
                + ", liveLocationRecommendedVisible=" + this.liveLocationRecommendedVisible
                + ", liveLocationDividerVisible=" + this.liveLocationDividerVisible + ", liveLocation="
                + this.liveLocation + ", liveLocationEnabled=" + this.liveLocationEnabled
                + ", liveLocationToggleEnabled=" + this.liveLocationToggleEnabled + ", listLocations="
                + this.listLocations + ", maxLocationsReached=" + this.maxLocationsReached
                + ", urgentInfoBannerData=" + this.urgentInfoBannerData + ", eocFacilitiesByLocation="
                + this.eocFacilitiesByLocation + ")";
    }
}
