/*
 * Supplies a swipeable pager of images with one ImageView per page, created when the pager asks
 * for a page and removed when it drops it. Each page loads either a local file or a remote URL,
 * depending on whether the image passes ValidLocalImage. Picasso resizes and center-crops it to
 * the screen width and to a height derived from the image's own bounds and the screen density.
 * Width, height and path lookups are protected hooks that subclasses override, and clicks go to
 * the given listener or to a no-op one.
 */
package com.valteno.creatuaplicacion.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ValidLocalImage;
import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Adapter for an images pager. The user can browse images
 * by swiping left/right.
 */
public class CompanyImagesPagerAdapter extends PagerAdapter {

    public interface Listener {
        void onImageClicked(CImage image);
    }

    Context context;
    /**
     * Starts as a no-op so the click handler can call it without a null check; only a non-null
     * constructor argument replaces it.
     */
    Listener pageClickListener = new EmptyListener();
    List<CImage> images;

    public CompanyImagesPagerAdapter(Context context, List<CImage> images, Listener listener) {
        this.context = context;
        this.images = images;
        if (listener != null) this.pageClickListener = listener;
    }

    @Override public boolean isViewFromObject(View view, Object o) {
        // The page object returned by instantiateItem is the ImageView itself, so identity
        // comparison matches a page to its view.
        return view == ((View) o);
    }

    @Override public int getCount() {
        // A null image list reports zero pages, so the pager has no position to request.
        return images != null ? images.size() : 0;
    }

    @Override public Object instantiateItem(ViewGroup collection, int position) {
        final CImage image = images.get(position);

        ImageView imageView = createImageView(image);

        // When the reported screen width is zero or negative, a fixed dimension is used instead.
        int imageWidth = getWidthForImage(UIUtils.getScreenWidth(context));
        int imageHeight = getHeightForImage(image, imageWidth);

        boolean isLocalImage = new ValidLocalImage(image).isValid();
        if (isLocalImage) {
            Picasso.with(context)
                    .load(new File(getLocalPathForImage(image)))
                    .resize(imageWidth, imageHeight)
                    .centerCrop()
                    .error(R.mipmap.sample_breakfast)
                    .into(imageView);
        } else {
            Picasso.with(context)
                    .load(getRemotePathForImage(image))
                    .resize(imageWidth, imageHeight)
                    .centerCrop()
                    .error(R.mipmap.sample_breakfast)
                    .into(imageView);
        }

        // The view is inserted at index 0 and returned as the page key that isViewFromObject
        // compares against.
        collection.addView(imageView, 0);

        return imageView;
    }

    protected ImageView createImageView(final CImage image) {
        ImageView iv = new ImageView(context);
        iv.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        iv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pageClickListener.onImageClicked(image);
            }
        });

        return iv;
    }

    /**
     * The collection is cast to ViewPager, and the object is the ImageView created in
     * instantiateItem.
     */
    @Override public void destroyItem(ViewGroup collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    protected int getWidthForImage(int screenWidth) {
        // Example: a screen width of 1080 is used as is, while 0 or -1 falls back to company_img_w
        // in pixels.
        return screenWidth <= 0 ?
                context.getResources().getDimensionPixelSize(R.dimen.company_img_w) : screenWidth;
    }

    protected int getHeightForImage(CImage image, int imageWidth) {
        float deviceDensity = context.getResources().getDisplayMetrics().density;
        // The height keeps the image's own width-to-height proportions, scaled by ImageBounds
        // using the device density, for the chosen width.
        return new ImageBounds(image.getWidth(), image.getHeight(), deviceDensity)
                .calculateHeightBasedOnWidth(imageWidth);
    }

    protected String getLocalPathForImage(CImage image) {
        return image.getPath();
    }

    protected String getRemotePathForImage(CImage image) {
        return image.getRemoteUrl();
    }

    protected int getBackgroundColorResId() {
        return R.color.white;
    }

    protected class EmptyListener implements Listener {
        @Override public void onImageClicked(CImage image) {/*Do nothing*/}
    }
}
