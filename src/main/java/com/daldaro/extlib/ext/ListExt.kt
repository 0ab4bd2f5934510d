/*
 * Null-tolerant helpers for lists and collections, plus shortcuts for setting Android view
 * visibility. The collection helpers run a lambda only in the null-or-empty case or only in the
 * non-empty case. The with* variants delegate to the matching when* helper but return the receiver
 * unchanged, so calls can be chained.
 */
package com.daldaro.extlib.ext

import android.view.View
import android.widget.TextView

import com.daldaro.extlib.utils.StringUtil

/**
 * 当索引越界时返回一个空
 */
fun <E> List<E>?.getOrNull(index: Int): E? {
    if (this == null) return null
    // Bounds check: for a three-element list, index 3 or -1 gives null instead of an
    // IndexOutOfBoundsException.
    return if (index >= 0 && size > index) {
        get(index)
    } else null
}

inline fun <E, T : Collection<E>, R> T?.whenNotNullOrEmpty(func: (receiver: T) -> R): R? {
    // The lambda's value is returned only for a non-empty collection; a null receiver and an empty
    // one both yield null without calling it.
    return if (isNullOrEmpty()) null else {
        func(this)
    }
}

inline fun <E, T : Collection<E>, R> T?.whenNullOrEmpty(func: () -> R): R? {
    return if (isNullOrEmpty()) {
        func()
    } else {
        null
    }
}

inline fun <E, T : Collection<E>> T?.withNotNullOrEmpty(func: (receiver: T) -> Unit): T? {
    // The lambda's result is discarded; only the side effect matters, and the original receiver
    // (possibly null) is returned.
    whenNotNullOrEmpty(func)
    return this
}

inline fun <E, T : Collection<E>> T?.withNullOrEmpty(func: () -> Unit): T? {
    whenNullOrEmpty(func)
    return this
}

/**
 * 根据flag 来确定是VISIBLE 还是GONE
 */
fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

/**
 * 根据String判断tv的GONE显示还是正常显示。如下使用：
 *  bind.tv1.setVisibleOrGoneForText("1234")
 */
fun TextView.setVisibleOrGoneForText(string: String?) {
    //判断text为空，隐藏tv，不为空则显示具体text
    setVisibleOrGone(StringUtil.isNotEmpty(string))
    // The text is assigned even when the view is hidden, so a null or empty string also replaces
    // whatever text was shown before.
    text = string
}


/**
 * 根据flag 来确定是VISIBLE 还是INVISIBLE
 */
fun View.setVisibleOrInVisible(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.INVISIBLE
    }
}

fun Int?.toNullInt(): Int {
    // A null Int becomes 0, whereas toClearString below maps null to an empty string instead.
    return this ?: 0
}

fun Int?.toClearString(): String {
    return if (this == null) {
        ""
    } else {
        "${this}"
    }
}
