/*
 * Lists the video files found on external storage. On start it checks read storage permission and
 * asks for it with request code 998 if missing; once held, phoneData walks the storage tree on a
 * background thread. The walk recurses into non-hidden folders and keeps files whose names end in
 * a known video extension, and the result is handed to a FileAdapter on the main thread. The
 * progress bar shown at start is hidden only when that list arrives.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.vidsdownloader.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileAdapter;

public class dmDownloads extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Set to a fresh list on each phoneData call, then replaced by the walk's result once it
     * finishes.
     */
    ArrayList<File> videoFiles;
    /**
     * Root of the walk, taken from Environment.getExternalStorageDirectory in phoneData.
     */
    File storageRoot;
    Toolbar toolbar;
    FileAdapter adapter;
    private ProgressBar progressBar;

    /**
     * Recursively collects files whose names end in a known video extension. Hidden directories
     * are skipped, but hidden files are still tested. A directory that cannot be listed gives
     * nothing, and the walk goes on with the rest.
     */
    private ArrayList<File> findVideoFiles(File file) {
        ArrayList<File> videoFiles = new ArrayList<File>();
        // listFiles returns null when the path is not a directory or cannot be read, which ends
        // this branch with an empty list.
        File[] files = file.listFiles();
        if (files == null) {
            return videoFiles;
        }
        for (File singleFile : files) {
            // A hidden directory is not entered; it falls to the else branch and is tested by name
            // like a file.
            if (singleFile.isDirectory() && !singleFile.isHidden()) {
                videoFiles.addAll(findVideoFiles(singleFile));
            } else {
                // Each test turns an all-caps extension into lower case before endsWith, so
                // "clip.MP4" becomes "clip.mp4" and matches, while mixed case such as "clip.Mp4"
                // matches none of the tests.
                if (singleFile.getName().replace(".MP4", ".mp4").endsWith(".mp4") || singleFile.getName().replace(".AVI", ".avi").endsWith(".avi") || singleFile.getName().replace(".FLV", ".flv").endsWith(".flv") || singleFile.getName().replace(".MOV", ".mov").endsWith(".mov") || singleFile.getName().replace(".WMV", ".wmv").endsWith(".wmv") || singleFile.getName().replace(".WEBM", ".webm").endsWith(".webm") || singleFile.getName().replace(".MKV", ".mkv").endsWith(".mkv") || singleFile.getName().replace(".ASF", ".asf").endsWith(".asf") || singleFile.getName().replace(".MPG", ".mpg").endsWith(".mpg") || singleFile.getName().replace(".MPEG-4", ".mpeg-4").endsWith(".mpeg-4") || singleFile.getName().replace(".H.264", ".h.264").endsWith(".h.264") || singleFile.getName().replace(".MPEG", ".mpeg").endsWith(".mpeg")) {
                    videoFiles.add(singleFile);
                }
            }
        }
        return videoFiles;
    }

    private void requestStoragePermission() {
        String[] requiredPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 998 is the code onRequestPermissionsResult looks for; below Android M no request is
            // made here.
            requestPermissions(requiredPermission, 998);
        }
    }

    public boolean hasPermissions() {
        String[] requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : requiredPermissions) {
            // The first permission not granted returns false at once; only read storage is in the
            // list.
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosofdownloads);
        progressBar = findViewById(R.id.p_bar);
        // Stays visible until phoneData's main-thread callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //Checking weather Permission is granted or not
        if (hasPermissions()) {
            phoneData();
        } else {
            // Without the permission the list loads only after the user grants it and
            // onRequestPermissionsResult calls phoneData.
            requestStoragePermission();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts true only for request code 998 and is ANDed with each result, so [GRANTED] gives
        // true and [GRANTED, DENIED] gives false.
        boolean permissionGranted = requestCode == 998;
        for (int i : grantResults) {
            permissionGranted = permissionGranted && i == PackageManager.PERMISSION_GRANTED;
        }
        if (permissionGranted) {
            phoneData();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The toast appears only when the system would still show a rationale, so after a
                // denial with do-not-ask-again nothing is shown.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "You have to give permission to use this feature. Thanks!!!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Walks the whole external storage tree on a background thread, then lists what it found on the
     * main thread. On any exception the progress bar stays visible and a toast is shown instead.
     */
    public void phoneData() {
        videoFiles = new ArrayList<>();
        storageRoot = Environment.getExternalStorageDirectory();
        // The recursive walk can visit many folders, so it runs on a new thread instead of the
        // main thread.
        new Thread(() -> {
            try {
                ArrayList<File> found = findVideoFiles(storageRoot);
                // Views may only be touched on the main thread, so the list is swapped and the
                // adapter set inside runOnUiThread.
                runOnUiThread(() -> {
                    videoFiles = found;
                    adapter = new FileAdapter(this, videoFiles);
                    recyclerView.setAdapter(adapter);
                    progressBar.setVisibility(View.GONE);
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(this, "Some Error Occurred. Restart App. Thanks!!!", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
