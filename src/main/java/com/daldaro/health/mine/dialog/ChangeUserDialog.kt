package com.daldaro.health.mine.dialog

/*
* 切换用户
*/
const val PATIENT_ADD = 1   //新增
/**
 * Action types passed to ChangeUserListener.
 */
const val PATIENT_CHANGE = 2//切换
