/*
 * Retrofit endpoint interface for app content. Three methods take a Kotlin Continuation, which
 * Retrofit treats as suspend calls resolved against the base URL. The two Call-returning methods
 * take a full URL that overrides that base.
 */
package unnamed;

import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AppDataSource {

    @GET("app-notice")
    Object fetchAppNotice(Continuation<? super UrgentInfoResponse> continuation);

    @GET("facilities")
    Object getEocFacilities(Continuation<? super FacilitiesResponse> continuation);

    @GET("app-banners")
    Object fetchAppBanners(@Query("multiple") boolean multiple, Continuation<? super SpotlightData> continuation);

    @GET
    Call<JsonElement> fetch(@Url String url);

    /**
     * Appends ?version=N to the given URL.
     */
    @GET
    Call<Manifest> getBundleManifest(@Url String url, @Query("version") int version);
}
