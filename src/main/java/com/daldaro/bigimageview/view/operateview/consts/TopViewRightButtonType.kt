/*
 * Enumerates the kinds of button the top view's right side can take.
 */
package com.daldaro.bigimageview.view.operateview.consts

enum class TopViewRightButtonType {
    NULL,
    DOWNLOAD,
    DELETE,
    MORE;
}
