package com.daldaro.scanner

/***
 * 添加用户信息
 */
const val FROM_TYPE_KEY="from_type_key"

/**
 * 登录添加用户
 */
const val FROM_LOGIN_ACTIVITY_ADD="from_login_activity_add"

/**
 * 更改个人信息
 */
const val FROM_HOME_ACTIVITY_CHANGE="from_home_activity_change"

/**
 * 主页添加用户
 */
const val FROM_HOME_ACTIVITY_ADD="from_home_activity_add"

/**
 *  登录页面点击编辑
 */
const val FROM_LOGIN_ACTIVITY_CHANGE="from_login_activity_change"
