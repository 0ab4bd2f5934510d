package com.daldaro.health.home

/**
 * Request codes must stay distinct from one another so onActivityResult can tell the callers
 * apart.
 */
const val DIALOG = "dialog"
const val UPDATE_DATE = "update_date"
const val REQUEST_CODE_INSTALL_APK = 10020
const val REQUEST_CODE_START_ANSWER = 1001
const val REQUEST_CODE_TO_RELEVANCE_DOCTOR_CHANGE_PATIENT = 1010
const val REQUEST_CODE_TO_RELEVANCE_DOCTOR_ADD_PATIENT = 1012
const val RESULT_CODE_TO_RELEVANCE_DOCTOR_BACK = 1009
const val RESULT_CODE_TO_RELEVANCE_DOCTOR_BUTTON = 10011
const val RESULT_CODE_TO_RELEVANCE_DOCTOR_BACK_ADD_PATIENT = 10013
const val RESULT_CODE_TO_RELEVANCE_DOCTOR_BUTTON_ADD_PATIENT = 10014
/**
 * Update types: 1 can be dismissed, 2 is forced.
 */
const val UPDATE_NOT_FORCE_TYPE = 1
const val UPDATE_FORCE_TYPE = 2
