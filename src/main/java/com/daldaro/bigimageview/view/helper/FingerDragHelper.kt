package com.daldaro.bigimageview.view.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of a video page ("下拉返回": pull down to go back); the video player looks it up by id
 * and sets nothing on it, so it lays out its children as a FrameLayout does.
 */
class FingerDragHelper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
