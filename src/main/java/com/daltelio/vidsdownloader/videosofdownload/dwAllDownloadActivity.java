/*
 * Downloads screen with two tabs, one for pictures and one for videos. Each tab is a fragment in a
 * ViewPager linked to a TabLayout. The toolbar's back icon closes the screen through
 * BackClickListener.
 */
package com.daltelio.vidsdownloader.videosofdownload;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daltelio.vidsdownloader.R;

import unnamed.PicturesFragment;
import unnamed.VideosFragment;
import unnamed.ViewPagerAdapter;

public class dwAllDownloadActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;

    Toolbar toolbar;
    ImageView backButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosofalldownload);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        backButton = toolbar.findViewById(R.id.img_back_toolbar);
        backButton.setOnClickListener(new BackClickListener(this));
        tabLayout = findViewById(R.id.tabs);

        viewPager = findViewById(R.id.container);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Fragments are added in tab order, so "Download Pictures" is the first tab and "Download
        // Videos" the second.
        pagerAdapter.add_fragments(new PicturesFragment(), "Download Pictures");
        pagerAdapter.add_fragments(new VideosFragment(), "Download Videos");
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Nothing is inflated, so returning true shows an empty options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // On every return to the screen, the pager adapter is told its data changed so the pages
        // can be refreshed.
        viewPager.getAdapter().notifyDataSetChanged();
        super.onResume();
    }
}
