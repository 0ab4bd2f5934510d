package com.daldaro.health.activity

/**
 * Log tag whose text is not the same as this file's name.
 */
private const val TAG = "WearDeviceExplainActivity"
