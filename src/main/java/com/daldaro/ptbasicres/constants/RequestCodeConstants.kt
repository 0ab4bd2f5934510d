/*
 * Request codes for the patient edit screens: 0x65 is 101 and 0x66 is 102, following the
 * three-digit rule below.
 */
package com.daldaro.ptbasicres.constants

class RequestCodeConstants {
    /**
     * 请求码定义规范：请使用3位数字的形式，从101开始
     */
    companion object {

        /**
         * 用户编辑
         */
        const val REQUEST_CODE_PATIENT_EDIT = 0x65

        /**
         * 点击添加用户调用
         */
        const val REQUEST_CODE_PATIENT_EDIT_FROM_OUTSIDE = 0x66
    }
}
