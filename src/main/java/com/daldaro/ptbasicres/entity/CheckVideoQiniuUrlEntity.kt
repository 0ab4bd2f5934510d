package com.daldaro.ptbasicres.entity

/**
 * Holds the highest and lowest resolution video URLs together with the returned status.
 */
class CheckVideoQiniuUrlEntity {
    /**
     * 最大 清晰度 视频url
     */
    var attMaxUrl: String? = null
    /**
     * 最小 清晰度 视频url
     */
    var attMinUrl: String? = null

    /**
     * 七牛视频状态结果
     */
    var qiniuStatus: Int = 0
}
