/*
 * Integer status codes for manufacturer certification: -1 no information, 0 submitted, 1 under
 * review, 2 certified, 3 rejected. These are the same numbers the V1 doctor and nurse codes use.
 */
package com.daldaro.aspectlibrary.permission.certifications

class ManufacturersCertification {
    companion object {
        /**
         * 第一次提交认证
         */
        const val             SECOND_SUBMISSION_OF_CERTIFICATION = 0

        /**
         * 厂商认证审核中
         */
        const val                                     UNDER_REVIEW = 1

        /**
         * 已认证
         */
        const val                                               V1 = 2

        /**
         * 厂商认证被拒绝
         */
        const val                                         REJECTED = 3

        /**
         * 无资料
         */
        const val                             NO_INFORMATION = -1
    }
}
