/*
 * Returns a read-only Guava copy of the parameter map, so later changes to the caller's map never
 * reach the result; withRequestParams picks INSTANCE for Map.
 */
package com.daldaro.ptbasicres.http

import com.google.common.collect.ImmutableMap

/**
 * 返回未经转换的字典数据
 */
enum class IdentityTransformer : RequestParamsTransformer<Map<String, Any>> {
    INSTANCE;

    /**
     * 返回未经转换的字典数据
     * @param params Map<String, Any>
     * @return Map<String, Any>
     */
    override fun apply(params: Map<String, Any>): Map<String, Any> {
        return ImmutableMap.copyOf(params)
    }

    override fun toString(): String = "RequestParamsTransformers.identity()"

}
