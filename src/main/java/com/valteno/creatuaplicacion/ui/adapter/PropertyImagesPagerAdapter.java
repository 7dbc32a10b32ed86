/*
 * A variant of the company pager for property images. No click listener is passed, so the parent's
 * no-op listener stays. Remote images come from the property URL, the fallback width is
 * property_img_w, and height is a fixed share of the width.
 */
package com.valteno.creatuaplicacion.ui.adapter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CImage;

import java.util.List;

/**
 * Adapter for an images pager. The user can browse images
 * by swiping left/right.
 */
public class PropertyImagesPagerAdapter extends CompanyImagesPagerAdapter {

    public PropertyImagesPagerAdapter(Context context, List<CImage> images) {
        super(context, images, null);
    }

    @Override protected String getRemotePathForImage(CImage image) {
        return image.getPropertyRemoteUrl();
    }

    @Override protected int getWidthForImage(int screenWidth) {
        return screenWidth <= 0 ?
                context.getResources().getDimensionPixelSize(R.dimen.property_img_w) : screenWidth;
    }

    @Override protected int getHeightForImage(CImage image, int imageWidth) {
        // Example: a width of 1000 gives min(700, 1000) = 700. For any non-negative width the 0.7
        // ratio is the smaller value, so the image never ignores it.
        float maxHeight = 0.7F * imageWidth;
        return Math.round(Math.min(maxHeight, imageWidth));
    }
}
