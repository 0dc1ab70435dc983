/*
 * Builds a new Retrofit on every call, reading the base address from the system property at that
 * moment and converting JSON with Gson. Retrofit requires that base to end with a slash.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app-settings server, whose address the setting vidsdownloader.settings.url can
 * point elsewhere.
 */
public class ApiClient {
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("vidsdownloader.settings.url", "https://stats.example/ads_data/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
