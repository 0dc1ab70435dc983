/*
 * Feeds a ViewPager one page per entry in imageUrls. Each page inflates slidingimages_layout,
 * starts a Picasso load of its URL into the image view, and is added to the pager; destroyItem
 * removes it again. The inflated view itself is the page key, and adapter state is never saved.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.daltelio.vidsdownloader.R;

import com.squareup.picasso.Picasso;

public class ImagePagerAdapter extends PagerAdapter {

    private String[] imageUrls;
    private LayoutInflater inflater;
    private Context context;

    public ImagePagerAdapter(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // An empty array yields a pager with no pages.
        return imageUrls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        ImageView imageView = imageLayout.findViewById(R.id.image);

        // Picasso loads asynchronously, so the page is added before its image arrives.
        Picasso.with(context).load(imageUrls[position]).into(imageView);

        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null leaves nothing to save, and restoreState ignores what it receives.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
