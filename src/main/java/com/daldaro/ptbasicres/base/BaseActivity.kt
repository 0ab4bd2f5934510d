/*
 * Gives every screen a shared title bar, a cached wait dialog, page-view tracking properties and a
 * touch-event fan-out. initToolBar must run first, because it finds the title bar and wires its
 * four click callbacks to onClickRightSecondary, onForward, onDoubleClickTitle and onBackward.
 * Until then titleBar stays null and every title setter does nothing. All showWaitDialog overloads
 * funnel into one method that creates the dialog once and reuses it until it is dismissed.
 * dispatchTouchEvent passes each event to the registered MyTouchListeners before normal dispatch.
 */
package com.daldaro.ptbasicres.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import cn.bingoogolapple.titlebar.BGATitleBar

import com.airbnb.lottie.LottieAnimationView
import com.daldaro.base.BaseAppCompatActivity
import com.daldaro.commlibrary.StringUtils
import com.daldaro.extlib.manager.AllinDialogManager
import com.daldaro.extlib.utils.GsonUtil
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.ptbasicres.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import org.json.JSONException
import org.json.JSONObject

/**
 * 封装titlebar等操作
 */
abstract class BaseActivity : BaseAppCompatActivity(), DialogControl, ScreenAutoTracker {
    /**
     * Starts at 1 for subclasses to use; nothing in this class reads or changes it.
     */
    protected var pageIndex = 1

    /**
     * Defaults to 20 for subclasses; nothing in this class reads it.
     */
    protected var pageSize = 20

    /**
     * Set only by initToolBar from R.id.title_bar_new; stays null if the layout has no such view,
     * and the setters below then silently do nothing.
     */
    private var titleBar: BGATitleBar? = null
    /***
     * 是否显示waitDialog，默认显示
     */
    private val isWaitDialogVisible: Boolean = true
    /**
     * The one cached wait dialog: created on the first showWaitDialog, cleared by its dismiss
     * listener or by hideWaitDialog, and replaceable through setWaitDialog.
     */
    private var waitDialog: Dialog? = null
    /**
     * Listeners are kept in registration order; duplicates are allowed and each copy is called
     * once per event.
     */
    private val myTouchListeners = ArrayList<MyTouchListener>()
    /***
     * 是否显示actionbar
     * @return
     */
    override fun hasActionBar(): Boolean {
        // With false, the base class is told this screen has no action bar of its own.
        return false
    }

