/*
 * View types DeviceConnectAdapter uses to tell group rows from the footer.
 */
package com.daldaro.health.activity

const val CONNECT_DEVICE_ITEM = 1
const val CONNECT_DEVICE_FOOT = 2
