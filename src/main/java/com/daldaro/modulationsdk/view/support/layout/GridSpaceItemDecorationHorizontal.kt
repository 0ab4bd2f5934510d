package com.daldaro.modulationsdk.view.support.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @function 设置RecyclerView网格布局的行列间隔
 */
class GridSpaceItemDecorationHorizontal(
        private val spanCount: Int, //列数,也就是一行展示几个
        private val rowSpacing: Int,    //每行间隔所占宽,一般与 mColumnSpacing一致
        private val columnSpacing: Int,    //每列间隔所占宽
        private val leftPadding: Int = 30,
        private val rightPadding: Int = 30
) : RecyclerView.ItemDecoration() {

    private val TAG = "GridSpaceItemDecorationHorizontal"


    /**
     * @param outRect   控制间距位置,默认为top,bottom，需要重写
     * @param view      每个item的View
     * @param parent    父容器控件
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view) // item position
        val itemCount = parent.adapter!!.itemCount  //item总数
        // Items fill each column top to bottom first. With spanCount 2, position 5 is row 1,
        // column 2.
        val row: Int = position % spanCount
        val column: Int = position / spanCount

        // This is the column count rounded up. For example, 5 items with spanCount 2 give 3.
        val maxColumn = if (itemCount % spanCount==0) itemCount / spanCount else itemCount/spanCount+1
        // The gap is spread across columns. With columnSpacing 30 and maxColumn 3, column 0 gets
        // left 0, which is replaced by leftPadding, column 1 gets 10 and column 2 gets 20.
        outRect.left =  if (column == 0) leftPadding else (column*columnSpacing)/maxColumn// item left
        // With the same numbers, right is 20, 10 and 0, and the last column's 0 is replaced by rightPadding.
        outRect.right = if (column == maxColumn - 1) rightPadding else columnSpacing - (column+1)*columnSpacing/maxColumn // item right
        // With rowSpacing 20 and spanCount 2, row 0 gets top 0 and bottom 10, and row 1 gets top
        // 10 and bottom 0.
        outRect.top = row * rowSpacing / spanCount // item top
        outRect.bottom = rowSpacing - (row + 1) * rowSpacing / spanCount // item bottom

        val text = "position:$position，row = $row，column = $column" +
                " left,right,top,bottom ->${outRect.left},${outRect.right},${outRect.top},${outRect.bottom}"
    }
}
