/*
 * Gson fills list from the JSON "list" array; null entries stay in it as null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of Dailymotion's video list.
 */
public class VideoListResponse {
    private ArrayList<VideoItem> list;

    public ArrayList<VideoItem> getList() {
        return list;
    }
}
