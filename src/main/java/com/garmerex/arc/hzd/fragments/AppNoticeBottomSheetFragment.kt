/*
 * Asks AppInfoApi for the app notice from a coroutine on the given activity, wrapping that
 * activity and the supplied DismissibleNotice in a CallbackDispatcher.
 */
package com.garmerex.arc.hzd.fragments

import androidx.lifecycle.lifecycleScope
import com.garmerex.arc.hazard.lib.network.AppInfoApi
import kotlinx.coroutines.launch
import unnamed.BaseActivity

import unnamed.CallbackDispatcher
import unnamed.DismissibleNotice

class AppNoticeBottomSheetFragment : BottomSheetFragment(BottomSheetFragment.Theme.BIG_CORNERS_WHITE) {

    companion object {
        @JvmStatic
        fun callAndShowIfRequired(activity: BaseActivity, appNoticeBottomSheetCallback: DismissibleNotice) {
            // lifecycleScope is cancelled when the activity is destroyed, so a request still
            // running then is cancelled with it.
            activity.lifecycleScope.launch {
                AppInfoApi.getAppNoticeInfo(CallbackDispatcher(6, activity, appNoticeBottomSheetCallback))
            }
        }
    }
}
