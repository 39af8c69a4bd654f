/*
 * Builds the main screen with a bottom tab bar that drives a navigation host, then runs start-up
 * work. onCreate inflates the layout, looks up three required views, stores them in a
 * LayoutBindings object and throws if any view is missing. It then ties the tabs to the
 * NavHostFragment's controller in both directions, sets the tab titles from localised strings,
 * fetches alerts and banner info, and may ask once for notification permission. Intent extras can
 * pick the starting tab. The two anchor overrides read the binding, so they work only after
 * onCreate has completed.
 */
package com.garmerex.arc.hzd.activities

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.fragments.AppNoticeHelper
import com.garmerex.arc.hazard.lib.network.AppInfoApi
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import unnamed.AlertCardMapper
import unnamed.CallbackWrapper
import unnamed.InsetsPaddingListener
import unnamed.LayoutBindings
import unnamed.NavigationAction
import unnamed.SharedHelpers
import unnamed.Strings
import unnamed.SwitchFunction2
import unnamed.TabSelectionListener
import unnamed.ViewFinder

class MainActivity : InternetAwareBaseActivity() {
    /**
     * Assigned only once all three lookups succeed; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBindings
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CallbackWrapper(22, this)
    )

    /**
     * The same instance is registered as a dismiss listener in onCreate and passed to
     * AppNoticeHelper.
     */
    val windowInsetsHelper: NavigationAction =
        NavigationAction(INITIAL_FLAG, this)

