package unnamed

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST

/** Beta-testing sign-up API. */
interface BetaTestingApi {

    @POST("signups")
    suspend fun signUp(@Body request: SignUpRequest)

    /** The email to sign up, and whether the terms were accepted. */
    data class SignUpRequest(
        @SerializedName("email") val email: String,
        @SerializedName("subscribed") val subscribed: Boolean
    )
}
