/*
 * Shared names for the generated pool classes: their package, the three kind prefixes and the
 * class-name suffix, which together form names such as "Container$modulationsdk$PoolImpl".
 */
package com.daldaro.container.api

/**
 * 自动生成的Pool类所在的包名
 */
const val GENERATED_PACKAGE_NAME = "com.daldaro.container.generate"

const val ACONTAINER = "Container" // 容器Activity
const val ATEMPLATE = "Template" // 模块Fragment内容
const val AACTIONBAR = "ActionBar" // 模块ActionBar

/**
 * 动态生成类后缀
 */
const val SUFFIX_JS_COLLECTOR = "\$PoolImpl"
