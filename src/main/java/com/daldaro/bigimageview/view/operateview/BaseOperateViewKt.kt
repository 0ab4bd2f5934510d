/*
 * Kotlin DSL for registering the nine extra operate events. The caller configures lambdas on a
 * fresh OperateOtherBaseClickListener, and an adapter implementing OperateOtherClickListener
 * forwards each event to the matching lambda.
 */
package com.daldaro.bigimageview.view.operateview

import android.os.Bundle

import com.daldaro.bigimageview.view.operateview.listeners.OperateOtherBaseClickListener

/**
 * 设置操作View的其他事件监听
 * @param f 配置各事件回调
 * */
fun BaseOperateView.setOperateClickListener(
	f: (OperateOtherBaseClickListener.() -> Unit)
) {
	val operateOtherBaseClickListener = OperateOtherBaseClickListener()
	// Runs the configuration block once on this new instance, before the adapter is installed.
	operateOtherBaseClickListener.f()
	// Replaces any listener previously set on the view.
	setOperateOtherClickListener(object : BaseOperateView.OperateOtherClickListener {
		override fun onEventFirst(bundle: Bundle) {
			// Events whose lambda was left unset are silently ignored.
			operateOtherBaseClickListener.onEventFirst?.invoke(bundle)
		}

		override fun onEventSecond(bundle: Bundle) {
			operateOtherBaseClickListener.onEventSecond?.invoke(bundle)
		}

		override fun onEventThird(bundle: Bundle) {
			operateOtherBaseClickListener.onEventThird?.invoke(bundle)
		}

		override fun onEventFourth(bundle: Bundle) {
			operateOtherBaseClickListener.onEventFourth?.invoke(bundle)
		}

		override fun onEventFifth(bundle: Bundle) {
			operateOtherBaseClickListener.onEventFifth?.invoke(bundle)
		}

		override fun onEventSixth(bundle: Bundle) {
			operateOtherBaseClickListener.onEventSixth?.invoke(bundle)
		}

		override fun onEventSeventh(bundle: Bundle) {
			operateOtherBaseClickListener.onEventSeventh?.invoke(bundle)
		}

		override fun onEventEighth(bundle: Bundle) {
			operateOtherBaseClickListener.onEventEighth?.invoke(bundle)
		}

		override fun onEventNinth(bundle: Bundle) {
			operateOtherBaseClickListener.onEventNinth?.invoke(bundle)
		}

	})
}
