/*
 * Retrofit description of one GET to appdetails, with the app name as the app query parameter,
 * returning raw JSON for the caller to read.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app-settings server: answers {"data": {...}} with the ad ids, slider and links for an app.
 */
public interface AdIdService {
    @GET("appdetails")
    Call<JsonObject> getAdId(@Query("app") String appName);
}
