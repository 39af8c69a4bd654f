package unnamed;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.Device;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;

import java.util.List;

/**
 * Every call sends the X-Api-Key header. All calls except createUser and getAlert also send
 * Authorization and put the user id in the path.
 */
public interface AlertApi {

    @POST("users")
    lc<User> createUser(@Body User user, @Header("X-Api-Key") String apiKey);

    @oL("users/{id}/devices/")
    lc<List<Device>> updateDevices(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Body List<Device> devices);

    /**
     * range is sent as the Range header, while timestamp and active are sent as query parameters.
     */
    @GET("users/{id}/alerts/")
    lc<List<Alert>> getAlerts(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Header("Range") String range, @Query("timestamp") String timestamp, @Query("active") String active);

    @POST("users/{id}/locations/")
    lc<MonitoredLocation> createLocation(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Body MonitoredLocation location);

    @oL("users/{id}/locations/{locationId}/")
    lc<MonitoredLocation> updateLocation(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Path("locationId") String locationId, @Body MonitoredLocation location);

    @fj("users/{id}/locations/{locationId}/")
    lc<List<MonitoredLocation>> getLocation(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Path("locationId") String locationId);

    /**
     * Fetches a single alert by its hash alone, with no Authorization header.
     */
    @GET("alerts/{id}")
    lc<Alert> getAlert(@Header("X-Api-Key") String apiKey, @Path("id") String alertHash);
}
