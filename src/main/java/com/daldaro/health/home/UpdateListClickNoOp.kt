/*
 * A click handler that takes a view and does nothing with it.
 */
package com.daldaro.health.home

import android.view.View

internal object UpdateListClickNoOp : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
