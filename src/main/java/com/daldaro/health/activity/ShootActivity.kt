package com.daldaro.health.activity

/**
 * Des: shootActivity params
 **/
const val ALREADY_SHOW_NUM_KEY = "already_show_num_key"
