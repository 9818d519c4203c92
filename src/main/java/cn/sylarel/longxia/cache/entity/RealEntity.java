/*
 * Pairs one cached value with its timestamp; both are set once by the constructor and only read
 * afterwards.
 */
package cn.sylarel.longxia.cache.entity;

/**
 * 缓存的一条数据及其写入时间（毫秒）
 */
public class RealEntity<T> {
    private T data;
    private long timestamp;

    public RealEntity(T data, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
