/*
 * Holds the dot strings and the cycling index shared by the upgrade dialog's loading animation.
 */
@file:JvmName("UpgradeAppDialogKt")

package com.daldaro.health.home

internal var stringListUpdate = listOf(".", "..", "...")
internal var indexUpdate = -1
