/*
 * Click action that opens the home screen whatever view was clicked.
 */
package com.daldaro.health.wenda

import android.view.View
import com.daldaro.ptbasicres.helper.UiHelper

object ShowAnswerViewAction : (View) -> Unit {
    override fun invoke(it: View) {
        UiHelper.goHomeMainActivity()
    }
}
