/*
 * Narrows PicturesFragment's file listing to videos and picks the player that a tapped video
 * opens.
 */
package unnamed;

import com.daltelio.vidsdownloader.videosofdownload.dwAllDownloadStreamVideo;
import com.daltelio.vidsdownloader.videosofwhatsapp.wsStreamVideo;

/**
 * Lists the videos of the holding screen's folder, as PicturesFragment does its pictures.
 */
public class VideosFragment extends PicturesFragment {
    @Override
    boolean accepts(String name) {
        // Lower-casing first lets "clip.MKV" pass; ".mp4" fails, since .+ needs at least one
        // character before the dot.
        return name.toLowerCase().matches(".+\\.(mp4|3gp|mkv|webm)");
    }

    @Override
    Class<?> preview(boolean whatsapp) {
        return whatsapp ? wsStreamVideo.class : dwAllDownloadStreamVideo.class;
    }
}