    /***
     * 监听ActionBar事件
     */
    override fun initToolBar() {
        // The Toolbar becomes the support action bar, but its home icon and title are hidden, so
        // only the title bar view is seen.
        val toolBar = findViewById<Toolbar>(R.id.base_toolbar)
        setSupportActionBar(toolBar)
        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayShowTitleEnabled(false)
            //清除actionbar与Toolbar默认的padding
            toolBar.setContentInsetsAbsolute(0, 0)
        }
        // The cast is to a nullable type, so a layout without R.id.title_bar_new leaves titleBar
        // null instead of throwing.
        titleBar = findViewById<View>(R.id.title_bar_new) as BGATitleBar?
        if (null != titleBar) {
            // Both side buttons pass the title bar itself as the View argument: right maps to
            // onForward and left to onBackward.
            titleBar!!.setDelegate(
                object : BGATitleBar.Delegate {
                    override fun onClickRightSecondaryCtv() {
                        onClickRightSecondary()
                    }

                    override fun onClickRightCtv() {
                        onForward(titleBar)
                    }

                    override fun onDoubleClickTitleBar() {
                        onDoubleClickTitle()
                    }

                    override fun onClickLeftCtv() {
                        onBackward(titleBar)
                    }
                }
            )
        }
    }

    /***
     * 右侧第二个按钮点击事件
     */
    fun onClickRightSecondary() {}

    /***
     * 双击标题
     */
    fun onDoubleClickTitle() {}

    /***
     * ActionBar右侧文本的点击事件
     *
     */
    open fun onForward(v: View?) {}

    /**
     * The left title-bar button ends up here and just triggers the normal back handling.
     */
    fun onBackward(v: View?) {
        onBackPressed()
    }

    /***
     * 父类自动打点，子类也可以自己添加参数
     */
    protected open fun addTrackParams(viewScreenTrackProperties: HashMap<String, Any>) {}

    /**
     * 子类可以返回 url
     */
    override fun getScreenUrl(): String? {
        return null
    }

    /**
     * Lets addTrackParams fill the caller's map in place, then returns that same map, not a copy.
     */
    open fun getTrackParams(viewScreenTrackProperties: HashMap<String, Any>): Map<String, Any> {
        viewScreenTrackProperties.let { addTrackParams(it) }
        return viewScreenTrackProperties
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        // getTrackParams is called twice on the same map: once to test for emptiness and once more
        // for the value. addTrackParams therefore runs twice, and the second run sees the entries
        // left by the first.
        val viewScreenTrackProperties = JSONObject()
        val pageTitleUrl = HashMap<String, Any>()
        getTrackParams(pageTitleUrl).let {
            if (it.isNullOrEmpty()) {
                return null
            }
        }
        // With a subclass that adds "id" -> 5, the result is {"pagelog": <GsonUtil JSON of
        // {id=5}>}. With no entries at all, the method returns null instead.
        viewScreenTrackProperties.put(
            "pagelog",
            GsonUtil.toJSONStr(getTrackParams(pageTitleUrl))
        )
        return viewScreenTrackProperties
    }

    override fun onBeforeSuperOnCreate(bundle: Bundle?) {
        super.onBeforeSuperOnCreate(bundle)
    }

    /***
     * 显示等待对话框，使用默认资源
     */
    override fun showWaitDialog(): Dialog? {
        // The overloads below all default to an empty message, not cancelable, and image id 0,
        // then delegate to the three-argument form.
        return showWaitDialog("")
    }

    override fun showWaitDialog(resid: Int): Dialog? {
        return showWaitDialog(getString(resid))
    }

    override fun showWaitDialog(message: String?): Dialog? {
        return showWaitDialog(message, false, 0)
    }

    fun showWaitDialog(cancelable: Boolean): Dialog? {
        return showWaitDialog("", cancelable, 0)
    }

    override fun showWaitDialog(message: String?, imgResId: Int): Dialog? {
        return showWaitDialog(message, false, imgResId)
    }

    /**
     * The message and cancelable are handed to AllinDialogManager only when the dialog is created.
     * Later calls reuse the cached dialog, so their cancelable value has no effect, while their
     * message is written again each time the dialog is not showing.
     */
    override fun showWaitDialog(message: String?, cancelable: Boolean, imgResId: Int): Dialog? {
        if (isWaitDialogVisible) {
            if (waitDialog == null) {
                waitDialog = AllinDialogManager.getWaitDialog(this, message, cancelable)
                val created = waitDialog
                // The dismiss listener is attached once, when the dialog is created; it drops this
                // dialog from the cache, and dialogCancel does nothing.
                waitDialog!!.setOnDismissListener {
                    if (waitDialog === created) {
                        waitDialog = null
                    }
                    dialogCancel()
                }
            }
            // This null check also covers a getWaitDialog result of null: the method then returns
            // null without showing anything.
            if (null != waitDialog) {
                // If the dialog is already showing, nothing is updated and the same instance is
                // returned, so a second call cannot change the text shown.
                if (!waitDialog!!.isShowing) {
                    // The dialog layout must contain tv_message and animation_view; this also
                    // holds for a dialog supplied through setWaitDialog.
                    val tvMessage = waitDialog!!.findViewById<TextView>(R.id.tv_message)
                    val animation =
                        waitDialog!!.findViewById<LottieAnimationView>(R.id.animation_view)
                    tvMessage.text = message
                    // An empty message leaves tv_message's current visibility as it is, because
                    // nothing here sets it to GONE.
                    if (!message.isNullOrEmpty()) {
                        tvMessage.visibility = View.VISIBLE
                    }
                    // A non-zero image id switches to the wear layout: the plain message and
                    // animation are hidden, and the message goes into tv_wear_message instead.
                    if (imgResId != 0) {
                        val wearMessage =
                            waitDialog!!.findViewById<LinearLayout>(R.id.linear_wear_text)
                        val wearMessageTv =
                            waitDialog!!.findViewById<TextView>(R.id.tv_wear_message)
                        val wearAnimationConnecting =
                            waitDialog!!.findViewById<LottieAnimationView>(R.id.wear_connecting_img)
                        val wearAnimationConnected =
                            waitDialog!!.findViewById<ImageView>(R.id.wear_connected_img)
                        wearAnimationConnected.setImageResource(imgResId)
                        // Only a message containing this reconnecting-device text plays the Lottie
                        // animation; any other message shows the static image set from imgResId.
                        if (message?.contains("正在重连设备") == true) {
                            wearAnimationConnecting.visibility = View.VISIBLE
                            wearAnimationConnecting.playAnimation()
                            wearAnimationConnected.visibility = View.GONE
                        } else {
                            wearAnimationConnecting.visibility = View.GONE
                            wearAnimationConnected.visibility = View.VISIBLE
                        }
                        tvMessage.visibility = View.GONE
                        animation.visibility = View.GONE
                        wearMessage.visibility = View.VISIBLE
                        wearMessageTv.text = message

                    }
                    waitDialog!!.show()
                }
            }
            // Returns the cached dialog whether it was just created or already showing, so callers
            // may hold it across calls.
            return waitDialog
        } else {
            return null
        }
    }

    private fun dialogCancel() {}

    /**
     * Only a showing dialog is dismissed; a cached dialog that is not showing is kept and reused
     * by the next showWaitDialog.
     */
    override fun hideWaitDialog() {
        if (isWaitDialogVisible) {
            if (null != waitDialog) {
                if (waitDialog!!.isShowing) {
                    // Dismissing also runs the dismiss listener, which already clears the cache
                    // for a dialog this class created. If dismiss throws, the exception is printed
                    // and waitDialog stays set.
                    try {
                        waitDialog!!.dismiss()
                        waitDialog = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /***
     *
     * @param title //标题
     */
    fun setActionBarTitle(title: String?) {
        // An empty or null title, as judged by StringUtils.isNotEmpty, falls back to the app_name
        // string.
        var title = title

        if (!StringUtils.isNotEmpty(title)) {
            title = getString(R.string.app_name)
        }
        if (null != titleBar) {
            titleBar!!.setTitleText(title)
        }
    }

    fun setActionBarTitle(title: String?, textSize: Int) {
        var title = title
        if (!StringUtils.isNotEmpty(title)) {
            title = getString(R.string.app_name)
        }
        // A textSize of 0 keeps the current size; any other value goes through
        // TextView.setTextSize(float), which is in sp.
        if (0 != textSize) {
            val titleTv = titleBar?.titleCtv
            titleTv?.setTextSize(textSize.toFloat())
        }
        if (null != titleBar) {
            titleBar!!.setTitleText(title)
        }
    }

    fun setActionBarTitle(title: String?, textSize: Int, style: Int) {
        var title = title
        if (!StringUtils.isNotEmpty(title)) {
            title = getString(R.string.app_name)
        }
        if (0 != textSize) {
            val titleTv = titleBar?.titleCtv
            titleTv?.setTextSize(textSize.toFloat())
        }
        if (null != titleBar) {
            titleBar!!.setTitleText(title)
        }
        if (null != titleBar) {
            val titleTv = titleBar?.titleCtv
            if (null != titleTv) {
                // style is a Typeface style constant such as Typeface.BOLD, turned into the
                // default typeface of that style.
                titleTv.setTypeface(Typeface.defaultFromStyle(style))
            }
        }
    }


    /***
     *
     * @param titleId
     */
    fun setActionBarTitle(titleId: Int) {
        // A titleId of 0 does nothing here, unlike the three-argument overload below, which falls
        // back to app_name.
        if (titleId != 0) {
            setActionBarTitle(getString(titleId))
        }
    }

    fun setActionBarTitle(titleId: Int, textSize: Int, style: Int) {
        // A titleId of 0 shows app_name; textSize 0 keeps the current size.
        var title = getString(R.string.app_name)
        if (titleId != 0) {
            title = getString(titleId)
        }
        if (0 != textSize) {
            val titleTv = titleBar?.titleCtv
            if (null != titleTv) {
                titleTv.textSize = textSize.toFloat()
            }
        }
        if (null != titleBar) {
            titleBar!!.setTitleText(title)
        }
        if (null != titleBar) {
            val titleTv = titleBar?.titleCtv
            if (null != titleTv) {
                titleTv.setTypeface(Typeface.defaultFromStyle(style))
            }
        }
    }

    /**
     * The maximum width goes to the title bar, and end ellipsis makes a longer title end in "…"
     * instead of wrapping or being cut off.
     */
    fun setActionBarTitleWidth(width: Int) {
        if (null != titleBar) {
            titleBar!!.setTitleCtvMaxWidth(width)
        }
        if (null != titleBar) {
            val titleTv = titleBar?.titleCtv
            if (null != titleTv) {
                titleTv.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    /**
     * Only enables or disables the right text; its visibility is left unchanged.
     */
    fun setEnableForForwardView(enable: Boolean) {
        if (null != titleBar) {
            val rightCtv = titleBar!!.rightCtv
            if (null != rightCtv) {
                rightCtv.isEnabled = enable
            }
        }
    }

    /**
     * 如果需要自定文字颜色，就传入颜色，如果不需要自定义就传0
     *
     * @param textResId
     * @param resId
     * @param showRightView
     */
    fun showForwardView(textResId: Int, resId: Int, showRightView: Boolean) {
        // resId is a color resource id, read with ResourcesCompat.getColor; 0 keeps the current
        // color. The color is applied even when showRightView is false.
        if (0 != resId) {
            //设置文字的颜色
            if (null != titleBar) {
                val rightCtv = titleBar!!.rightCtv
                rightCtv?.setTextColor(ResourcesCompat.getColor(resources, resId, null))
            }
        }
        if (showRightView) {
            if (titleBar?.rightCtv?.visibility != View.VISIBLE) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.visibility = View.VISIBLE
            }
            if (0 != textResId) {
                if (null != titleBar) {
                    titleBar?.setRightText(textResId)
                }
            }
        } else {
            // Hiding uses INVISIBLE, so the right text keeps its space in the title bar layout; a
            // view already GONE stays GONE.
            if (titleBar?.rightCtv?.visibility == View.VISIBLE) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Here the third Int is a text size in sp, while in the String overload with four arguments it
     * is a typeface style.
     */
    fun showForwardView(textResId: Int, resId: Int, textSize: Int, showRightView: Boolean) {
        if (0 != resId) {
            //设置文字的颜色
            if (null != titleBar) {
                val rightCtv = titleBar!!.rightCtv
                rightCtv?.setTextColor(ResourcesCompat.getColor(titleBar!!.resources, resId, null))
            }
        }
        if (showRightView) {
            if (titleBar?.rightCtv?.visibility != View.VISIBLE) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.visibility = View.VISIBLE
            }
            if (0 != textResId) {
                if (null != titleBar) {
                    titleBar?.setRightText(textResId)
                }
            }
            if (0 != textSize) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.setTextSize(textSize.toFloat())
            }
        } else {
            if (titleBar?.rightCtv?.visibility == View.VISIBLE) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The text, null included, is passed to setRightText as is; these String overloads do nothing
     * at all while titleBar is null.
     */
    fun showForwardView(text: String?, resId: Int, showRightView: Boolean) {
        if (null != titleBar) {
            if (0 != resId) {
                //设置文字的颜色
                if (null != titleBar) {
                    val rightCtv = titleBar!!.rightCtv
                    rightCtv?.setTextColor(ResourcesCompat.getColor(resources, resId, null))
                }
            }
            if (showRightView) {
                if (titleBar?.rightCtv?.visibility != View.VISIBLE) {
                    val rightCTV = titleBar?.rightCtv
                    rightCTV?.visibility = View.VISIBLE
                }
                if (null != titleBar) {
                    titleBar?.setRightText(text)
                }
            } else {
                if (titleBar?.rightCtv?.visibility == View.VISIBLE) {
                    val rightCTV = titleBar?.rightCtv
                    rightCTV?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The style is applied whether the right text is being shown or hidden.
     */
    fun showForwardView(text: String?, resId: Int, style: Int, showRightView: Boolean) {
        if (null != titleBar) {
            if (0 != resId) {
                //设置文字的颜色
                if (null != titleBar) {
                    val rightCtv = titleBar!!.rightCtv
                    rightCtv?.setTextColor(ResourcesCompat.getColor(resources, resId, null))
                }
            }
            if (showRightView) {
                if (titleBar?.rightCtv?.visibility != View.VISIBLE) {
                    val rightCTV = titleBar?.rightCtv
                    rightCTV?.visibility = View.VISIBLE
                }
                if (null != titleBar) {
                    titleBar?.setRightText(text)
                }
            } else {
                if (titleBar?.rightCtv?.visibility == View.VISIBLE) {
                    val rightCTV = titleBar?.rightCtv
                    rightCTV?.visibility = View.INVISIBLE
                }
            }
            if (null != titleBar) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.typeface = Typeface.defaultFromStyle(style)
            }
        }
    }

    /**
     * The text size is applied only when showing; the style is applied in both cases.
     */
    fun showForwardView(text: String?, resId: Int, style: Int, textSize: Int, showRightView: Boolean) {
        if (null != titleBar) {
            if (0 != resId) {
                //设置文字的颜色
                if (null != titleBar) {
                    val rightCtv = titleBar!!.rightCtv
                    rightCtv?.setTextColor(ResourcesCompat.getColor(resources, resId, null))
                }
            }
            if (showRightView) {
                if (titleBar?.rightCtv?.visibility != View.VISIBLE) {
                    val rightCTV = titleBar?.rightCtv
                    rightCTV?.visibility = View.VISIBLE
                }
                if (0 != textSize) {
                    val rightCTV = titleBar?.rightCtv
                    rightCTV?.setTextSize(textSize.toFloat())
                }
                if (null != titleBar) {
                    titleBar?.setRightText(text)
                }
            } else {
                if (titleBar?.rightCtv?.visibility == View.VISIBLE) {
                    val rightCTV = titleBar?.rightCtv
                    rightCTV?.visibility = View.INVISIBLE
                }
            }
            if (null != titleBar) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.typeface = Typeface.defaultFromStyle(style)
            }
        }
    }

    /**
     * Unlike showForwardView, an empty or null text leaves the previous right text in place
     * instead of setting it.
     */
    fun showForwardView2(text: String?, resId: Int, textSize: Int, showRightView: Boolean) {

        if (0 != resId) {
            //设置文字的颜色
            if (null != titleBar) {
                val rightCtv = titleBar!!.rightCtv
                rightCtv?.setTextColor(ResourcesCompat.getColor(titleBar!!.resources, resId, null))
            }
        }
        if (showRightView) {
            if (titleBar?.rightCtv?.visibility != View.VISIBLE) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.visibility = View.VISIBLE
            }
            if (!text.isNullOrEmpty()) {
                if (null != titleBar) {
                    titleBar?.setRightText(text)
                }
            }
            if (0 != textSize) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.setTextSize(textSize.toFloat())
            }
        } else {
            if (titleBar?.rightCtv?.visibility == View.VISIBLE) {
                val rightCTV = titleBar?.rightCtv
                rightCTV?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 给TitleBar设置右侧图标
     *
     * @param drawablesId
     */
    protected fun showRightIcon(drawablesId: Int) {
        if (drawablesId != 0) {
            // The returned drawable is unused; only setRightDrawable() applies drawablesId.
            AppCompatResources.getDrawable(this, drawablesId)
            if (null != titleBar) {
                titleBar!!.setRightDrawable(drawablesId)
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setRightDrawable(null)
            }
        }
    }

    /**
     * 给TitleBar设置右侧图标，文字
     *
     * @param drawablesId
     * @param text
     */
    protected fun showRightIconText(drawablesId: Int, text: String?) {
        // An id of 0 removes the right icon, and empty text clears the right text to "", so each
        // call fully replaces both.
        if (drawablesId != 0) {
            if (null != titleBar) {
                titleBar!!.setRightDrawable(drawablesId)
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setRightDrawable(null)
            }
        }
        if (StringUtils.isNotEmpty(text)) {
            if (null != titleBar) {
                titleBar!!.setRightText(text)
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setRightText("")
            }
        }
    }

    /**
     * 给TitleBar设置左侧图标，文字
     *
     * @param drawablesId
     * @param text
     */
    protected fun showLeftIconText(drawablesId: Int, text: String?) {
        // Same rules as showRightIconText, applied to the left icon and left text.
        if (drawablesId != 0) {
            if (null != titleBar) {
                titleBar!!.setLeftDrawable(drawablesId)
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setLeftDrawable(null)
            }
        }
        if (StringUtils.isNotEmpty(text)) {
            if (null != titleBar) {
                titleBar!!.setLeftText(text)
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setLeftText("")
            }
        }
    }

    /**
     * 给TitleBar设置左侧文字, 以及控制颜色
     *
     * @param drawablesId
     * @param text
     * @param textSize
     * @param resId
     */
    protected fun showLeftIconTextColor(drawablesId: Int, text: String?, textSize: Int, resId: Int) {
        // The color, text and size are applied only when text is not empty, and resId must then be
        // a valid color resource because getColor is called unconditionally. Empty text only
        // clears the left text, leaving the color and size as they were.
        if (drawablesId != 0) {
            if (null != titleBar) {
                titleBar!!.setLeftDrawable(drawablesId)
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setLeftDrawable(null)
            }
        }
        if (StringUtils.isNotEmpty(text)) {
            if (null != titleBar) {
                val leftCtv = titleBar!!.leftCtv
                leftCtv?.setTextColor(ResourcesCompat.getColor(resources, resId, null))
            }
            if (null != titleBar) {
                titleBar!!.setLeftText(text)
            }
            if (null != titleBar) {
                val leftCtv = titleBar!!.leftCtv
                leftCtv?.textSize = textSize.toFloat()
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setLeftText("")
            }
        }
    }

    /**
     * 给TitleBar设置左侧文字, 以及控制颜色
     *
     * @param drawablesId
     * @param text
     * @param resId
     */
    protected fun showLeftIconTextColor(drawablesId: Int, text: String?, resId: Int) {
        // Same as the four-argument form, but the left text size is left unchanged.
        if (drawablesId != 0) {
            if (null != titleBar) {
                titleBar!!.setLeftDrawable(drawablesId)
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setLeftDrawable(null)
            }
        }
        if (StringUtils.isNotEmpty(text)) {
            if (null != titleBar) {
                val leftCtv = titleBar!!.leftCtv
                leftCtv?.setTextColor(ResourcesCompat.getColor(resources, resId, null))
            }
            if (null != titleBar) {
                titleBar!!.setLeftText(text)
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setLeftText("")
            }
        }
    }

    /**
     * The icon is put directly on the right text view as its left compound drawable, so it appears
     * before the text rather than through setRightDrawable.
     */
    protected fun showRightIconAndText(drawablesId: Int, text: String?) {
        if (drawablesId != 0) {
            val rightCtv = titleBar?.rightCtv
            val drawable = AppCompatResources.getDrawable(this, drawablesId)
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's intrinsic size; the padding between icon and text is 10 pixels.
            drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            rightCtv?.compoundDrawablePadding = 10
            rightCtv?.setCompoundDrawables(drawable, null, null, null)
        } else {
            if (null != titleBar) {
                titleBar!!.setRightDrawable(null)
            }
        }
        if (StringUtils.isNotEmpty(text)) {
            if (null != titleBar) {
                titleBar!!.setRightText(text)
            }
        } else {
            if (null != titleBar) {
                titleBar!!.setRightText("")
            }
        }
    }

    /**
     * 设置右侧图标 与 右侧二级文字
     */
    fun showRightIconAndSecondText(text: String?, primeDrawableIds: Int) {
        // The icon goes to the primary right slot and the text to the secondary right slot; empty
        // text clears the secondary slot to "".
        if (null != titleBar) {
            // 350 is passed unchanged to setRightSecondaryCtvMaxWidth() on every call, before the icon and secondary text are
            // set.
            titleBar?.setRightSecondaryCtvMaxWidth(350)
        }
        if (primeDrawableIds != 0) {
            if (null != titleBar) {
                titleBar?.setRightDrawable(primeDrawableIds)
            }
        } else {
            if (null != titleBar) {
                titleBar?.setRightDrawable(null)
            }
        }
        if (StringUtils.isNotEmpty(text)) {
            if (null != titleBar) {
                titleBar?.setRightSecondaryText(text)
            }
        } else {
            if (null != titleBar) {
                titleBar?.setRightSecondaryText("")
            }
        }
    }

    /**
     * After the base handling, the root of the inflated layout is marked fitsSystemWindows, so it
     * receives the system bar insets as padding. The content frame clips its children to that
     * padding.
     */
    override fun setFitsSystemWindowsUI() {
        super.setFitsSystemWindowsUI()
        val feedContent = findViewById<View>(android.R.id.content) as ViewGroup
        // The first child of android.R.id.content is the view set by setContentView; if none is
        // set yet, nothing changes.
        val rootView = feedContent.getChildAt(0)
        if (null != rootView) {
            rootView.fitsSystemWindows = true
            feedContent.clipToPadding = true
        }
    }

    /**
     * The Boolean returned by onTouchEvent is ignored by dispatchTouchEvent, so a listener cannot
     * consume an event.
     */
    interface MyTouchListener {
        fun onTouchEvent(event: MotionEvent): Boolean
    }

    /**
     * Every event reaches all listeners before the normal view dispatch, whatever any listener
     * returns.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        for (listener in myTouchListeners) {
            listener.onTouchEvent(event)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The status bar is white on both branches; when
     * JaegerStatusBarUtil.sysLightOrDarkModeEnable() is true, light mode is set first and setColor
     * gets a third argument of 0.
     */
    override fun setStatusBarColor() {
        if (JaegerStatusBarUtil.sysLightOrDarkModeEnable()) {
            JaegerStatusBarUtil.setLightMode(this)
            JaegerStatusBarUtil.setColor(this, Color.WHITE, 0)
        } else {
            JaegerStatusBarUtil.setColor(this, Color.WHITE)
        }
    }

    /**
     * The listener stays registered until unRegisterMyTouchListener is called with it; adding it
     * twice makes it run twice per event.
     */
    fun registerMyTouchListener(listener: MyTouchListener) {
        myTouchListeners.add(listener)
    }

    /**
     * Removes only the first matching entry; a null or unknown listener leaves the list unchanged.
     */
    fun unRegisterMyTouchListener(listener: MyTouchListener?) {
        myTouchListeners.remove(listener)
    }


    /**
     * Returns null before initToolBar has run, or when the layout has no title_bar_new.
     */
    fun getTitleBar(): BGATitleBar? {
        return titleBar
    }

    fun getTitleBarRightBtn(): TextView? {
        return titleBar?.rightCtv
    }

    /**
     * 确认waitDialog是否显示
     */
    protected fun isWaitDialogVisible(): Boolean {
        return isWaitDialogVisible
    }

    protected fun getWaitDialog(): Dialog? {
        return waitDialog
    }

    /**
     * A dialog set here gets no dismiss listener from this class, so dismissing it elsewhere does
     * not clear the cache; showWaitDialog will reuse it and look up its tv_message and
     * animation_view.
     */
    protected fun setWaitDialog(waitDialog: Dialog?) {
        this.waitDialog = waitDialog
    }

    /**
     * Only toggles between GONE and VISIBLE: a left view that is INVISIBLE is not made visible by
     * true, and false does not change it either.
     */
    protected fun isShowBack(isShow: Boolean) {
        if(isShow){
            if(titleBar?.leftCtv?.visibility == View.GONE){
                var leftCtv = titleBar?.leftCtv
                if(leftCtv != null){
                    leftCtv.visibility = View.VISIBLE
                }
            }
        }else{
            if(titleBar?.leftCtv?.visibility == View.VISIBLE){
                var leftCtv = titleBar?.leftCtv
                if(leftCtv != null){
                    leftCtv.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        private const val TAG = "BaseActivity"

        /**
         * This runs once, when the class is first initialized, before any subclass screen is
         * created, and lets AppCompat inflate vector drawables from resources in places such as
         * compound drawables.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

}
