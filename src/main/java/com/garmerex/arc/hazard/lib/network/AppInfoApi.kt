package com.garmerex.arc.hazard.lib.network

import android.content.Context
import com.garmerex.arc.hzd.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.CancellationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppDataSource
import unnamed.CrashReporter
import unnamed.SpotlightData
import unnamed.UrgentInfoResponse

/**
 * Client of the app-info server: the content bundle (manifest, bundle files), the app notice, the
 * app banners and the EOC facilities. Its base URL is the setting R.string.app_info_base_url.
 */
object AppInfoApi {
    private var baseUrl: String? = null

    /** Reads the base URL setting; MainApplication calls it before the first request. */
    @JvmStatic
    fun init(context: Context) {
        baseUrl = context.getString(R.string.app_info_base_url)
    }

    @JvmStatic
    val apiService: AppDataSource by lazy {
        Retrofit.Builder()
            .baseUrl(checkNotNull(baseUrl) { "AppInfoApi.init was not called" })
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AppDataSource::class.java)
    }

    /**
     * Downloads the JSON at url (absolute, or relative to the base URL) and hands it parsed as type
     * to callback, or null when the request or the parse fails.
     */
    @JvmStatic
    fun <T> fetchJson(type: Class<T>, url: String, callback: (T?) -> Any?) {
        apiService.fetch(url).enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                val parsed = try {
                    response.body()?.let { Gson().fromJson(it, type) }
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                    null
                }
                if (parsed == null) CrashReporter.getInstance().log("No bundle object from $url (HTTP ${response.code()})")
                callback(parsed)
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                CrashReporter.getInstance().log("Failure when trying to get bundle object from URL $url")
                CrashReporter.getInstance().recordException(t)
                callback(null)
            }
        })
    }

    /** Fetches the app notice; when it can't be fetched, callback gets a response with no notice. */
    @JvmStatic
    suspend fun getAppNoticeInfo(callback: (UrgentInfoResponse) -> Any?) {
        val response = try {
            apiService.fetchAppNotice()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
            UrgentInfoResponse()
        }
        callback(response)
    }

    /** Fetches the app banners and hands them to callback; nothing is handed on a failure. */
    @JvmStatic
    suspend fun getAppBannerInfo(callback: (SpotlightData) -> Any?) {
        val banners = try {
            apiService.fetchAppBanners(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
            return
        }
        callback(banners)
    }
}
