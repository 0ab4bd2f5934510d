/*
 * Holds nine optional callbacks for custom events, each taking a Bundle. Each can be set by
 * assigning its property or, inside an OperationDsl block, by calling the function of the same
 * name with a lambda. The DslMarker annotation keeps an inner block from implicitly reaching an
 * outer marked receiver.
 */
package com.daldaro.bigimageview.view.operateview.listeners

import android.os.Bundle

/**
 * Description:其他的点击事件，例如一些自定义事件
 *
 */
@OperationDsl
class OperateOtherBaseClickListener {
    /**
     * Each callback stays null until set, so a caller must invoke it null-safely, for example
     * onEventFirst?.invoke(bundle).
     */
    var onEventFirst: ((bundle:Bundle) -> Unit)? = null
    var onEventSecond: ((bundle:Bundle) -> Unit)? = null
    var onEventThird: ((bundle:Bundle) -> Unit)? = null
    var onEventFourth: ((bundle:Bundle) -> Unit)? = null
    var onEventFifth: ((bundle:Bundle) -> Unit)? = null
    var onEventSixth: ((bundle:Bundle) -> Unit)? = null
    var onEventSeventh: ((bundle:Bundle) -> Unit)? = null
    var onEventEighth: ((bundle:Bundle) -> Unit)? = null
    var onEventNinth: ((bundle:Bundle) -> Unit)? = null


    /**
     * Lets a DSL block write onEventFirst { bundle -> ... }; calling it again replaces the earlier
     * lambda rather than adding a second one.
     */
    fun onEventFirst(bundle: ((bundle:Bundle) -> Unit)) {
        this.onEventFirst = bundle
    }

    fun onEventSecond(bundle: ((bundle:Bundle) -> Unit)) {
        this.onEventSecond = bundle
    }

    fun onEventThird(bundle: ((bundle:Bundle) -> Unit)) {
        this.onEventThird = bundle
    }

    fun onEventFourth(bundle: ((bundle:Bundle) -> Unit)) {
        this.onEventFourth = bundle
    }

    fun onEventFifth(bundle: ((bundle:Bundle) -> Unit)) {
        this.onEventFifth = bundle
    }

    fun onEventSixth(bundle: ((bundle:Bundle) -> Unit)) {
        this.onEventSixth = bundle
    }

    fun onEventSeventh(bundle: ((bundle:Bundle) -> Unit)) {
        this.onEventSeventh = bundle
    }

    fun onEventEighth(bundle: ((bundle:Bundle) -> Unit)) {
        this.onEventEighth = bundle
    }

    fun onEventNinth(bundle: ((bundle:Bundle) -> Unit)) {
        this.onEventNinth = bundle
    }
}
