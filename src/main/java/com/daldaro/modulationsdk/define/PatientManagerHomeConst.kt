/*
 * Shares filter state for a patient-manager home list. It holds string filter codes "0" to "4"
 * plus "-1", two string-to-string maps, an all flag, filter templates, and the current filter,
 * which starts at "0".
 */
package com.daldaro.modulationsdk.define

import com.daldaro.modulationsdk.model.base.TemplateBase

object PatientManagerHomeConst {
    const val PM_HOME_LIST_FILTER_0 = "0"

    const val PM_HOME_LIST_FILTER_1 = "1"

    const val PM_HOME_LIST_FILTER_2 = "2"

    const val PM_HOME_LIST_FILTER_3 = "3"

    const val PM_HOME_LIST_FILTER_4 = "4"


    const val PM_HOME_LIST_FILTER_01 = "-1"

    var sNumMap = hashMapOf<String, String>()       // 过滤器数字

    var sNumMapForEmpty = hashMapOf<String, String>()// 过滤器空数字(没有-号)

    var sIsAll: Boolean = true

    var sPMHomeFilterTemplates = mutableListOf<TemplateBase>()

    var sCurrentPMFilter = PM_HOME_LIST_FILTER_0          //当前过滤器
}
