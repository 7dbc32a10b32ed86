/*
 * Checks image cache expiry against a timestamp the caller supplies, records the caching time, and
 * clears the cache.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface ImageCacheExpired {
    boolean isExpired(long now);

    void setImageCachingTime(long now);

    void clearImageCache();
}
