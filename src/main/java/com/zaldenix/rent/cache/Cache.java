/*
 * Declares a generic key-value cache: lookup by key, insertion that returns the previously held
 * value, removal, key listing, clearing, entry count and capacity, plus a factory that builds a
 * cache for a CacheType.
 */
package com.zaldenix.rent.cache;

import java.util.Set;

public interface Cache<K, V> {
    /**
     * 为给定的键从缓存中检索一个值。
     */
    V get(K key);

    /**
     * 将给定的键值加入到缓存中，并返回其之前缓存的值
     */
    V put(K key, V value);

    /**
     * 移除给定键的缓存值。
     */
    V remove(K key);

    /**
     * 获取缓存里存储的所有key
     */
    Set<K> keySet();

    /**
     * 清除缓存中的所有值
     */
    void clear();

    /**
     * 缓存中条目的数量
     */
    int size();

    /*缓存的容积*/
    int getMaxSize();

    /**
     * 判断是不是包含有这个key
     */
    boolean containsKey(K key);

    interface Factory {
        Cache build(CacheType cacheType);
    }
}
