package com.daldaro.health.activity

/**
 * Flag values saying whether training has to wait: 1 means wait, 0 means no wait.
 */
const val NEED_TRAIN_WAIT = 1
const val NOT_NEED_TRAIN_WAIT = 0
