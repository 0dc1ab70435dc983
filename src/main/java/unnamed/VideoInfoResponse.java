/*
 * Gson fills both fields, as there are no setters; a field missing from the JSON stays null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The link service's answer: the video's title and one link per quality.
 */
public class VideoInfoResponse {
    private String title;
    private ArrayList<DownloadLink> urls;

    public String getTitle() {
        return title;
    }

    public ArrayList<DownloadLink> getUrls() {
        return urls;
    }
}
