/*
 * Each cell gets left = column*s/n and right = s-(column+1)*s/n, so every cell gives up the same
 * width. With 3 columns and spacing 30, the columns get 0/20, 10/10 and 20/0, and each gap is 30.
 */
package com.daldaro.modulationsdk.view.support.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of a vertical grid: columnSpacing shared out between the columns of a row, rowSpacing
 * above every row but the first.
 */
class GridSpaceItemDecoration(
        private val spanCount: Int, //列数
        private val rowSpacing: Int,    //行间距
        private val columnSpacing: Int    //列间距
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The column assumes every item spans exactly one column.
        val column = position % spanCount
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        outRect.top = if (position >= spanCount) rowSpacing else 0
    }
}
