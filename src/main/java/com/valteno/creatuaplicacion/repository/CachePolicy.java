/*
 * A single yes-or-no freshness test, so a caller can swap a timed rule for no caching at all.
 */
package com.valteno.creatuaplicacion.repository;

/**
 * Decides when a repository's cached value is stale and must be fetched again.
 */
public interface CachePolicy {
    boolean isCacheDirty();
}
