/*
 * Keeps a page tag and a logcat type as object state, with LOCAL as the default type. Each start
 * and stop call records the page tag. Every method, start and stop included, builds its text only
 * when the type equals LOCAL. In the i and e methods, the tag from the last start or stop call
 * prefixes the content.
 */
package com.daldaro.modulationsdk.define

object TemplateLogUtil {
    const val TAG_NETWORK = "TEMPLATE_SDK_NETWORK"
    const val TAG_INFLATE = "TEMPLATE_SDK_INFLATE"

    private const val NONE = 0

    private const val LOCAL = 1

    private const val REMOTE = 2

    private var templateLogcatType = LOCAL

    private var mPageTag = ""

    /**
     * Takes any Int. Only 1, the private LOCAL value, enables the guarded branches; 0, 2 or any
     * other number turns them all off.
     */
    fun setTemplateLogcatType(templateLogcatType: Int) {
        this.templateLogcatType = templateLogcatType
    }

    fun startRecordTemplateLog(pageTag: String) {
        mPageTag = pageTag

        if (templateLogcatType == LOCAL) {
            "$mPageTag======模块化渲染开始======"

        }
    }

    fun stopRecordTemplateLog(pageTag: String) {
        mPageTag = pageTag

        if (templateLogcatType == LOCAL) {
            "$mPageTag======模块化渲染结束======"
        }
    }

    fun iForInflage(logContent: String) {
        if (templateLogcatType == LOCAL) {
            "$mPageTag$logContent"
        }
    }

    fun iForNetwork(logContent: String) {
        if (templateLogcatType == LOCAL) {
            "$mPageTag$logContent"
        }
    }

    fun eForInflage(logContent: String) {
        if (templateLogcatType == LOCAL) {
            "$mPageTag$logContent"
        }
    }

    fun eForNetwork(logContent: String) {
        if (templateLogcatType == LOCAL) {
            "$mPageTag$logContent"
        }
    }
}
