package com.daldaro.health.home

/**
 * Response item that GetDeviceListObserver casts its payload to; the callers read no fields of it.
 */
class DeviceDetailInfo
