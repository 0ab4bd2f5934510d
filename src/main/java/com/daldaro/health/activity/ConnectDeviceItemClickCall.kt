/*
 * Lets a list row report a tap with its position and its device group, which may be null.
 */
package com.daldaro.health.activity

import com.daldaro.health.entity.DeviceGroupEntity

interface ConnectDeviceItemClickCall {
    fun onItemClick(position: Int, itemData: DeviceGroupEntity?)
}
