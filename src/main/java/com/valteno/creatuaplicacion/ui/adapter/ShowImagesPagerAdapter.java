/*
 * Pages through a list of image URL strings, each shown in a zoomable view inflated from
 * view_image_page. Each page wraps its ImageView in a PhotoViewAttacher for zoom and tap detection
 * and forwards photo taps to the listener. The URL is then loaded with Picasso behind a
 * placeholder.
 */
package com.valteno.creatuaplicacion.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Adapter for an images pager. The user can browse images
 * by swiping left/right.
 */
public class ShowImagesPagerAdapter extends PagerAdapter {

    public interface Listener {
        void onImageClicked(View image);

        void onMakeMainImageClicked(View view);

        void onDeleteClicked(View view);

        void onRotateClicked(View view);
    }

    /**
     * No-op default, replaced only by a non-null constructor argument, so taps can call it without
     * checks.
     */
    Listener pageClickListener = new EmptyListener();
    private Context context;
    private ArrayList<String> images;

    public ShowImagesPagerAdapter(Context context, ArrayList<String> images, Listener listener) {
        this.context = context;
        this.images = images;
        if (listener != null) this.pageClickListener = listener;
    }

    @Override
    public int getCount() {
        // The list must be non-null here; unlike the company pager there is no null check.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(final View view, Object o) {
        return view == ((View) o);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page titles are the raw URL strings at each position.
        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.view_image_page, null);
        ImageView iv = ((ImageView) v.findViewById(R.id.zoomable_image));
        // The attacher supplies zoom and tap handling on the ImageView, and update refreshes it
        // after the tap listener is set.
        PhotoViewAttacher pva = new PhotoViewAttacher(iv);
        pva.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                pageClickListener.onImageClicked(view);
            }
        });
        pva.update();

        String urlPath = images.get(position);

        // The container is cast to ViewPager to add the page, and the inflated root v, not the
        // ImageView, is the page key.
        Picasso.with(context)
                .load(urlPath)
                .placeholder(R.mipmap.sample_breakfast)
                .into(iv);
        ((ViewPager) container).addView(v, 0);

        return v;
    }

    private class EmptyListener implements Listener {
        @Override
        public void onImageClicked(View image) {/*Do nothing*/}

        @Override
        public void onMakeMainImageClicked(View view) {/*Do nothing*/}

        @Override
        public void onDeleteClicked(View view) {/*Do nothing*/}

        @Override
        public void onRotateClicked(View view) {/*Do nothing*/}
    }
}
