/*
 * Holds a mutable group code plus two lists that start empty.
 */
package com.daldaro.health.entity

import com.daldaro.bluetooth.BLEDevice
import java.util.ArrayList

class DeviceGroupEntity(var groupCode: String) {
    var deviceMacEntitys = ArrayList<DeviceMacEntity>()
    var bleDevices = ArrayList<BLEDevice>()
}
