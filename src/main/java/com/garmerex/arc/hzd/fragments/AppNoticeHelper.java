package com.garmerex.arc.hzd.fragments;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import unnamed.AppFragmentManager;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.Builders;
import unnamed.DismissibleNotice;
import unnamed.JsonConverter;
import unnamed.UrgentInfoData;

public abstract class AppNoticeHelper {

	/**
	 * Returns true when the given data differs from the last stored notice and the notice sheet is not already visible.
	 */
	public static boolean shouldShowAppNotice(Context context, AppFragmentManager fragmentManager, UrgentInfoData urgentInfoData) {

		// The stored notice is compared by equality, so any changed field counts as new data.
		String str = context.getSharedPreferences("app_notice_shared_prefs", 0).getString("last_app_notice_data", "");
		if (!Intrinsics.areEqual((UrgentInfoData) new JsonConverter().fromJson(UrgentInfoData.class, str), urgentInfoData)) {
			BaseFragment appNoticeFragment = fragmentManager.findFragmentByTag("AppNoticeBottomSheet");
			// The sheet counts as showing only if it is found, visible, not detached, and its view
			// has a window token and VISIBLE (0) visibility. If any check fails, the notice is
			// shown.
			if (appNoticeFragment == null || !appNoticeFragment.isVisibleFragment() || appNoticeFragment.isDetachedFragment()
					|| !((appNoticeFragment.fragmentView != null && appNoticeFragment.fragmentView.getWindowToken() != null
					&& appNoticeFragment.fragmentView.getVisibility() == 0))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The job runs in the activity's lifecycle scope.
	 */
	public static void callAndShowIfRequired(BaseActivity activity, DismissibleNotice appNoticeBottomSheetCallback) {
		Builders.launch(androidx.lifecycle.a.b(activity), null, new AppNoticeBottomSheetFragment$Companion$callAndShowIfRequired$1(activity, appNoticeBottomSheetCallback, null), 3);
	}
}
