package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** Shared-services API: Zendesk tickets and their file uploads. */
interface SharedServicesApi {

    @POST("zendesk/tickets")
    suspend fun createZendeskTicket(
        @Header("Authorization") token: String,
        @Query("app") app: String,
        @Body ticket: ZendeskTicketRequest
    )

    /** A non-null uploadToken adds the file to an earlier upload. */
    @Multipart
    @POST("zendesk/uploads")
    suspend fun uploadZendeskFile(
        @Header("Authorization") token: String,
        @Query("app") app: String,
        @Part file: MultipartBody.Part,
        @Query("token") uploadToken: String?
    ): ZendeskUploadData
}

/** The multipart part "file" carrying the named file's body. */
fun createFilePart(fileName: String, body: RequestBody): MultipartBody.Part =
    MultipartBody.Part.createFormData("file", fileName, body)
