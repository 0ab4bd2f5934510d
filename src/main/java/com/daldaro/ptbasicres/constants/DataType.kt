/*
 * Share-related constants for the app, kept in a companion object: a cancel code, a request code,
 * string names for share platforms, and int codes from 0x0a to 0x15 for on-site share targets.
 * Because they are const vals, their values are inlined into callers at compile time, so changing
 * one means recompiling every module that uses it.
 */
package com.daldaro.ptbasicres.constants

class DataType {

    companion object {

        /**
         * 取消分享操作
         */
        const val DIALOG_CANCEL = 0

        /**
         * 请求码
         */
        const val REQUEST_CODE = 0x65

        /**分享类型*/
        const val SHARETYPE_SINA = "Sina"
        /**
         * Each platform name is a distinct string, so no two of these constants match the same
         * platform text.
         */
        const val SHARETYPE_WECHAT = "WechatFriend"
        const val SHARETYPE_WECHATFRIEND = "WechatTimeline"
        const val SHARETYPE_QQFRIEND = "QQFriend"
        const val SHARETYPE_QZONE = "QZone"
        const val SHARETYPE_SMS = "SMS"
        const val SHARETYPE_DINGDING = "DingTalk"
        const val SHARETYPE_EMAIL = "Email"
        const val SHARETYPE_WECHAT_APP = "WechatApp"

        /**
         * 微信小程序
         */
        const val SHARE_MINI_PROGRAM = 0x0a

        /**
         *现场微信好友
         */
        const val SHARE_WX = 0x0b

        /**
         * Sits between SHARE_WX (0x0b) and SHARE_QZOME (0x0d) in the numbered block.
         */
        const val SHARE_QQ = 0x0c

        /**
         *现场QQQZOME
         */
        const val SHARE_QZOME = 0x0d

        /**
         *现场医站动态
         */
        const val SHARE_STATION_DYNAMICS = 0x0e

        /**
         *现场微信朋友圈
         */
        const val SHARE_CIRCLE_FRIEND = 0x0f

        /**
         * 现场邮件
         */
        const val SHARE_EMAIL = 0x10

        /**
         * 现场短信
         */
        const val SHARE_MESSAGE = 0x11

        /**
         * 现场新浪微博
         */
        const val SHARE_SINA = 0x12

        /**
         * 现场复制链接
         */
        const val SHARE_COPY_LINK = 0x14

        /**
         * 现场钉钉分享
         */
        const val SHARE_DINGDING = 0x15
    }
}
