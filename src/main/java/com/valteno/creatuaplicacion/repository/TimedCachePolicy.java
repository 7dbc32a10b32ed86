/*
 * Fixes an expiry instant at construction and compares the clock with it on each check.
 */
package com.valteno.creatuaplicacion.repository;

/**
 * The cached value stays fresh for the given number of milliseconds from the policy's creation.
 */
public class TimedCachePolicy implements CachePolicy {
    private final long expiresAt;

    public TimedCachePolicy(long millis) {
        // Plain long addition, so millis must keep the sum in range; with 60000 and a creation
        // time t, the value stays fresh until t + 60000.
        expiresAt = System.currentTimeMillis() + millis;
    }

    @Override public boolean isCacheDirty() {
        // Strictly greater, so the exact expiry millisecond still counts as fresh.
        return System.currentTimeMillis() > expiresAt;
    }
}
