/*
 * Acts as one Function1 callback whose behaviour is chosen by kind: 0 fills the alerts screen from
 * a (user, alerts) pair, 1 reacts to a map state, and any other value applies a selected map
 * overlay. The target fragment is cast to AlertsFragment, MapFragment or MapOverlaysFragment to
 * match kind, so a mismatched pair throws ClassCastException on invoke. Every branch returns Unit.
 */
package com.garmerex.arc.hzd.fragments;
import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.models.UserAlertData;
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.AlertGroup;
import unnamed.AlertsClickListener;
import unnamed.Analytics;
import kotlin.jvm.functions.Function1;
import unnamed.ClickEffect;
import unnamed.CrashReporter;
import unnamed.Direction;
import unnamed.MapOverlaysFragment;
import unnamed.MapOverlays;
import unnamed.MapReadyAction;
import unnamed.LoadedPointsOfInterest;
import unnamed.SelectedOverlay;
import unnamed.ShelfViewHolder;
import unnamed.Strings;
import unnamed.TextFormat;
import kotlin.Unit;

public final class FragmentCallbackAction implements Function1 {

    public final Fragment target;
    /**
     * Selects the branch in invoke; it is fixed at construction along with the target fragment.
     */
    public final int kind;

    public FragmentCallbackAction(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        switch(kind) {
            case 0: {
                populateAlerts(input);
                return Unit.INSTANCE;
            }
            case 1: {
                handleMapState(input);
                return Unit.INSTANCE;
            }
            default: {
                applyOverlay(input);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Chooses one of three screens: an empty state asking for a location, an empty state with a
     * report-issue link, or the grouped alert list. For the list, it rebuilds the fragment's
     * alertGroups before asking the fragment to render.
     */
    private void populateAlerts(@NonNull Object data) {
        AlertsFragment fragment = (AlertsFragment)this.target;

        // The pair carries the user first and the alert list second.
        final Pair results = (Pair) data;

        final User user = (User) results.getFirst();
        final List<UserAlertData> alerts = (List<UserAlertData>) results.getSecond();
        final List<AlertGroup> groups = fragment.alertGroups;
        final ShelfViewHolder holder = fragment.binding;
        // With no binding nothing is updated, and the groups keep their previous contents.
        if (holder == null) {
            return;
        }
        final EmptyStateCardView emptyState = (EmptyStateCardView) holder.emptyState;
        final MaterialDivider divider = (MaterialDivider) holder.divider;
        final MaterialCardView card = (MaterialCardView) holder.reportIssueCardView;
        final RecyclerView recyclerView = (RecyclerView) holder.alertsList;
        // A user with no locations takes precedence over a user with no alerts.
        if (user.getLocations().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            card.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            emptyState.setVisibility(View.VISIBLE);
            emptyState.setTitle(Strings.INSTANCE.getString("ALERTS_NO_ALERTS_TITLE"));
            emptyState.setDescription(Strings.INSTANCE.getString("ALERTS_NO_LOCATIONS_DESCRIPTION"));

            ((TextView)emptyState.binding.reportIssueView).setVisibility(View.GONE);
            emptyState.setButton(Strings.INSTANCE.getString("ALERTS_NO_LOCATIONS_BUTTON_TITLE"), R.drawable.ic_plus, new AlertsClickListener(fragment, 2));
            return;
        }
        // With locations but no alerts, the primary button is hidden and an underlined
        // report-issue link is shown instead, on a flat light grey card.
        if (alerts.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            card.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            emptyState.setVisibility(View.VISIBLE);
            emptyState.setTitle(Strings.INSTANCE.getString("ALERTS_NO_ALERTS_TITLE"));
            emptyState.setDescription(Strings.INSTANCE.getString("ALERTS_NO_ALERTS_DESCRIPTION"));
            emptyState.setElevation(0f);
            emptyState.setCardBackgroundColor(emptyState.getContext().getColor(R.color.arcSuperLightGrey));

            ((MaterialButton) emptyState.binding.buttonEmptyStatePrimary).setVisibility(View.GONE);

            String title = Strings.INSTANCE.getString("REPORT_ISSUE_TITLE");
            View.OnClickListener onClickListener = new AlertsClickListener(fragment, 3);

            TextView viewById = (TextView) emptyState.binding.reportIssueView;
            viewById.setVisibility(View.VISIBLE);

            ViewCompat.setAccessibilityDelegate(viewById, new ClickEffect(null));

            SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the span covers the whole title.
            spannableString.setSpan(new UnderlineSpan(), 0, title.length(), 18);
            viewById.setText(spannableString);
            viewById.setOnClickListener(onClickListener);
            return;
        }
        ((ProgressBar) holder.progressBar).setVisibility(View.VISIBLE);
        emptyState.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        holder.learnAlertsCardView.setVisibility(View.GONE);
        card.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        // Groups are cleared first so repeated emissions do not add the same alert twice.
        for (AlertGroup alertGroup : groups) {
            alertGroup.alerts.clear();
        }
        Calendar instance = Calendar.getInstance();
        for (UserAlertData data2 : alerts) {
            UserAlertData userAlertData = data2;
            // The effective timestamp is preferred, with the created one as fallback; checkNotNull
            // throws if both are null.
            String startDate = userAlertData.getAlert().getTimestamps().getEffective();
            if (startDate == null) {
                startDate = userAlertData.getAlert().getTimestamps().getCreated();
            }
            Intrinsics.checkNotNull(startDate);
            Date date = null;
            // A timestamp that fails to parse is reported to the crash reporter, and that alert is
            // left out of every group.
            try {
                date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(startDate);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
            if (date != null) {
                Calendar instance2 = Calendar.getInstance();
                instance2.setTime(date);
                // Find the first group whose calendar field matches the current date, or -1
                Iterator<AlertGroup> iterator2 = groups.iterator();
                // i ends as the index of the first matching group, or -1. For example, if the
                // first group's calendarField were Calendar.DAY_OF_YEAR and the alert fell on
                // today's day of this year, i stays 0. An alert from an earlier year matches no
                // group.
                int i = 0;
                while (true) {
                    if (!iterator2.hasNext()) {
                        i = -1;
                        break;
                    }
                    AlertGroup alertGroup2 = iterator2.next();
                    Integer num = alertGroup2.calendarField;
                    // Groups with a null calendarField never match. That field is compared within
                    // the same year, and the first matching group wins, so group order sets priority.
                    if (num != null && instance2.get(num.intValue()) == instance.get(alertGroup2.calendarField.intValue())
                            && instance2.get(Calendar.YEAR) == instance.get(Calendar.YEAR)) {
                        break;
                    }
                    i++;
                }
                if (i > -1) {
                    groups.get(i).alerts.add(data2);
                } else {
                    // Unmatched alerts go to the last group; with an empty group list they are
                    // dropped.
                    AlertGroup alertGroup3 = (AlertGroup) CollectionsKt.lastOrNull(groups);
                    if (alertGroup3 != null) {
                        alertGroup3.alerts.add(data2);
                    }
                }
            }
        }
        // Rendering is skipped when the fragment is no longer attached to an activity.
        if (fragment.getActivity() != null) {
            fragment.populateAlerts();
        }
    }

    private void handleMapState(@NonNull Object data) {
        MapFragment fragment = (MapFragment)this.target;

        TextFormat f = (TextFormat) data;
        // Only a LoadedPointsOfInterest state is handled, and only once the map is ready; other
        // TextFormat states are ignored.
        if (f instanceof LoadedPointsOfInterest) {
            fragment.getSupportMap().getMapAsync(new MapReadyAction(4, fragment, f));
        }
    }

    private void applyOverlay(@NonNull Object data) {
        MapOverlaysFragment fragment = (MapOverlaysFragment) this.target;

        Direction direction = (Direction) data;

        // Stores the overlay's position in the shared static overlay list, or -1 if it is absent,
        // before the fragment applies it and the event is logged.
        MapOverlays.selectedIndex = MapOverlays.overlays.indexOf(direction);

        fragment.applySelectedOverlay();
        Analytics.logEvent("overlay_applied", new SelectedOverlay(direction));
    }
}
