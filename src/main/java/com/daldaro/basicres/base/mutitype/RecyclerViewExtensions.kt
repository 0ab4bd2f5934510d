/*
 * Adds a horizontal divider decoration to a RecyclerView and returns the receiver for chaining.
 * Each position's drawable comes from an optional callback, or else from the adapter item's own
 * divider choice.
 */
package com.daldaro.basicres.base.mutitype

import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.daldaro.ptbasicres.mutitype.BaseMultiItemListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

fun <T : RecyclerView, A : BaseMultiItemListAdapter>T.addHorizontalDividerItemDecoration (adapter:A,showLastDivider: Boolean, customDrawable: ((position: Int) -> Drawable?)?):T{

    val builder = HorizontalDividerItemDecoration
        .Builder(context)
        .drawableProvider {
                // The decoration calls this per position, so dividers can differ between rows.
                position, parent -> drawableFor(customDrawable, adapter, position, parent)
        }
    if (showLastDivider)
        builder.showLastDivider()
    addItemDecoration(builder.build())
    return this
}

//计算分割线
private fun drawableFor(
    drawableProvider: ((position: Int) -> Drawable?)?,
    adapter: BaseMultiItemListAdapter,
    position: Int,
    parent: RecyclerView): Drawable {
    // A non-null callback result wins; null falls through to the adapter lookup.
    var size = drawableProvider?.invoke(position)
    if (size == null) {
        //越界
        size = if (adapter.isIndexOutOfBounds(position))
            Divider.NULL
        else{
            (adapter.getDataAt(position)
                ?.getDivider(adapter.context, adapter.getDataAt(position + 1)) as? Divider)
                ?: Divider.NULL
        }.drawable
    }
    return size
}

/**
 * Same lookup, typed to T (reified so `as? T` checks at runtime). The lambda runs when the
 * position is out of bounds, the item is null, or the result is not a T.
 */
inline fun <reified T : Divider> BaseMultiItemListAdapter.dividerAt(position: Int, dividerIfOutOfBounds: () -> T): T =
    if (isIndexOutOfBounds(position))
        dividerIfOutOfBounds()
    else
        getDataAt(position)
            ?.getDivider(context, getDataAt(position + 1)) as? T
            ?: dividerIfOutOfBounds()
