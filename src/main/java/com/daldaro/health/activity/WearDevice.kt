/*
 * A plain holder for one mutable Boolean, and it is not a data class.
 */
package com.daldaro.health.activity

class WearDevice(
    //  是否结束引导界面
    var isFinishExplainActivity: Boolean
) {


}
