package com.daldaro.extlib.eventbus

/**
 * description:通过event_bus传送数据
 */
object EventBusTemplateConsts {
    /** 隐藏显示优惠券  */
    const val EVENT_BUS_TYPE_HIDDEN_OR_SHOW_YOUHUIQUAN = 3001
    /** 隐藏显示兑换码  */
    const val EVENT_BUS_TYPE_HIDDEN_OR_SHOW_DUIHUANMA = 3002
    /** 隐藏显示我要免费升级  */
    const val EVENT_BUS_TYPE_HIDDEN_OR_SHOW_FREE_GET_MEMBER = 3003
    /** 隐藏显示云端数据库  */
    const val EVENT_BUS_TYPE_HIDDEN_OR_SHOW_CLOUD_DATABASE = 3004
    /** 隐藏显示我的便签  */
    const val EVENT_BUS_TYPE_HIDDEN_OR_SHOW_MY_NOTE = 3005
    /** “我的”标签的红点 包括我的下载  */
    const val EVENT_BUS_TYPE_MY_TAB_REDPOINT_WITH_DOWNLOAD = 3006
    /** “我的”标签的红点 骨圈  */
    const val EVENT_BUS_TYPE_MY_TAB_REDPOINT_BONE_CIRCLE = 3007
    /** 隐藏或显示骨圈红色未读消息提示  */
    const val EVENT_BUS_TYPE_HIDDEN_BONE_CIRCLE_REDPOINT = 3008
    /** 医患服务端引导层展示  */
    const val EVENT_BUS_TYPE_GUIDE_FOR_PATIENT_SERVICE = 3009
    /** 医患工具引导层展示  */
    const val EVENT_BUS_TYPE_GUIDE_FOR_TOOLS = 3010
    /** 切换2个版本a版本在不a版本  */
    const val EVENT_BUS_TYPE_SWITCH_VERSIONA_MODULE_OR_OLD = 3011
    /** 底部tab资讯红点  */
    const val EVENT_BUS_TYPE_SWITCH_CONSULTATION_RED_POINT = 3012
    /** 更新Mine下载的入口  */
    const val EVENT_BUS_TYPE_MINE_DOWNLOAD = 3013
    /** 我的”标签的红点购买课程  */
    const val EVENT_BUS_TYPE_MY_TAB_REDPOINT_WITH_PURCHASED_COURSE = 3014
    /** 首页搜索，搜索关键字变更通知 */
    const val EVENT_BUS_TYPE_SEARCH_KEYWORD = 3015
    /** 首页搜索，搜索tab切换 */
    const val EVENT_BUS_TYPE_SEARCH_TAB = 3016
    /**
     * 个人主页 更新主页粉丝
     */
    const val EVENT_BUS_TYPE_UPDATE_PERSONAL_HOMEPAGE_FUNS = 3017

    /**
     * 上传头像成功
     */
    const val EVENT_BUS_TYPE_UPLOAD_HEAD_SUCCESS = 3018
    /**
     * 上传头像 上传头像点击
     */
    const val EVENT_BUS_TYPE_UPLOAD_HEAD = 3019
    /**
     * 关注状态 修改
     */
    const val EVENT_BUS_TYPE_ATTENTION_STATUS = 3020
    /**
     * 定位
     */
    const val EVENT_BUS_TYPE_POSITION = 3021
}
