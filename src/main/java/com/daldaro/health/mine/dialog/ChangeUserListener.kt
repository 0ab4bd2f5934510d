/*
 * Callback that reports a successful patient change, with the patient id and the action type.
 */
package com.daldaro.health.mine.dialog

interface ChangeUserListener {
    //actionType切换用户，1：新增，2：切换
    fun changeUserSuccessListener(patientId: String,actionType: Int)
}
