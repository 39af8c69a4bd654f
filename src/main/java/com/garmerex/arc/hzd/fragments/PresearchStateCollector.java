package com.garmerex.arc.hzd.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garmerex.arc.hzd.lib.manager.LiveLocationManager;
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView;
import com.garmerex.arc.hzd.lib.views.UrgentInfoCardView;

import unnamed.AlertsState;
import unnamed.AppFragmentManager;
import unnamed.AppNoticeBottomSheet;
import unnamed.BaseActivity;
import unnamed.Builders;
import unnamed.CallbackDispatcher;
import unnamed.Continuation;
import unnamed.FlowCollector;
import unnamed.BaseActivity;
import unnamed.LiveLocationHelper;
import unnamed.LiveLocationHolder;
import unnamed.LocationItem;
import unnamed.MainDispatcherHolder;
import unnamed.PresearchBinding;
import unnamed.Strings;
import kotlin.Unit;
import unnamed.UrgentInfoData;
import unnamed.ViewActionListener;

/**
 * Renders each AlertsState onto LocationsPresearchFragment. Each view step re-reads binding and
 * skips if it is null, so after the view is destroyed only the adapter update and the launched
 * jobs still happen.
 */
public final class PresearchStateCollector implements FlowCollector {

	@NonNull
	public final LocationsPresearchFragment fragment;

	public PresearchStateCollector(@NonNull LocationsPresearchFragment presearchFragment) {
		this.fragment = presearchFragment;
	}

