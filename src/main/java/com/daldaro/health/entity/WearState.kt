package com.daldaro.health.entity

/**
 * 设备连接状态
 */
//0:连接中 1:连接失败 2:连接成功
enum class WearState(state: Int) {
    /**
     * The constructor value is not stored as a property, so code can only use the ordinal;
     * ordinals match 0, 1, 2.
     */
    ISCONNECTING(0), ISCONNECTFAIL(1), ISCONNECTSUCCESS(2)
}
