package cn.sylarel.longxia.cache.converter;

import cn.sylarel.longxia.cache.entity.RealEntity;

import java.lang.reflect.Type;

/**
 * 加密解密的接口
 */
public interface IConverter<T> {

    /**
     * 将字节解码成 RealEntity<T>
     * @param bytes bytes
     * @param type 需要转换的类型
     * @return RealEntity<T>
     */
    RealEntity<T> decode(byte[] bytes, Type type);

    /**
     * 将 RealEntity<T> 编码成字节
     * @param data   data
     * @return byte 转换出来的字节
     */
    byte[] encode(RealEntity<T> data);


}
