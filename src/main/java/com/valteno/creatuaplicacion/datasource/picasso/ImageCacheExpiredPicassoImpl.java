/*
 * Decides when the on-disk image cache is too old and empties it.
 */
package com.valteno.creatuaplicacion.datasource.picasso;

import android.content.Context;

import com.valteno.creatuaplicacion.datasource.sharedpreference.PreferenceHelper;
import com.valteno.creatuaplicacion.usecase.get.ImageCacheExpired;

import java.io.File;

/**
 * Picasso's image cache with a lifetime. The time of the last clear is stored in the preferences;
 * once a week has passed since then (or none is stored) the cache counts as expired. Clearing
 * deletes Picasso's disk cache, which lives in the app's cache folder.
 */
public class ImageCacheExpiredPicassoImpl implements ImageCacheExpired {

    static final String KEY_IMAGE_CACHING_TIME = "imageCachingTime";
    /**
     * One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    static final long CACHE_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;
    static final String PICASSO_CACHE_FOLDER = "picasso-cache";

    Context context;

    public ImageCacheExpiredPicassoImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override public boolean isExpired(long now) {
        // The comparison is strictly greater than. If the stored time is T, then now = T +
        // 604,800,000 is not yet expired, while one millisecond later is. A now earlier than T
        // gives a negative difference and is never expired.
        return now - PreferenceHelper.getLong(context, KEY_IMAGE_CACHING_TIME) > CACHE_LIFETIME_MS;
    }

    @Override public void setImageCachingTime(long now) {
        // This time should be stored after clearImageCache runs, or isExpired keeps reporting
        // expiry.
        PreferenceHelper.putLong(context, KEY_IMAGE_CACHING_TIME, now);
    }

    @Override public void clearImageCache() {
        // listFiles returns null when the folder does not exist, and the check skips that case.
        // Only the folder's direct entries are deleted, and each deletion's result is ignored.
        File[] files = new File(context.getCacheDir(), PICASSO_CACHE_FOLDER).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
