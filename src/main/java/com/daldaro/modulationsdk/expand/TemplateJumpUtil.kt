/*
 * Turns an action URL into in-app navigation through ARouter and can report a card click first.
 * The URL's scheme chooses the route and bundle. goActivity then builds the final path from a
 * group and a route before it navigates. Nothing here keeps state beyond the context.
 */
package com.daldaro.modulationsdk.expand

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.daldaro.biz.ArouterConst
import com.daldaro.biz.services.util.getAroutGroup
import com.daldaro.biz.services.util.parseUrl
import com.daldaro.modulationsdk.TemplateSDK
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.protocol.ReportManager

class TemplateJumpUtil(val context: Context) {
    companion object {
        private const val URI_SCHEME_HTTP = "http"
        private const val URI_SCHEME_HTTPS = "https"
        private const val URI_SCHEME_ALLINMDCLIENT = "allinmdclient"
    }

    /**
     * Reports the click before the URL is checked, so a template is reported even when actionUrl
     * is null and no navigation follows.
     */
    fun jump(actionUrl: String?, template: TemplateBase? = null, extraData: Bundle? = null, requestCode: Int = -1) {
        cardReportClick(template)
        jump(actionUrl, extraData, requestCode)
    }

    fun cardReportClick(template: TemplateBase? = null) {
        if (template != null) {
            ReportManager.reportClick(template)
        }
    }

    fun jump(actionUrl: String?, extraData: Bundle? = null, requestCode: Int = -1) {
        if (actionUrl == null) return
        val uri = Uri.parse(actionUrl)
        val scheme = uri.scheme
        val host = uri.host
        val tag = TemplateSDK.TAG
        "url =>  scheme = $scheme ,host = $host"
        // A web link opens the in-app web page with the link under "H5_URL"; an app link opens its
        // route, the link less its query in the group ArouterConst gives it; any other text is
        // taken as a whole route path.
        when (scheme) {
            // extraData is copied in first, so any H5_URL key it holds is replaced by actionUrl.
            URI_SCHEME_HTTP, URI_SCHEME_HTTPS -> goActivity("", ArouterConst.WEB_H5_ACTIVITY,
                    Bundle().apply { extraData?.let { putAll(it) }; putString("H5_URL", actionUrl) })
            URI_SCHEME_ALLINMDCLIENT -> parseUrl(actionUrl).let { goActivity(getAroutGroup(it), it, extraData) }
            else -> goActivity(actionUrl, "", extraData)
        }
    }

    fun goActivity(arouterGrouup: String, aroutrStr: String, bundle: Bundle?) {
        // A route counts as complete only if it starts with "/" and has another "/" after the
        // first character. So "/main/home" is used as is, while "home" or "/home" gets the group
        // prefixed, and an empty group returns without navigating. In the else branch of jump, the
        // URL is the group and the route is empty, so the path is the URL itself.
        val path = if (!aroutrStr.startsWith("/") || aroutrStr.lastIndexOf("/") <= 0) {
            if (TextUtils.isEmpty(arouterGrouup)) return
            arouterGrouup + aroutrStr
        } else aroutrStr
        ARouter.getInstance().build(path).with(bundle).navigation()
    }

    fun goH5Activity() {

    }
}
