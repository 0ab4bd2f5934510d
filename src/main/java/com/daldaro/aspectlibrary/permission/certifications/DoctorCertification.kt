/*
 * Integer status codes for doctor certification. Values -1 to 3 describe the V1 flow, and 7 to 9
 * describe the V2 expert-station flow, so callers can tell the two flows apart by value.
 */
package com.daldaro.aspectlibrary.permission.certifications

class DoctorCertification {
    companion object {
        /**
         * 第一次提交认证
         */
        const val V1_SECOND_SUBMISSION_OF_CERTIFICATION = 0

        /**
         * 医生认证审核中
         */
        const val V1_UNDER_REVIEW = 1

        /**
         * 已认证
         */
        const val V1 = 2

        /**
         * 医生认证被拒绝
         */
        const val V1_REJECTED = 3

        /**
         * 无资料
         */
        const val NO_INFORMATION = -1

        /**
         * 专家站认证中
         */
        const val V2_UNDER_REVIEW = 7

        /**
         * 专家站已认证
         */
        const val V2 = 8

        /**
         * 专家站认证被拒绝
         */
        const val V2_REJECTED = 9
    }
}
