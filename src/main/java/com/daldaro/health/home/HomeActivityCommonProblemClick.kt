/*
 * Implements Function1<View, Unit>, so INSTANCE can be passed wherever a (View) -> Unit click
 * lambda is expected. invoke puts the page address under the H5_URL key of a Bundle and hands it
 * to UiHelper.goH5Activity, with no title-bar flag or title.
 */
package com.daldaro.health.home

import android.view.View
import androidx.core.os.bundleOf
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.ptbasicres.helper.UiHelper

/**
 * Shared stateless click handler, so one INSTANCE can serve every view it is attached to; the
 * clicked view is ignored.
 */
internal class HomeActivityCommonProblemClick : Function1<View, Unit> {

    companion object {
        val INSTANCE = HomeActivityCommonProblemClick()
    }

    override fun invoke(it: View) {
        // Opens the common-problem H5 page; the path is appended directly, so the base URL must
        // end with a slash.
        UiHelper.goH5Activity(bundleOf(
                "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/commonProblem"
        ))
    }
}
