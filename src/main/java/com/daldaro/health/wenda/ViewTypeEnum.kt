/*
 * Maps each chat message kind to a pair of contentType and type codes. A lookup table keyed on the
 * joined pair lets incoming message codes resolve to a constant.
 */
package com.daldaro.health.wenda

import java.util.HashMap

/**
 * 聊天消息item的枚举
 *
 */
enum class ViewTypeEnum(val contentType: String, val type: String, desc: String) {

    VIEW_ADD_PATIENT("0", "101", "功能-新增就诊人"), //聊天功能，（新增就诊人）
    VIEW_SELECT_PATIENT("0", "102", "功能-选择就诊人"), //聊天功能，（选择就诊人）

    VIEW_INPUT_CONTENT("1", "1", "字符串（控件-输入控件）"), //聊天控件，（输入控件）
    VIEW_SELECT_INT_NUMBER("1", "2", "整数（控件-整数选择器）"), //聊天控件，（整数选择器）
    VIEW_SELECT_FLOAT_NUMBER("1", "3", "浮点（控件-整数选择器）"), //聊天控件，（整数选择器）
    VIEW_SELECT_OPTION_MULTI("1", "4", "多选（控件-多选控件）"), //聊天控件，（多选控件）
    VIEW_SELECT_OPTION_SINGLE("1", "5", "单选（控件-单选控件）"), //聊天控件，（单选控件）
    VIEW_SELECT_DATE("1", "6", "日期（控件-日期选择器）"), //聊天控件，（日期选择器）
    VIEW_SELECT_PICTURE("1", "7", "图片（控件-图片上传选择器）"), //聊天控件，（图片上传选择器）
    VIEW_SELECT_VIDEO("1", "8", "视频（控件-视频上传选择器）"), //聊天控件，（视频上传选择器）
    VIEW_SELECT_MEDIA("1", "9", "图片视频（控件-图片视频上传选择器）"), //聊天控件，（图片视频上传选择器）
    VIEW_SELECT_BUTAI("1", "10", "步态（控件-步态上传选择器）"), //聊天控件，（步态上传选择器）

    VIEW_SELECT_VAS("1", "103", "VAS（控件-疼痛选择器）"), //聊天控件，（疼痛选择器）


    /**
     * A type of -1 marks a contentType that has one kind. Because getViewTypeEnum defaults type to
     * "0", these constants are found only when "-1" is passed explicitly.
     */
    VIEW_PATIENT_EDU("3", "-1", "患教卡片"), //患教卡片
    VIEW_QUESTION_GROUP("4", "-1", "问题组-普通"), //问题组，普通
    /**
     * Shares contentType 4 with the plain question group, and the keys "4--1" and "4-1" keep the
     * two apart.
     */
    VIEW_QUESTION_GROUP_SCALE("4", "1", "问题组-聚合量表"), //问题组，聚合量表

    VIEW_FEEDBACK("5", "-1", "反馈文案"),//反馈文案
    VIEW_PATIENT_WENDA_COMPLETED("7", "-1", "今日问答完成"), //今日问答完成
    VIEW_PATIENT_EVALUATE_REPORT("8", "-1", "评估报告卡片"), //评估报告卡片
    VIEW_QUESTION_ANSWER("6", "-1","反馈建议");



    companion object {

        /**
         * Keyed on contentType + "-" + type, for example "1-7" for VIEW_SELECT_PICTURE. If two
         * constants had the same pair, the later one would overwrite the earlier.
         */
        private val MAP = HashMap<String, ViewTypeEnum>()

        init {
            // Runs once when the companion is initialised, so MAP is full before any lookup.
            for (vte in values()) {
                val key = vte.contentType + "-" + vte.type
                MAP[key] = vte
            }
        }

        /**
         * 按 contentType-type 查找对应的枚举，找不到时返回 null
         */
        fun getViewTypeEnum(contentType: String, type: String = "0"): ViewTypeEnum? {
            // Uses the same join as the init block. No constant has type "0", so a call that
            // passes only contentType returns null.
            val key = contentType + "-" + type
            return MAP[key]
        }
    }

}
