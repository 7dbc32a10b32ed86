/*
 * A cache policy whose check returns true on every call, so whatever uses it fetches again each
 * time.
 */
package com.valteno.creatuaplicacion.repository;

/**
 * Nothing is cached: the value is always stale.
 */
public class NoCachePolicy implements CachePolicy {
    @Override public boolean isCacheDirty() {
        return true;
    }
}
