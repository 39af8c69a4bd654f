/*
 * Wraps the Zendesk help center API. init stores the base URL, and the Retrofit service is built
 * lazily on first use. Each public call adjusts the case of its input, runs the request in
 * runCatching and, on failure, logs a call-specific message plus the HTTP status when there is
 * one. Successful results pass through untouched.
 */
package com.garmerex.arc.hazard.lib.network

import android.content.Context
import com.garmerex.arc.hzd.R
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.CrashReporter
import unnamed.ZendeskHelpCenterApi

/**
 * Each call returns a Result. Failures are logged and recorded with CrashReporter before being
 * handed back, so callers only decide how to react.
 */
object ZendeskHelpCenterAPIManager {

    /**
     * Null until init runs; it is read only when the lazy service is first built.
     */
    private var baseUrl: String? = null

    /** Reads the base URL setting; MainApplication calls it before the first request. */
    @JvmStatic
    fun init(context: Context) {
        baseUrl = context.getString(R.string.help_center_base_url)
    }

    /**
     * First access happens inside a call's runCatching, so a missing init surfaces as a recorded
     * failure. Because lazy does not cache an initializer that threw, a later call made after init
     * can still build the service. Once the service is built, later init calls do not change its
     * URL.
     */
    private val retrofitService: ZendeskHelpCenterApi by lazy {
        Retrofit.Builder()
            .baseUrl(checkNotNull(baseUrl) { "ZendeskHelpCenterAPIManager.init was not called" })
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build().create(ZendeskHelpCenterApi::class.java)
    }

    /**
     * The locale is lowercased before sending, e.g. "en-US" becomes "en-us". The other lookups
     * below do the same, except searchArticles.
     */
    suspend fun getArticle(locale: String, id: Long) = kotlin.runCatching {
            retrofitService.getArticle(locale.lowercase(), id)
    }.also { result ->
        result.exceptionOrNull()?.let { exception ->
            CrashReporter.getInstance().apply {
                log("Zendesk Get Article API request failed")
                // Only HttpException carries a status code; any other throwable is recorded
                // without a code line.
                if (exception is HttpException) {
                    log("Http error code: ${exception.code()}")
                }
                recordException(exception)
            }
        }
    }

    /**
     * page and perPage are passed straight through with no range check.
     */
    suspend fun getArticlesInSection(locale: String, sectionId: Long, page: Int, perPage: Int) =
        kotlin.runCatching {
            retrofitService.getArticlesInSection(locale.lowercase(), sectionId, page, perPage)
        }.also { result ->
            result.exceptionOrNull()?.let { exception ->
                CrashReporter.getInstance().apply {
                    log("Zendesk Get Articles In Section API request failed")
                    if (exception is HttpException) {
                        log("Http error code: ${exception.code()}")
                    }
                    recordException(exception)
                }
            }
        }

    suspend fun getCategory(locale: String, id: Long) = kotlin.runCatching {
            retrofitService.getCategory(locale.lowercase(), id)
    }.also { result ->
        result.exceptionOrNull()?.let { exception ->
            CrashReporter.getInstance().apply {
                log("Zendesk Get Category API request failed")
                if (exception is HttpException) {
                    log("Http error code: ${exception.code()}")
                }
                recordException(exception)
            }
        }
    }

    suspend fun getSection(locale: String, id: Long) = kotlin.runCatching {
            retrofitService.getSection(locale.lowercase(), id)
    }.also { result ->
        result.exceptionOrNull()?.let { exception ->
            CrashReporter.getInstance().apply {
                log("Zendesk Get Section API request failed")
                if (exception is HttpException) {
                    log("Http error code: ${exception.code()}")
                }
                recordException(exception)
            }
        }
    }

    suspend fun getSectionsInCategory(locale: String, categoryId: Long) = kotlin.runCatching {
            retrofitService.getSectionsInCategory(locale.lowercase(), categoryId)
    }.also { result ->
        result.exceptionOrNull()?.let { exception ->
            CrashReporter.getInstance().apply {
                log("Zendesk Get Sections in Category API request failed")
                if (exception is HttpException) {
                    log("Http error code: ${exception.code()}")
                }
                recordException(exception)
            }
        }
    }

    suspend fun searchArticles(
        locale: String, query: String, categoryId: Long, page: Int, perPage: Int
    ) = kotlin.runCatching {
        // Here the locale goes as given and the query is lowercased, e.g. "Reset PIN" is sent as
        // "reset pin".
        retrofitService.searchArticles(locale, query.lowercase(), categoryId, page, perPage)
    }.also { result ->
        result.exceptionOrNull()?.let { exception ->
            CrashReporter.getInstance().apply {
                log("Zendesk Search Articles API request failed")
                if (exception is HttpException) {
                    log("Http error code: ${exception.code()}")
                }
                recordException(exception)
            }
        }
    }

}
