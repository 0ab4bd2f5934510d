/*
 * Single-method callback interface; implementers receive the patient id as a String.
 */
package com.daldaro.health.mine.dialog

interface OnAddUserListener {

    /**
     * 添加用户成功后的回调
     * */
    fun onAddUserSuccessListener(patientId: String)

}
