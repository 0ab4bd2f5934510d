/*
 * Exception whose message defaults to defaultMessageOf(code); @JvmOverloads adds a code-only
 * constructor.
 */
package com.daldaro.aspectlibrary.permission

data class PException
@JvmOverloads
constructor(val code: Int,
            override val message: String = defaultMessageOf(code))
    : Exception(message)
