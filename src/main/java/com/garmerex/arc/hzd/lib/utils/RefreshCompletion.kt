/*
 * Ends a swipe refresh in a fixed order: it announces the end to accessibility services, hides the
 * binding's progress view, and then runs the optional callback.
 */
package com.garmerex.arc.hzd.lib.utils

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import unnamed.RefreshViewBinding
import unnamed.Strings

internal suspend fun refreshCompletion(
    layout: SwipeRefreshLayout,
    refreshLayout: RefreshViewBinding,
    postRefreshCallback: (() -> Any?)?
) {
    layout.announceForAccessibility(Strings["LOCATIONS_TAB_REFRESH_END_ANNOUNCEMENT"])
    refreshLayout.progressView.visibility = View.GONE
    postRefreshCallback?.invoke()
}
