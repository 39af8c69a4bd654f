/*
 * Decides whether an urgent notice should be shown by comparing the incoming data with the last
 * notice stored as JSON in shared preferences, and also checking that no notice sheet is already
 * on screen. It also forwards show requests to AppNoticeBottomSheetFragment, and holds no state.
 */
package com.garmerex.arc.hzd.fragments;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import unnamed.BaseActivity;
import unnamed.DismissibleNotice;
import unnamed.UrgentInfoData;

public abstract class AppNoticeHelper {

	/**
	 * Returns true when the given data differs from the last stored notice and the notice sheet is not already visible.
	 */
	public static boolean shouldShowAppNotice(Context context, FragmentManager fragmentManager, UrgentInfoData urgentInfoData) {

		// The stored JSON is parsed back into UrgentInfoData and compared by equals, so only a
		// change in content can trigger a show.
		String str = context.getSharedPreferences("app_notice_shared_prefs", 0).getString("last_app_notice_data", "");
		if (!Intrinsics.areEqual(new Gson().fromJson(str, UrgentInfoData.class), urgentInfoData)) {
			Fragment appNoticeFragment = fragmentManager.findFragmentByTag("AppNoticeBottomSheet");
			// True when no sheet with this tag exists or it is not really on screen: not visible,
			// detached, without a view attached to a window, or with a view that is not VISIBLE
			// (0).
			if (appNoticeFragment == null || !appNoticeFragment.isVisible() || appNoticeFragment.isDetached()
					|| !((appNoticeFragment.getView() != null && appNoticeFragment.getView().getWindowToken() != null
					&& appNoticeFragment.getView().getVisibility() == 0))) {
				return true;
			}
		}
		return false;
	}

	public static void callAndShowIfRequired(BaseActivity activity, DismissibleNotice appNoticeBottomSheetCallback) {
		AppNoticeBottomSheetFragment.callAndShowIfRequired(activity, appNoticeBottomSheetCallback);
	}
}
