/*
 * Sends a beta-testing sign-up, made of an email address and a subscription choice, through a
 * Retrofit service that is built on first use. init must run before the first submitEmail, because
 * that is when the lazy service reads the base URL. submitEmail wraps the call in a Result, so
 * callers test it for failure instead of catching an exception.
 */
package com.garmerex.arc.hazard.lib.network

import android.content.Context
import com.garmerex.arc.hzd.R
import com.google.gson.Gson
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.BetaTestingApi
import unnamed.CrashReporter

/** Sends beta-testing sign-ups; a failure is recorded with CrashReporter and handed back. */
object BetaTestingAPIManager {

    private var baseUrl: String? = null

    /** Reads the base URL setting; MainApplication calls it before the first request. */
    @JvmStatic
    fun init(context: Context) {
        baseUrl = context.getString(R.string.beta_signup_base_url)
    }

    /**
     * Built on the first submitEmail. If init has not run by then, checkNotNull throws
     * IllegalStateException, and Kotlin's lazy leaves the value unset, so a later call tries
     * again.
     */
    private val retrofitService: BetaTestingApi by lazy {
        Retrofit.Builder()
            .baseUrl(checkNotNull(baseUrl) { "BetaTestingAPIManager.init was not called" })
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build().create(BetaTestingApi::class.java)
    }

    suspend fun submitEmail(emailAddress: String, isSubscribed: Boolean) = kotlin.runCatching {
        retrofitService.signUp(BetaTestingApi.SignUpRequest(emailAddress, isSubscribed))
    }.onFailure {
        // runCatching also catches cancellation; rethrowing it here lets a cancelled coroutine
        // stop and keeps it out of the crash reports.
        if (it is CancellationException) throw it
        CrashReporter.getInstance().log("Beta testing sign up request failed")
        CrashReporter.getInstance().recordException(it)
    }
}
