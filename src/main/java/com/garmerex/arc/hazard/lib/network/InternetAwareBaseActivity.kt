/*
 * Base for screens that react to connectivity and failed updates. On each start it builds a
 * warning snackbar, registers a callback for networks with internet capability, starts a coroutine
 * that watches AlertSource.networkState, and observes AlertSource.updateFailed to show or hide the
 * snackbar. onStop undoes the callback and the coroutine, so these registrations stay paired with
 * the visible part of the lifecycle.
 */
package com.garmerex.arc.hazard.lib.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garmerex.arc.hzd.lib.BuildConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AlertSource
import unnamed.BaseActivity
import unnamed.NetworkStateCallback
import unnamed.Strings
import com.google.android.material.snackbar.Snackbar as WarningSnackbar
import unnamed.AlertUiUtilsKt.makeWarningSnackbar

abstract class InternetAwareBaseActivity : BaseActivity() {
    lateinit var snackbar: WarningSnackbar
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var networkCallback: NetworkStateCallback
    private var networkStateJob: Job? = null
    /**
     * Null and false both dismiss; only true shows. It reads snackbar, which onStart sets before
     * attaching this observer, so the lateinit is filled by the time it runs.
     */
    private val updateFailedObserver = Observer<Boolean?> { failed ->
        if (failed == true) snackbar.show() else snackbar.dismiss()
    }

    /**
     * Called during onStart, so the view must already exist by then.
     */
    abstract fun getAnchorView(): View
    open fun getFallbackAnchorView(): View? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Sends the toolbar up button through the back dispatcher so it behaves like a back
            // press, and returns true to consume the event.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Final so subclasses can't drop the setup that onStop relies on.
     */
    final override fun onStart() {
        super.onStart()
        snackbar = makeWarningSnackbar(
            this,
            Strings.getString("UPDATE_FAILED_SNACKBAR_TITLE"),
            Strings.getString("UPDATE_FAILED_SNACKBAR_DESCRIPTION"),
            getAnchorView(),
            getFallbackAnchorView()
        )

        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A fresh callback is made on each start, and the field keeps it so onStop unregisters
        // this same instance.
        networkCallback = NetworkStateCallback()
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        networkStateJob = lifecycleScope.launch {
            AlertSource.networkState.collectLatest {
                // Only loss of connection is logged, and only in debug builds; true values are
                // ignored.
                if (BuildConfig.DEBUG && !it) {
                    Timber.i("Connection lost")
                }
            }
        }
        AlertSource.updateFailed.observe(this, updateFailedObserver)
    }

    final override fun onStop() {
        super.onStop()
        // This pairs with the registration made in onStart.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        networkStateJob?.cancel()
    }

}
