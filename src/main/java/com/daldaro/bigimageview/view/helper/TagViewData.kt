/*
 * Mutable tag record holding an array of points, a show flag, a type code and a name.
 */
package com.daldaro.bigimageview.view.helper

import android.graphics.PointF

data class TagViewData(
	var tagPoints: Array<PointF>,
	var tagShow: Boolean,
	var tagType: Int,
	var tagName: String
)
