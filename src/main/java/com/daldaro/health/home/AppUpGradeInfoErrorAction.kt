/*
 * Stateless singleton usable as any nullable-Throwable-to-Unit callback, such as onErrorAction.
 */
package com.daldaro.health.home

internal object AppUpGradeInfoErrorAction:(Throwable?)->Unit{
    override fun invoke(e: Throwable?) {
    }
}
