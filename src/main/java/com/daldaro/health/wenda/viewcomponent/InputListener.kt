/*
 * Callback that reports, through change, whether the current input passes validation.
 */
package com.daldaro.health.wenda.viewcomponent

interface InputListener {
    fun change(canClick: Boolean)

}
