/*
 * Base FrameLayout for a media previewer's overlay controls: the close button, the right-hand
 * action button, a title and an indicator. Subclasses fill the view fields in initView and
 * override the no-op hooks, while the base wires up clicks, icons taken from ImagePreview
 * settings, and visibility. updateItem records the current page index, and the delete, save and
 * right-button callbacks read it when they fire. The media list is a single shared mutable
 * instance that setMediaInfoList refills in place.
 */
package com.daldaro.bigimageview.view.operateview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.appcompat.content.res.AppCompatResources

import com.daldaro.bigimageview.ImagePreview
import com.daldaro.bigimageview.bean.MediaInfo
import com.daldaro.bigimageview.view.operateview.consts.TopViewRightButtonType

import java.lang.ref.WeakReference

/**
 * @description: 各种操作View的基类：比如关闭、右边操作、指示器
 */
abstract class BaseOperateView(
	contex: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int,
	protected val mMediaInfoList: MutableList<MediaInfo>,
	protected var mAttrValues: MutableList<Bundle>?
) : FrameLayout(contex, attrs, defStyleAttr) {
	protected var tvMiddleTitle: TextView? = null
	protected var tvClose: TextView? = null
	protected var tvRight: TextView? = null
	protected var rlTopView: RelativeLayout? = null
	protected var mOperateOtherClickListener: OperateOtherClickListener? = null

	/**
	 * Secondary constructors start with an empty media list and no attribute bundles.
	 */
	constructor(context: Context) : this(
		context,
		null,
		0,
		mutableListOf<MediaInfo>(),
		null
	)

	constructor(context: Context, set: AttributeSet?) : this(
		context,
		set,
		0,
		mutableListOf<MediaInfo>(),
		null
	)

	constructor(context: Context, set: AttributeSet?, i: Int) : this(
		context,
		set,
		i,
		mutableListOf<MediaInfo>(),
		null
	)

	constructor(context: Context, set: AttributeSet?, i: Int, mediaInfoList: MutableList<MediaInfo>)
			: this(context, set, i, mediaInfoList, null)

	/**
	 * Runs before the property initializers declared below it, so any values initView sets for
	 * mContextReference, mRightButtonType, the two listeners or position are reset afterwards.
	 * Subclass properties are also not yet initialized at this point.
	 */
	init {
		initView()
	}

	protected lateinit var mContext: Context
	private var mContextReference: WeakReference<Context>? = null

	protected var mRightButtonType: TopViewRightButtonType? = null

	/**
	 * 内部删除图片监听
	 * */
	var mDeletePreviewOperateListener: ((position: Int) -> Unit)? = null

	/**
	 * 内部保存图片监听
	 * */
	var mSaveOperateListener: ((position: Int) -> Unit)? = null

	/**
	 * 删除图片相关的操作监听
	 * */
	protected fun deleteOperate() {
		// Uses the index last stored by updateItem, or 0 if updateItem was never called.
		mDeletePreviewOperateListener?.invoke(position)
	}

	/**
	 * 保存图片相关的操作监听
	 * */
	protected fun saveOperate() {
		mSaveOperateListener?.invoke(position)
	}

	protected var position = 0

	/**
	 * Overrides must call super, otherwise position stays stale and delete, save and right-click
	 * report the wrong page.
	 */
	@CallSuper
	open fun updateItem(position: Int) {
		this.position = position
	}

	internal fun setMediaInfoList(
		mediaInfoList: List<MediaInfo>?,
		attrValues: MutableList<Bundle>? = null
	) {
		// Mutates the list instance in place, so existing references to mMediaInfoList stay valid;
		// a null or empty argument leaves it empty.
		this.mMediaInfoList.clear()
		mediaInfoList?.let {
			if (it.isNotEmpty()) this.mMediaInfoList.addAll(it)
		}
		// Clears the old attribute list object itself before swapping in the new reference, so any
		// other holder of that old list sees it emptied.
		this.mAttrValues?.clear()
		this.mAttrValues = attrValues
	}

	/**
	 * 关闭点击监听
	 * @param onClickCloseCallback 关闭点击回调
	 */
	internal fun setOnCloseClickListener(onClickCloseCallback: (() -> Unit)?) {
		// tvClose must be assigned, normally in initView, before this is called, or the !! throws.
		tvClose!!.setOnClickListener {
			onClickCloseCallback?.invoke()
		}
	}

	/**
	 * 更多点击监听
	 * @param onClickRightListener 更多点击回调，中间为当前预览图片索引值
	 */
	internal fun setOnRightClickListener(onClickRightListener: ((position: Int) -> Unit)?) {
		tvRight!!.setOnClickListener {
			// position is read when the click happens, not when the listener is set, so it follows
			// later updateItem calls.
			onClickRightListener?.invoke(position)
		}
	}

	/**
	 * 设置更多事件监听
	 * */
	internal fun setOperateOtherClickListener(mOperateOtherClickListener: OperateOtherClickListener?) {
		this.mOperateOtherClickListener = mOperateOtherClickListener
	}


	/** 是否显示关闭按钮 */
	internal fun showCloseButton(show: Boolean) {
		if (show) {
			// A resource id of 0 keeps whatever start drawable the close view already has.
			if (ImagePreview.instance.closeIconResId != 0) {
				val closeIcon = AppCompatResources.getDrawable(
					context,
					ImagePreview.instance.closeIconResId
				)
				tvClose?.setCompoundDrawablesRelativeWithIntrinsicBounds(closeIcon, null, null, null)
			}
			tvClose!!.visibility = View.VISIBLE
		} else {
			tvClose!!.visibility = View.GONE
		}
	}

	/**
	 * 是否显示指示器
	 * @param isShow 是否显示
	 * */
	internal fun showIndicator(isShow: Boolean) {
		showIndicatorImpl(isShow)
	}

	/** 是否显示右按钮 */
	internal fun showRightButton(show: Boolean) {
		// Re-read from ImagePreview on every call, even when the button is being hidden.
		mRightButtonType = ImagePreview.instance.getTopViewRightButtonType()
		if (show) {
			tvRight!!.visibility = View.VISIBLE
			val rightIcon = when (mRightButtonType) {
				TopViewRightButtonType.DELETE -> AppCompatResources.getDrawable(
					context,
					ImagePreview.instance.deleteIconResId
				)
				TopViewRightButtonType.DOWNLOAD -> AppCompatResources.getDrawable(
					context,
					ImagePreview.instance.downloadIconResId
				)
				TopViewRightButtonType.MORE -> AppCompatResources.getDrawable(
					context,
					ImagePreview.instance.moreIconResId
				)
				else -> null
			}
			// For a null or unmatched type, rightIcon is null and the current drawable is kept.
			rightIcon?.let {
				tvRight!!.setCompoundDrawablesWithIntrinsicBounds(rightIcon, null, null, null)
			}

		} else {
			tvRight!!.visibility = View.GONE
		}
	}

	/**
	 * 初始化布局
	 * */
	@CallSuper
	protected open fun initView() {
	}

	/**
	 * 更新Context
	 * */
	internal fun updateContext(context: Context) {
		mContextReference = WeakReference(context)
		val currentContext = mContextReference!!.get()
		if (currentContext == null) {
			ImagePreview.instance.dismiss()
		}
		// mContext is lateinit, so reading it before the first updateContext call throws.
		mContext = currentContext!!
	}

	/**
	 * 显示指示器实现类方法
	 * */
	open fun showIndicatorImpl(isShow: Boolean) {}
	/**
	 * 更新指示器实现类方法
	 * @param indicatorStr 指示器字符串
	 * */
	open fun updateIndicator(indicatorStr: String?) {}
	open fun showDownloadProcess(percent: Int) {}
	open fun hiddenDownloadProcess() {}
	open fun loadPicSuccessListener(visible: Boolean) {}
	open fun onLongClick(view: View, position: Int) {}
	open fun operateMore(position: Int) {}

	/**
	 * Nine generic event slots, each carrying its data in a Bundle.
	 */
	interface OperateOtherClickListener {
		fun onEventFirst(bundle: Bundle)
		fun onEventSecond(bundle: Bundle)
		fun onEventThird(bundle: Bundle)
		fun onEventFourth(bundle: Bundle)
		fun onEventFifth(bundle: Bundle)
		fun onEventSixth(bundle: Bundle)
		fun onEventSeventh(bundle: Bundle)
		fun onEventEighth(bundle: Bundle)
		fun onEventNinth(bundle: Bundle)
	}


}
