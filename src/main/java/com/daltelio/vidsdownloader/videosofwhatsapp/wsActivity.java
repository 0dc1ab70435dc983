/*
 * Builds a screen with a toolbar back button and two tabs, Pictures and Videos, each backed by a
 * fragment in a ViewPager that drives the TabLayout. onCreate must set the pager's adapter before
 * onResume runs, because onResume asks that adapter to refresh its pages every time the screen
 * returns to the foreground.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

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
import unnamed.ViewPagerAdapter;
import unnamed.VideosFragment;

public class wsActivity extends AppCompatActivity {

    ViewPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    Toolbar toolbar;
    ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosofwhatsapp);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        backImage = toolbar.findViewById(R.id.img_back_toolbar);
        backImage.setOnClickListener(new ActivityBackClickListener(this));

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.container);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.add_fragments(new PicturesFragment(), "Pictures");
        pagerAdapter.add_fragments(new VideosFragment(), "Videos");
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages and titles, so it must come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // notifyDataSetChanged makes the pager check its pages again on every resume. This relies
        // on the adapter set in onCreate, which always runs first.
        viewPager.getAdapter().notifyDataSetChanged();
        super.onResume();
    }
}
