/*
 * Renders each AlertsState emitted for the locations presearch screen. It toggles banners, the
 * empty state and the live location views, updates the live location card and its toggle, and
 * submits the location list. It then shows or hides the urgent info banner, opening the app notice
 * sheet when the notice is new. The binding is re-read and null-checked at each step, so view
 * updates are skipped once the view is gone, while the adapter and fragment calls still run.
 */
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
import androidx.fragment.app.FragmentManager;
import unnamed.AppNoticeBottomSheet;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.BaseActivity;
import unnamed.LiveLocationHelper;
import unnamed.LocationItem;
import unnamed.LocationsPresearchBinding;
import unnamed.Strings;
import kotlin.Unit;
import unnamed.UrgentInfoData;
import unnamed.ViewActionListener;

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

		// This first block copies plain flags of the state onto view visibility and enabled
		// states.
		LocationsPresearchBinding presearchBinding = presearchFragment.binding;
		if (presearchBinding != null) {

			View showForState = (LinearLayout)presearchBinding.feedbackBinding.layout;
			// nonRegisteredVisibility is captured early and used below both for the announcement
			// and for the layout visibility.
			boolean isVisible = alertsState.showFeedbackRequestBanner;
			boolean nonRegisteredVisibility = alertsState.nonRegisteredStateVisible;
			showForState.setVisibility(isVisible ? View.VISIBLE : View.GONE);
			LinearLayout linearLayout = (LinearLayout)presearchBinding.userResearchBinding.content;
			isVisible = alertsState.showUserResearchBanner;
			// 0 and 8 are View.VISIBLE and View.GONE, as in the first banner.
			linearLayout.setVisibility(isVisible ? 0 : 8);
			presearchBinding.swipeRefresh.setEnabled(alertsState.swipeRefreshEnabled);
			EmptyStateCardView emptyState = presearchBinding.emptyStateLocations;
			isVisible = alertsState.emptyStateVisible;
			emptyState.setVisibility(isVisible ? 0 : 8);
			isVisible = alertsState.emptyStateImageSmall;
			emptyState.setImageSmall(isVisible);
			View layout = presearchBinding.nonRegisteredBinding.rootView;
			// The message is announced only when the banner turns visible, not on every emission
			// while it stays shown.
			if (nonRegisteredVisibility && layout.getVisibility() != View.VISIBLE) {
				View message = presearchBinding.nonRegisteredBinding.message;
				message.announceForAccessibility(Strings.INSTANCE.getString("NON_REGISTERED_USER_MESSAGE"));
			}
			layout.setVisibility(nonRegisteredVisibility ? 0 : 8);
			presearchBinding.textLiveLocationHeader.setVisibility(alertsState.liveLocationTitleVisible ? 0 : 8);
			presearchBinding.textLiveLocationRecommended.setVisibility(alertsState.liveLocationRecommendedVisible ? 0 : 8);
			presearchBinding.viewDividerLiveLocations.setVisibility(alertsState.liveLocationDividerVisible ? 0 : 8);
			presearchBinding.containerStickyButton.setVisibility(alertsState.stickyButtonVisible ? 0 : 8);
		}
		LocationItem liveLocation = alertsState.liveLocation;
		// These values are read outside the binding checks, so updateLiveLocationCard below runs
		// even without a view.
		LiveLocationManager.EnabledState liveLocationEnabledState = alertsState.liveLocationEnabled;
		boolean liveLocationToggleEnabled = alertsState.liveLocationToggleEnabled;

		LocationsPresearchBinding presearchBinding2 = presearchFragment.binding;
		if (presearchBinding2 != null) {
			// The live location card is made visible on every emission, whatever the state.
			presearchBinding2.liveLocationCard.setVisibility(View.VISIBLE);
		}

		presearchFragment.updateLiveLocationCard(liveLocation, liveLocationEnabledState);
		if (liveLocation != null) {
			BaseActivity activity = (BaseActivity) presearchFragment.getActivity();
			BaseActivity baseActivity = null;
			if (activity != null) {
				baseActivity = (BaseActivity) activity;
			}
			// The background location permission helper is called only with a live location, a
			// BaseActivity host and an Unknown enabled state.
			if (baseActivity != null && LiveLocationHelper.enabledState.getValue() == LiveLocationManager.EnabledState.Unknown) {
				LiveLocationHelper.ensureBackgroundLocationPermission(baseActivity, true);
			}
		}

		LocationsPresearchBinding presearchBinding3 = presearchFragment.binding;
		if (presearchBinding3 != null) {
			LinearLayout holder = (LinearLayout)presearchBinding3.liveLocationCard.binding.monitorToggle.contentContainer;
			// The toggle container's enabled flag follows the state, and the toggle callback is
			// attached only when the toggle is enabled.
			holder.setEnabled(liveLocationToggleEnabled);
		}

		if (liveLocationToggleEnabled) {
			LocationsPresearchBinding toggleBinding = presearchFragment.binding;
			if (toggleBinding != null) {
				toggleBinding.liveLocationCard.setOnToggle(new CallbackDispatcher2(26, presearchFragment));
			}
		}

		// The adapter is fed even when the binding is null.
		presearchFragment.adapter.submitList(alertsState.listLocations);

		UrgentInfoData urgentInfoData = alertsState.urgentInfoBannerData;
		// A non-null urgent banner shows the card with a click listener, plus its divider; a null
		// banner hides both.
		if (urgentInfoData != null) {

			LocationsPresearchBinding urgentBinding = presearchFragment.binding;
			if (urgentBinding != null) {

				UrgentInfoCardView urgentInfoCard = urgentBinding.urgentInfoBannerView;

				urgentInfoCard.setData(urgentInfoData);
				urgentInfoCard.setOnClickListener(new ViewActionListener(22, urgentInfoData, presearchFragment));
				urgentInfoCard.setVisibility(View.VISIBLE);
			}
			LocationsPresearchBinding presearchBinding4 = presearchFragment.binding;
			if (presearchBinding4 != null) {
				presearchBinding4.viewDividerUrgentInfoBanner.setVisibility(View.VISIBLE);
			}

			// A context is needed to read the stored notice; without one, the sheet is not
			// considered.
			Context context = presearchFragment.getContext();
			if (context != null) {
				FragmentManager fragmentManager = presearchFragment.getParentFragmentManager();
				// The sheet uses the AppNoticeBottomSheet tag, the same tag that
				// shouldShowAppNotice looks up, so a repeated emission while it is on screen does
				// not open a second one.
				if (AppNoticeHelper.shouldShowAppNotice(context, fragmentManager, urgentInfoData)) {
					AppNoticeBottomSheet bottomSheet = new AppNoticeBottomSheet();
					Bundle bundle = new Bundle();
					bundle.putParcelable("DATA_KEY", urgentInfoData);
					bottomSheet.setArguments(bundle);
					bottomSheet.show(fragmentManager, "AppNoticeBottomSheet");
				}
			}
		} else {

			LocationsPresearchBinding presearchBinding5 = presearchFragment.binding;
			if (presearchBinding5 != null) {
				presearchBinding5.viewDividerUrgentInfoBanner.setVisibility(View.GONE);
			}

			LocationsPresearchBinding presearchBinding6 = presearchFragment.binding;
			if (presearchBinding6 != null) {
				presearchBinding6.urgentInfoBannerView.setVisibility(View.GONE);
			}
		}
		return Unit.INSTANCE;
	}
}
