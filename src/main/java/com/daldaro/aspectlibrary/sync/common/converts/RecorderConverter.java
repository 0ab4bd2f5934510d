package com.daldaro.aspectlibrary.sync.common.converts;

import java.util.List;
import java.util.Map;

/**
 * 数据转化工具接口
 */

public interface RecorderConverter<F, T> {

    /**
     * 数据转化
     *
     * @param o 原始数据
     * @return 转化之后的数据
     */
    T convert(F o) throws Exception;

    /**
     * 构建RecorderConverter的工厂
     *
     * @param <PersistenceObject> 数据库操作数据对象
     * @param <ValueObject>       数据请求参数对象
     */
    public static abstract class Factory<PersistenceObject, ValueObject> {

        /**
         * 数据从{@code Map}到PersistenceObject的转化
         *
         * @return null表示不需要进行此次转化
         */
        public RecorderConverter<Map, PersistenceObject> persistenceObjectConverter() {
            // The default returns null, which means no Map-to-persistence conversion is done, so
            // subclasses override only the steps they need.
            return null;
        }

        /**
         * 将数据库数据转化为待请求的数据类型
         *
         * @return null表示不需要进行此次转化
         */
        public RecorderConverter<List<PersistenceObject>, ValueObject> valueObjectConverter() {
            // The default returns null, which means no conversion from a stored list to a request
            // object, as stated in the doc.
            return null;
        }
    }
}
