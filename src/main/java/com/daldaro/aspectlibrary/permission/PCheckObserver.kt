/*
 * Reports a permission check's result: ok, or failure with a PException.
 */
package com.daldaro.aspectlibrary.permission

interface PCheckObserver {
    fun ok()
    fun failure(ex: PException)
}
