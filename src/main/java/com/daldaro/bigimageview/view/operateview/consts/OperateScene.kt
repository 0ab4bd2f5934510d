/*
 * Lists the scenes an operate view can be set up for, including a custom one.
 */
package com.daldaro.bigimageview.view.operateview.consts

enum class OperateScene {
    /**
     * 默认场景
     */
    OPERATE_SCENE_DEFAULT,

    /**
     * 病例图片
     */
    OPERATE_SCENE_MAJOR_CASE,

    /**
     * 骨科朋友圈图片
     */
    OPERATE_SCENE_ORTHOPAEDIC_FRIEND_CIRCLE,

    /**
     * 自定义
     */
    OPERATE_SCENE_CUSTOM;
}
