/*
 * Holds one Retrofit client for the shared services API and wraps its two ticket calls in Result.
 * init must run first; until then each call returns a failure carrying IllegalStateException
 * instead of throwing.
 */
package com.garmerex.arc.hazard.lib.network

import android.content.Context
import com.garmerex.arc.hzd.R
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.SharedServicesApi
import unnamed.ZendeskTicketRequest
import unnamed.createFilePart

object SharedServicesAPIManager {

    private var retrofitService: SharedServicesApi? = null

    /** Builds the service on the base URL setting; MainApplication calls it before the first request. */
    @JvmStatic
    fun init(context: Context) {
        retrofitService = Retrofit.Builder()
            .baseUrl(context.getString(R.string.shared_services_base_url))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build().create(SharedServicesApi::class.java)
    }

    suspend fun createZendeskTicket(token: String, ticket: ZendeskTicketRequest) : Result<Unit?> =
        kotlin.runCatching {
            // Checked inside runCatching, so a missing init becomes a failed Result, not a crash.
            val service = retrofitService ?: throw IllegalStateException("Retrofit service not initialised!")
            service.createZendeskTicket(token, "em", ticket)
        }

    suspend fun uploadZendeskFile(token: String, file: File) =
        kotlin.runCatching {
            // The file is sent as raw octet-stream bytes under its own name. The body is prepared
            // before the service check, but any failure still lands in the Result.
            val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val body = createFilePart(file.name, requestFile)
            val service = retrofitService ?: throw IllegalStateException("Retrofit service not initialised!")
            service.uploadZendeskFile(token, "em", body, null)
        }

}
