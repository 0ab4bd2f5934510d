package com.daldaro.ptbasicres.constants

class EventBusConstants {
    /**
     * Receivers tell events apart only by these numbers, so each event needs its own id.
     * EVENT_REFRESH_PATIENT_INFO is 10000, outside the 0x65–0x72 block.
     */
    companion object {
        /**
         * 获取微信code
         */
        val ON_GET_WE_CHAT_CODE = 0x001

        /**
         * 切换tab样式
         */
        val APP_ON_CHANGE_TAB_STYLE = 0x65

        /**
         * 医生详情服务刷新
         */
        val DOCTOR_DETAIL_REFRESH_SERVICE = 0x67

        /**
         * 消息列表刷新
         */
        val MESSAGE_LIST_REFRESH = 0x69

        /**
         * 绑定患者成功
         */
        val BIND_PATIENT_SUCCESS = 0x6b

        /**
         * 页面登录成功
         */
        val APP_LOGIN_SUCCESS = 0x66

        /**
         *微信支付结果
         */
        val WXPAY_RESULT = 0x68

        /**
         *消息tab小红点刷新
         */
        val REFRESH_TAB3_MESSAGE_UNREAD = 0x6a

        /**
         *提交接口访问令牌
         */
        val SUBMIT_API_ACCESS_TOKEN = 0x6c

        /**
         *退出登录
         */
        val APP_LOGOUT = 0x6d

        /**
         *首页视频刷新
         */
        val DUER_VIDEO_HOME_REFRESH = 0x6e

        /**
         * 视频接收
         */
        val DUER_VIDEO_RECEIVER = 0x6f

        /**
         * 首页刷新协议
         */
        val DUER_HOME_REFRESH = 0x72

        /**
         * 健康广场界面刷新协议
         */
        val DUER_HEALTHSQUARE_REFRESH = 0x70

        /**
         * 医院界面刷新协议
         */
        val DUER_HOSPITAL_REFRESH = 0x71


        /**
         * 刷新患者信息
         */
        val EVENT_REFRESH_PATIENT_INFO = 10000
    }
}
