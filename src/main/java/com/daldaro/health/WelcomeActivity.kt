package com.daldaro.health

/**
 * Marks an entry that came from an H5 page, as opposed to FROM_START_PAGE for the splash page.
 */
const val FROM_H5 = "Web"  // h5
const val FROM_START_PAGE = "from_start_page"  // 闪屏页


/**
 * h5跳转登录时 传递参数 key
 */
const val H5_FORM_PARAM_KEY = "fromType"

/**
 * Intent extra key carrying one of the from-type values above.
 */
const val APP_FROM_TYPE_KEY = "app_from_type_key"
