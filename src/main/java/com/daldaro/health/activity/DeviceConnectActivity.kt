package com.daldaro.health.activity

const val BIND_DEVICE_KEY: String = "bind_device_key"
private const val TAG: String = "DeviceConnectActivity"
/**
 * Text frames cycled through to show progress; index -1 means no frame shown yet.
 */
private var stringList: List<String> = listOf(".", "..", "...")
private var index: Int = -1
