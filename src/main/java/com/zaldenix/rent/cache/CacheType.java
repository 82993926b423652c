/*
 * Each cache type fixes the capacity of the caches built for it.
 */
package com.zaldenix.rent.cache;

/**
 * 缓存类型，决定缓存的容积
 */
public enum CacheType {
    SESSION(200);

    public final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }
}
