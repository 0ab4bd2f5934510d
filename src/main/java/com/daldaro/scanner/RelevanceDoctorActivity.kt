package com.daldaro.scanner

/**
 *  跳转的Key
 */
const val FROM_RELEVANCE_DOCTOR = "from_relevance_doctor"

/***启动ActivityResult*/
const val REQUEST_CODE_START_SCANNER = 1001

/***启动ActivityResult*/
const val RESULT_CODE_SCANNER = 1002

/***启动ActivityResult*/
const val RESULT_CODE_KEY = "SCANNER_DATA_KEY"
