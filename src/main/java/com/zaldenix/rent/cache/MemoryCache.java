/*
 * Keeps key-value pairs in a LinkedHashMap kept in access order, so the least recently read or
 * written entry is dropped first once capacity is exceeded. Every map call is synchronized on the
 * cache, because even get reorders entries in access-order mode.
 */
package com.zaldenix.rent.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 内存缓存，超出容积时移除最久未使用的条目
 */
public class MemoryCache<K, V> implements Cache<K, V> {

    /**
     * Builds a cache sized by the type's maxSize, so SESSION gives 200 entries.
     */
    public static final Factory FACTORY = cacheType -> new MemoryCache<>(cacheType.maxSize);

    private final int maxSize;
    private final LinkedHashMap<K, V> map;

    public MemoryCache(int maxSize) {
        this.maxSize = maxSize;
        // The true flag orders entries by access. With maxSize 2: put a, put b, get a, put c
        // evicts b.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Called after each put, so size can reach maxSize + 1 only for a moment before
                // the eldest entry is removed.
                return size() > MemoryCache.this.maxSize;
            }
        };
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return map.remove(key);
    }

    @Override
    public synchronized Set<K> keySet() {
        return map.keySet();
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }

    @Override
    public synchronized int size() {
        return map.size();
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }
}
