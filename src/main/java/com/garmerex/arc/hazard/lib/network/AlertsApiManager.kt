package com.garmerex.arc.hazard.lib.network

import android.content.Context
import com.garmerex.alerts.v2.Device
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.alerts.v2.User
import com.garmerex.arc.hzd.R
import com.garmerex.geojson.FeatureCollection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AlertApi
import unnamed.AlertSubmitter
import unnamed.AlertUiUtilsKt
import unnamed.AuthStore

/** The alerts API client: users, devices, locations, alerts and zones. */
object AlertsApiManager {

    private var baseUrl: String? = null

    /** Reads the base URL and API key settings; MainApplication calls it before the first request. */
    @JvmStatic
    fun init(context: Context) {
        baseUrl = context.getString(R.string.alerts_api_base_url)
        AuthStore.getInstance().apiKey = context.getString(R.string.alerts_api_key)
    }

    private val client: AlertSubmitter by lazy {
        AlertSubmitter().apply {
            sender = Retrofit.Builder()
                .baseUrl(checkNotNull(baseUrl) { "AlertsApiManager.init was not called" })
                .addConverterFactory(GsonConverterFactory.create(AlertUiUtilsKt.createGson()))
                // Answers reach their callbacks on the main thread, as Retrofit does on Android (a JVM run would use OkHttp's threads).
                .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                .build().create(AlertApi::class.java)
        }
    }

    private val apiKey: String get() = AuthStore.getInstance().apiKey

    private suspend fun <T : Any> Call<T>.body(): T = await()

    @JvmStatic
    fun getApiManager2(): AlertSubmitter = client

    /** This manager, for callers that take it as an instance. */
    fun getInstance(): AlertsApiManager = this

    /** Sends the location as the user's; onResult gets the server's copy, or null when the request fails. */
    fun updateLocation(user: User, location: MonitoredLocation, onResult: (MonitoredLocation?) -> Unit) {
        client.sendLocationAlert(user, location, object : Callback<MonitoredLocation> {
            override fun onResponse(call: Call<MonitoredLocation>, response: Response<MonitoredLocation>) = onResult(response.body())
            override fun onFailure(call: Call<MonitoredLocation>, t: Throwable) = onResult(null)
        })
    }

    /** The user as the server holds it, authorised by the given device. */
    suspend fun fetchUserWithAuthDevice(user: User, device: Device): Result<User> = runCatching {
        client.sender.getUser("Device " + device.identifier, apiKey, user.id).body()
    }

    /** Sends the device as the user's device list, authorised by authUser's first device. */
    suspend fun updateUserDeviceWithUser(user: User, device: Device, authUser: User): Result<List<Device>> = runCatching {
        client.sender.updateDevices(AlertSubmitter.describeDevice(authUser), apiKey, user.id, listOf(device)).body()
    }

    suspend fun updateUserDevice(user: User, device: Device): Result<List<Device>> =
        updateUserDeviceWithUser(user, device, user)

    suspend fun fetchAlertZones(zoneIds: List<String>): Result<FeatureCollection> = runCatching {
        client.sender.getZones(apiKey, zoneIds.joinToString(",")).body()
    }

    suspend fun getZoneByCoords(latitude: Double, longitude: Double): Result<FeatureCollection> = runCatching {
        client.sender.getZonesByPoint(apiKey, latitude, longitude).body()
    }
}
