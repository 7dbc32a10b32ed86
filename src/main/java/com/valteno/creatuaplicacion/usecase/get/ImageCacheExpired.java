package com.valteno.creatuaplicacion.usecase.get;

public interface ImageCacheExpired {
    boolean isExpired(long appId);

    void setImageCachingTime(long appId);

    /**
     * Takes no app id, unlike isExpired and setImageCachingTime.
     */
    void clearImageCache();
}
