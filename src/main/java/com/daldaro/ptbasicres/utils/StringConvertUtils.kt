/*
 * Builds display strings in two ways. The first joins a picked field of each list item with a
 * separator. The second concatenates keyword segments into styled text and colors the segments of
 * type 1. Null items and null text are skipped or treated as empty, and newlines are removed from
 * the styled text.
 */
package com.daldaro.ptbasicres.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.daldaro.basicres.R
import com.daldaro.ptbasicres.entity.HighLightKeyword

object StringConvertUtils {

    /**
     * @param list 数据集合
     * @param cherryPick 获取数据的回调
     * @param symbol 拼接符号
     */
    fun <T> getCombineString(
        list: List<T>?,
        cherryPick: (T) -> String?,
        symbol: String
    ): String {
        var str = ""
        list?.forEachIndexed { index, item ->
            item?.let {
                cherryPick.invoke(it)?.let { it ->
                    if (it.isNotEmpty()) {
                        // Items that are null, or that yield null or empty text, are skipped, and
                        // the separator follows every kept item except the one at the last index.
                        // For example, ["a", null, "c"] with "," gives "a,c".
                        str += "$it${if (index != list.size - 1) symbol else ""}"
                    }
                }
            }
        }
        return str
    }


    /**
     * @param highLights 0：普通文本       1：高亮文本
     */
    fun getSearchKeyHighWord(
        context: Context,
        content: String?,
        highLights: List<HighLightKeyword>?,
        @ColorRes highLightColor: Int = R.color.color_AllinMain
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // With no keywords, the content is returned unstyled with its newlines removed, or as an
        // empty builder when the content is null or empty.
        if (highLights == null || highLights.isEmpty()) {
            //没有高亮关键字
            if (content.isNullOrEmpty()) {
                spannableStringBuilder.append("")
            } else {
                spannableStringBuilder.append(content.replace("\n", ""))
            }
            return spannableStringBuilder
        }
        highLights.forEach {
            // Type 1 segments get a foreground color over their whole length, and any other type
            // is appended as plain text. Null text becomes an empty segment.
            if (1 == it.type) {
                SpannableString(it.text?.replace("\n", "") ?: "").let { span ->
                    span.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, highLightColor)),
                        0,
                        span.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.append(span)
                }
            } else {
                spannableStringBuilder.append(SpannableString(it.text?.replace("\n", "") ?: ""))
            }
        }
        return spannableStringBuilder
    }
}
