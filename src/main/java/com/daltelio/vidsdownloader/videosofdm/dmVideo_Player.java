/*
 * Full-screen player for one item of a list passed in the launching intent. onCreate reads the
 * "songlist" parcelable list and the "pos" index, applies a theme color from the session details
 * and hands the chosen URI to an EasyVideoPlayer. The activity is the player's callback, so
 * playback errors reach onError. The lifecycle methods pause the player on pause or stop, and
 * reset and release it on destroy.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.daltelio.vidsdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.SessionManager;

public class dmVideo_Player extends AppCompatActivity
        implements EasyVideoCallback {
    SessionManager userSession;
    Bundle extras;

    String themeColor = null;
    ArrayList<? extends File> songList;

    EasyVideoPlayer videoPlayer = null;

    /**
     * A null NetworkInfo, meaning there is no active network, yields false; otherwise the result
     * is whether that network is connected or connecting.
     */
    public boolean isOnline()
    {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Session class instance
        userSession = new SessionManager(this);

        setContentView(R.layout.videosofvideo_player);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        HashMap<String, String> user = userSession.getUserDetails();
        // The "name" entry is used as a color and parsed as an int below, so it must hold a
        // decimal integer string or parseInt throws.
        themeColor = user.get("name");

        extras = getIntent().getExtras();
        songList = extras.getParcelableArrayList("songlist");

        // Defaults to 0 when "pos" is absent, so the first item plays; songList must be non-empty
        // and the index within its size.
        int positions = extras.getInt("pos", 0);
        // Each element is a File, so toString() gives its path, which is parsed as the source URI.
        Uri playerUri = Uri.parse(songList.get(positions).toString());

        videoPlayer = findViewById(R.id.player);
        if (themeColor != null) {
            videoPlayer.setThemeColor(Integer.parseInt(themeColor));
        }

        videoPlayer.setCallback(this);
        videoPlayer.setSource(playerUri);

        // With autoplay on, playback starts once the player has prepared the source, with no tap
        // needed.
        videoPlayer.setAutoPlay(true);
    }

    @Override protected void onDestroy() {
        if (videoPlayer != null) {
            // Reset and release free the player's media resources; the null check covers a player
            // that onCreate never assigned.
            videoPlayer.reset();
            videoPlayer.release();
        }
        super.onDestroy();
    }

    @Override public void onPreparing(EasyVideoPlayer player) {}

    @Override public void onPrepared(EasyVideoPlayer player) {
    }

    @Override public void onBuffering(int percent) {}

    /**
     * Any playback error shows a short toast before release() is called on the player that
     * reported it.
     */
    @Override public void onError(EasyVideoPlayer player, Exception e) {

        Toast.makeText(this, "Sorry!! The Player can't play this video", Toast.LENGTH_SHORT)
                .show();

        player.release();
    }

    @Override public void onCompletion(EasyVideoPlayer player) {}

    @Override public void onRetry(EasyVideoPlayer player, Uri source) {
    }

    @Override public void onSubmit(EasyVideoPlayer player, Uri source) {
        LayoutInflater.from(this).inflate(R.layout.dialogue_content2, null);

    }

    /**
     * pause() runs on both pause and stop, so it is called twice when the activity goes to the
     * background.
     */
    @Override
    protected void onPause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        super.onPause();
    }
    @Override
    protected void onStop() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        super.onStop();
    }


}
