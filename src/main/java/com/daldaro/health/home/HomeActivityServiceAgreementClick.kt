/*
 * Implements Function1<View, Unit>, so the shared INSTANCE works as a (View) -> Unit click
 * handler. invoke hands UiHelper.goH5Activity a Bundle with the address, the title-bar flag and
 * the title, and never reads the clicked view.
 */
package com.daldaro.health.home

import android.view.View
import androidx.core.os.bundleOf
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.ptbasicres.helper.UiHelper

/**
 * Click handler that opens the service agreement page with a title bar.
 */
internal class HomeActivityServiceAgreementClick : Function1<View, Unit> {

    companion object {
        val INSTANCE = HomeActivityServiceAgreementClick()
    }

    override fun invoke(it: View) {
        // Same page as the privacy policy handler, selected by a different agreementCode.
        UiHelper.goH5Activity(bundleOf(
                "H5_URL" to "${baseUrlOf("BASE_COMM_h5_ALLIN")}app/privacyProtocol?agreementCode=Rehabilitationuser",
                "H5_HAS_TITLE_BAR" to true,
                "H5_TITLE" to "服务协议")
        )
    }
}
