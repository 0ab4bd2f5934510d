/*
 * Pairs an action group with total and passed counts, and compares by reference.
 */
package com.daldaro.health.entity

class TrainResultItem(val actionGroup: String, val actionCount: Int, val actionOkCount: Int)