    companion object {
        const val INITIAL_FLAG: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the view is not attached until setContentView.
        val localLayout: View = layoutInflater.inflate(R.layout.activity_main, null, false)
        var localId: Int = R.id.fragment_container

        // localId always holds the view looked up last, so a missing view is named in the error below
        if ((ViewFinder.findChildViewById(R.id.fragment_container, localLayout) as FragmentContainerView?) != null) {
            // This cast runs only after the container lookup succeeds; a root of another type
            // throws ClassCastException instead of the error at the end.
            val rootLayout = localLayout as ConstraintLayout
            localId = R.id.tabLayout

            val localTabLayout: BottomNavigationView? =
                ViewFinder.findChildViewById(R.id.tabLayout, localLayout) as BottomNavigationView?
            if (localTabLayout != null) {
                localId = R.id.view_toolbar_placeholder

                val localView: View? =
                    ViewFinder.findChildViewById(R.id.view_toolbar_placeholder, localLayout)
                if (localView != null) {
                    // The root is passed twice, so secondView, which getAnchorView returns, is the
                    // root layout itself.
                    this.binding = LayoutBindings(
                        rootLayout,
                        rootLayout,
                        localTabLayout,
                        localView,
                        2
                    )
                    setContentView(rootLayout)
                    windowInsetsHelper.registerDismissListener(this)

                    val tabLayout = binding.thirdView as BottomNavigationView
                    // The NavHostFragment exists only after setContentView inflates the fragment
                    // container, so this lookup must come after that call.
                    val localNavController = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

                    tabLayout.setOnItemSelectedListener(
                        CallbackWrapper(25, localNavController)
                    )
                    // The nav controller holds the listener, but the listener holds the tab bar
                    // only weakly, so that reference does not keep the view reachable.
                    val localWeakReference =
                        WeakReference<BottomNavigationView?>(tabLayout)
                    val localListener = TabSelectionListener(
                        localWeakReference,
                        localNavController
                    )
                    // The listener is added after navigation may already have happened; the nav
                    // controller calls it at once with the current destination to sync the tab.
                    localNavController.addOnDestinationChangedListener(localListener)
                    // findItem returns null for an id that is not in the menu, and the title
                    // assignment would then throw.
                    val localMenu: Menu = tabLayout.menu
                    localMenu.findItem(R.id.locationsFragment).title =
                        Strings.localised("LOCATION_TAB")
                    localMenu.findItem(R.id.prepareFragment).title =
                        Strings.localised("PREPARE_TAB")
                    localMenu.findItem(R.id.alertsFragment).title =
                        Strings.localised("ALERTS_TAB")
                    localMenu.findItem(R.id.mapFragment).title = Strings.localised("MAP_TAB")
                    localMenu.findItem(R.id.infoFragment).title = Strings.localised("INFO_TAB")

                    AlertCardMapper.fetchAlerts(
                        this,
                        null
                    )

                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // versions skip the prompt.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val manager: NotificationManager = getSystemService(
                            Context.NOTIFICATION_SERVICE
                        ) as NotificationManager
                        // Defaults to false when the key is absent, so a missing key lets the
                        // prompt run.
                        var hasPrompted: Boolean =
                            SharedHelpers.getSettingsPreferences(this)
                                .getBoolean("has_seen_notification_prompt", false)

                        if (!manager.areNotificationsEnabled() && !hasPrompted) {
                            // 0 is PackageManager.PERMISSION_GRANTED.
                            var permissionGranted: Boolean =
                                ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == 0
                            // The result is handled by the CallbackWrapper passed at registration.
                            if (!permissionGranted) {
                                permissionLauncher.launch(
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            }
                        }
                    }

                    // Runs in lifecycleScope, so the call is cancelled when the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        AppInfoApi.getAppBannerInfo(SwitchFunction2(24))
                    }

                    // A null bundle means a fresh start, so the notice is not run again after
                    // recreation such as rotation.
                    if (savedInstanceState == null) {
                        AppNoticeHelper.callAndShowIfRequired(
                            this,
                            windowInsetsHelper
                        )
                    }

                    val extras: Bundle? = intent.extras
                    // getBoolean returns false when the key is absent. Changing the selected item
                    // fires the item-selected listener, which handles the navigation.
                    if (extras != null && extras.getBoolean("go_to_prepare")) {
                        (binding.thirdView as BottomNavigationView).setSelectedItemId(
                            R.id.prepareFragment
                        )
                    }

                    // A value of -1 means the extra is absent. This runs after go_to_prepare, so
                    // when both extras are set, the position wins.
                    val currentTabPosition = intent.getIntExtra(
                        "current_tab_position",
                        -1
                    )
                    if (currentTabPosition > -1) {
                        val tabLayout: BottomNavigationView =
                            binding.thirdView as BottomNavigationView
                        // The value is a menu index, not an item id. For example, 0 selects the
                        // first item, and an index past the end throws IndexOutOfBoundsException.
                        val menuItem: MenuItem = tabLayout.menu.getItem(
                            currentTabPosition
                        )
                        tabLayout.selectedItemId = menuItem.itemId
                    }

                    // Both scrims are transparent for light and dark modes. The third argument
                    // decides dark mode from Resources and is taken from SwitchFunction2 through
                    // an unchecked cast.
                    val style = SystemBarStyle.auto(
                        Color.TRANSPARENT,
                        Color.TRANSPARENT,
                        SwitchFunction2(8) as (android.content.res.Resources) -> Boolean
                    )
                    // Content now draws behind the system bars, so the toolbar placeholder below
                    // has to take the insets as padding.
                    enableEdgeToEdge(style)

                    ViewCompat.setOnApplyWindowInsetsListener(
                        binding.fourthView as View,
                        InsetsPaddingListener(INITIAL_FLAG, 1)
                    )
                    // Returning here skips the error path, which is reached only when a lookup
                    // fails.
                    return
                }
            }
        }

        // Gives the full resource name of the last id looked up, of the form package:id/name.
        val localIdName = localLayout.getResources().getResourceName(localId)
        val errorMsg = "Missing required view with ID: $localIdName"
        throw NullPointerException(errorMsg)
    }

    /**
     * Returns the bottom tab bar.
     */
    override fun getFallbackAnchorView(): View {
        return binding.thirdView as BottomNavigationView
    }

    /**
     * Returns the root ConstraintLayout.
     */
    override fun getAnchorView(): View {
        return binding.secondView as ConstraintLayout
    }
}
