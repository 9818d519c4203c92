package cn.sylarel.longxia.cache.mode;

/**
 * 缓存结果来源
 */

public enum CacheMode {

    /**
     * 请求一次网络，不使用缓存
     */
    NONE,
    /**
     *  先请求内存缓存，如果没有则请求网络，并根据当前结果生成相应
     *  的 Observable 缓存到相应的 Cache
     */
    ONLY_MEMORY,
    /**
     *  先请求磁盘缓存，如果没有则请求网络，并根据当前结果生成相应的
     *  Observable 缓存到相应的 Cache
     */
    ONLY_DISK,
    /**
     *  先请求内存缓存，没有则在请求磁盘缓存，
     *  都没有则请求网络，并根据当前结果生成相应的 Observable 缓存到相应的 Cache
     */
    BOTH;

}
