package com.daldaro.extlib.lifecycles

import com.daldaro.extlib.view.logD

/**
 * Debug log used by the observers in ViewModels.kt.
 */
fun String.logd() = logD()
