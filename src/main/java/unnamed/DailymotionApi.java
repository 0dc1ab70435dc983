/*
 * searchVideo and searchRelated use paths relative to the client's base address and share the
 * limit and fields parameters. getLinks takes a full URL through @Url, which overrides the base,
 * so one client can reach the link service.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Dailymotion's API (search and related videos) and the link service (download links of a page).
 */
public interface DailymotionApi {
    @GET("videos")
    Call<VideoListResponse> searchVideo(@Query("search") String query, @Query("limit") int limit, @Query("fields") String fields);

    @GET("video/{id}/related")
    Call<VideoListResponse> searchRelated(@Path("id") String videoId, @Query("limit") int limit, @Query("fields") String fields);

    @GET
    Call<VideoInfoResponse> getLinks(@Url String url);
}
