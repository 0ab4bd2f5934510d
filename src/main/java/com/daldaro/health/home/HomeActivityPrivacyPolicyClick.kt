/*
 * invoke builds a Bundle with the page address, a flag that asks for a title bar and the title
 * text, and hands it to UiHelper.goH5Activity. The address is baseUrlOf's base for the
 * BASE_COMM_h5_ALLIN key with the path and query appended as they are.
 */
package com.daldaro.health.home

import android.view.View
import androidx.core.os.bundleOf
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.ptbasicres.helper.UiHelper

/**
 * Click handler that opens the privacy policy page with a title bar; the view argument is unused.
 */
internal class HomeActivityPrivacyPolicyClick : Function1<View, Unit> {

    companion object {
        val INSTANCE = HomeActivityPrivacyPolicyClick()
    }

    override fun invoke(it: View) {
        // agreementCode selects which agreement text the H5 page shows; this one differs from the
        // service agreement handler only in that code and the title.
        UiHelper.goH5Activity(bundleOf(
                "H5_URL" to "${baseUrlOf("BASE_COMM_h5_ALLIN")}app/privacyProtocol?agreementCode=Androidrehabilitation",
                "H5_HAS_TITLE_BAR" to true,
                "H5_TITLE" to "隐私政策")
        )
    }
}