	@Override
	public final Object emit(Object state, Continuation continuation) {
		LocationsPresearchFragment presearchFragment = this.fragment;
		final AlertsState alertsState = (AlertsState) state;

		PresearchBinding presearchBinding = presearchFragment.binding;
		if (presearchBinding != null) {

			View showForState = (LinearLayout)presearchBinding.feedbackBanner.layout;
			boolean isVisible = alertsState.showFeedbackRequestBanner;
			boolean nonRegisteredVisibility = alertsState.nonRegisteredStateVisible;
			showForState.setVisibility(isVisible ? View.VISIBLE : View.GONE);
			LinearLayout linearLayout = (LinearLayout)presearchBinding.userResearchBanner.content;
			isVisible = alertsState.showUserResearchBanner;
			// 0 and 8 are View.VISIBLE and View.GONE.
			linearLayout.setVisibility(isVisible ? 0 : 8);
			presearchBinding.swipeRefresh.setEnabled(alertsState.swipeRefreshEnabled);
			EmptyStateCardView emptyState = presearchBinding.emptyState;
			isVisible = alertsState.emptyStateVisible;
			emptyState.setVisibility(isVisible ? 0 : 8);
			isVisible = alertsState.emptyStateImageSmall;
			emptyState.setImageSmall(isVisible);
			LiveLocationHolder liveLocationHolder = presearchBinding.liveLocationHolder;

			View layout = liveLocationHolder.container;
			// Announces only on a change from hidden to shown, so repeated emissions don't repeat
			// it. This check must run before the visibility is set below.
			if (nonRegisteredVisibility && layout.getVisibility() != View.VISIBLE) {
				View message = liveLocationHolder.message;
				message.announceForAccessibility(Strings.INSTANCE.getString("NON_REGISTERED_USER_MESSAGE"));
			}
			layout.setVisibility(nonRegisteredVisibility ? 0 : 8);
			presearchBinding.liveLocationTitle.setVisibility(alertsState.liveLocationTitleVisible ? 0 : 8);
			presearchBinding.liveLocationRecommended.setVisibility(alertsState.liveLocationRecommendedVisible ? 0 : 8);
			presearchBinding.liveLocationDivider.setVisibility(alertsState.liveLocationDividerVisible ? 0 : 8);
			presearchBinding.stickyButton.setVisibility(alertsState.stickyButtonVisible ? 0 : 8);
		}
		LocationItem liveLocation = alertsState.liveLocation;
		LiveLocationManager.EnabledState liveLocationEnabledState = alertsState.liveLocationEnabled;
		boolean liveLocationToggleEnabled = alertsState.liveLocationToggleEnabled;

		PresearchBinding presearchBinding2 = presearchFragment.binding;
		if (presearchBinding2 != null) {
			// The live location card is shown for every state.
			presearchBinding2.liveLocationCard.setVisibility(View.VISIBLE);
		}

		// The card contents are updated on the main dispatcher.
		Builders.launch(androidx.lifecycle.a.b(presearchFragment), MainDispatcherHolder.dispatcher, new LocationsPresearchFragment$updateLiveLocationCard$1(presearchFragment, liveLocation, liveLocationEnabledState, null), 2);
		if (liveLocation != null) {
			BaseActivity activity = presearchFragment.getActivity();
			BaseActivity baseActivity = null;
			if (activity != null) {
				baseActivity = (BaseActivity) activity;
			}
			// Background permission is requested only for a known live location whose enabled
			// state is still Unknown.
			if (baseActivity != null && LiveLocationHelper.enabledState.i() == LiveLocationManager.EnabledState.Unknown) {
				LiveLocationHelper.ensureBackgroundLocationPermission(baseActivity, true);
			}
		}

		PresearchBinding presearchBinding3 = presearchFragment.binding;
		if (presearchBinding3 != null) {
			LinearLayout holder = (LinearLayout)presearchBinding3.liveLocationCard.cardContent.toggleHolder.toggleView;
			holder.setEnabled(liveLocationToggleEnabled);
		}

		// When the toggle is disabled, no listener is set and any earlier one stays attached.
		if (liveLocationToggleEnabled) {
			PresearchBinding presearchBinding = presearchFragment.binding;
			if (presearchBinding != null) {
				presearchBinding.liveLocationCard.setOnToggle(new CallbackDispatcher(26, presearchFragment));
			}
		}

		// The list is submitted even without a binding.
		presearchFragment.adapter.submitList(alertsState.listLocations);

		UrgentInfoData urgentInfoData = alertsState.urgentInfoBannerData;
		// Urgent info shows its card and section, and the notice sheet if the data is new and not
		// already shown.
		if (urgentInfoData != null) {

			PresearchBinding presearchBinding3 = presearchFragment.binding;
			if (presearchBinding3 != null) {

				UrgentInfoCardView urgentInfoCard = presearchBinding3.urgentInfoCard;

				urgentInfoCard.setData(urgentInfoData);
				urgentInfoCard.setOnClickListener(new ViewActionListener(22, urgentInfoData, presearchFragment));
				urgentInfoCard.setVisibility(View.VISIBLE);
			}
			PresearchBinding presearchBinding4 = presearchFragment.binding;
			if (presearchBinding4 != null) {
				presearchBinding4.urgentInfoSection.setVisibility(View.VISIBLE);
			}

			// A detached fragment has no context, and then the sheet is skipped.
			Context context = presearchFragment.getContext();
			if (context != null) {
				AppFragmentManager fragmentManager = presearchFragment.getParentFragmentManager();
				if (AppNoticeHelper.shouldShowAppNotice(context, fragmentManager, urgentInfoData)) {
					AppNoticeBottomSheet bottomSheet = new AppNoticeBottomSheet();
					Bundle bundle = new Bundle();
					bundle.putParcelable("DATA_KEY", urgentInfoData);
					bottomSheet.setArguments(bundle);
					// This tag must match the one AppNoticeHelper looks up, or a visible sheet
					// isn't detected and another is stacked.
					bottomSheet.show(fragmentManager, "AppNoticeBottomSheet");
				}
			}
		} else {

			// With no urgent info, both the section and the card are hidden.
			PresearchBinding presearchBinding5 = presearchFragment.binding;
			if (presearchBinding5 != null) {
				presearchBinding5.urgentInfoSection.setVisibility(View.GONE);
			}

			PresearchBinding presearchBinding6 = presearchFragment.binding;
			if (presearchBinding6 != null) {
				presearchBinding6.urgentInfoCard.setVisibility(View.GONE);
			}
		}
		return Unit.INSTANCE;
	}
}
