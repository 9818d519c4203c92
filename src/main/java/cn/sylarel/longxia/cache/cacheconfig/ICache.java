/*
 * Contract for a key-value byte cache: store, check, read with optional delete, remove, clear.
 */
package cn.sylarel.longxia.cache.cacheconfig;

/**
 * 缓存实现
 */

public interface ICache {
    boolean put(String key, byte[] data);

    boolean contains(String key);

    byte[] get(String key, boolean delete);

    boolean remove(String key);

    boolean clear();

}
