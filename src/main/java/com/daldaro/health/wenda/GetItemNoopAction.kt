/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package com.daldaro.health.wenda

object GetItemNoopAction : () -> Unit {
    override fun invoke() {
    }
}
