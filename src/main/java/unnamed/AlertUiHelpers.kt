package unnamed

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity
import com.garmerex.arc.hzd.R

/** Kotlin forms of AlertUiUtilsKt's snackbar, refresh and switch-row helpers. */

/** A toast-style message with an icon; margin is its distance from the bottom (default toast_vertical_margin). */
fun showSnackbar(context: Context, message: String, icon: Int = R.drawable.ic_toast_info, margin: Int? = null) =
    AlertUiUtilsKt.showSnackbar(context, message, icon, margin, 0)

fun setupRefresh(
    onRefresh: () -> Unit,
    refreshBinding: RefreshViewBinding,
    swipeRefreshLayout: SwipeRefreshLayout,
    activity: InternetAwareBaseActivity,
) = AlertUiUtilsKt.setupRefresh(onRefresh, refreshBinding, swipeRefreshLayout, activity)

/** Describes a switch row for accessibility (AlertUiUtilsKt.updateToggleDescription); null keeps its title. */
fun InfoWindowBinding.updateToggleDescription(label: String?) = AlertUiUtilsKt.updateToggleDescription(this, label)
