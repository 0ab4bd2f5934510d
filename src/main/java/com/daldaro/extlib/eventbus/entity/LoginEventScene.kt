/*
 * Scenes that can launch login; desc is a constructor-only label and is not stored.
 */
package com.daldaro.extlib.eventbus.entity

/**
 * 掉起登陆入口的地方定义登陆场景
 **/
enum class LoginEventScene(desc:String) {
    SCENE_H5("H5页面")
}
