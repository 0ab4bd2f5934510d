/*
 * Lets callers test for null and for an empty collection with a single call.
 */
package com.daldaro.commlibrary;

import java.util.Collection;

/**
 * 集合工具类
 */
public class CollectionUtils {

    /**
     * null 或没有元素时为空
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
