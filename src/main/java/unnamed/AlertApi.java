/*
 * Declares the Retrofit HTTP calls to an alerts service: creating and fetching users, replacing
 * device lists, listing and fetching alerts, adding, editing and deleting monitored locations, and
 * looking up zones as GeoJSON. Every call sends the API key in X-Api-Key. Every call whose path
 * starts with users/{id} also sends an Authorization header and puts the user id in the path. Each
 * method returns a Call that does nothing until it is executed or enqueued.
 */
package unnamed;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.Device;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;
import com.garmerex.geojson.FeatureCollection;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface AlertApi {

    /**
     * Apart from getAlert and the two zone lookups, this is the only call with no Authorization
     * header.
     */
    @POST("users")
    Call<User> createUser(@Body User user, @Header("X-Api-Key") String apiKey);

    /**
     * Sends the whole device list as one PUT body and gets a list back.
     */
    @PUT("users/{id}/devices/")
    Call<List<Device>> updateDevices(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Body List<Device> devices);

    /**
     * Range travels as a raw header, and timestamp and active as query strings. Retrofit drops a
     * query parameter whose value is null, so either filter may be left out.
     */
    @GET("users/{id}/alerts/")
    Call<List<Alert>> getAlerts(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Header("Range") String range, @Query("timestamp") String timestamp, @Query("active") String active);

    @POST("users/{id}/locations/")
    Call<MonitoredLocation> createLocation(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Body MonitoredLocation location);

    @PUT("users/{id}/locations/{locationId}/")
    Call<MonitoredLocation> updateLocation(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Path("locationId") String locationId, @Body MonitoredLocation location);

    /**
     * Answers with a list of locations, not only the deleted one.
     */
    @DELETE("users/{id}/locations/{locationId}/")
    Call<List<MonitoredLocation>> deleteLocation(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId, @Path("locationId") String locationId);

    /**
     * Looks an alert up by its hash with the API key alone, outside any user path.
     */
    @GET("alerts/{id}")
    Call<Alert> getAlert(@Header("X-Api-Key") String apiKey, @Path("id") String alertHash);

    @GET("users/{id}/")
    Call<User> getUser(@Header("Authorization") String authorization, @Header("X-Api-Key") String apiKey, @Path("id") String userId);

    /** Zones by their ids, comma separated, as features whose "zone" property is the id. */
    @GET("zones/")
    Call<FeatureCollection> getZones(@Header("X-Api-Key") String apiKey, @Query("ids") String zoneIds);

    /** The zones that contain the point. */
    @GET("zones/point/")
    Call<FeatureCollection> getZonesByPoint(@Header("X-Api-Key") String apiKey, @Query("lat") double latitude, @Query("lon") double longitude);
}
