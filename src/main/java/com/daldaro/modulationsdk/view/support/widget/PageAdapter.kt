/*
 * Builds one ViewPager page per TemplateBase in mData: ContainerFactory creates a view, updateView
 * fills it, and it is added to the pager container and returned as that page's key object.
 * destroyItem later removes that same view. After notifyDataSetChanged, getItemPosition finds each
 * ContainerBase page's template in the current list so the pager can keep it, move it, or rebuild
 * it.
 */
package com.daldaro.modulationsdk.view.support.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.view.base.ContainerBase
import com.daldaro.modulationsdk.view.base.ContainerFactory
import com.daldaro.modulationsdk.view.containers.EmptyContainer

internal class PageAdapter(private val mContext: Context) : PagerAdapter() {

    /*不为空时检测position，每次进行notifyDataSetChanged更新数据源，则自动调用destroyItem进行销毁缓存页*/
    var mData: List<TemplateBase>? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A null list counts as zero pages, so the pager asks for none.
     */
    override fun getCount() = mData?.size ?: 0

    override fun getItemPosition(obj: Any): Int {
        val sourceData = this.mData
        if (sourceData != null && obj is ContainerBase) {
            val index = sourceData.indexOf(obj.getTemplate())
            // For example, a page whose template now sits at index 2 reports 2, while a template
            // gone from the list gives POSITION_NONE, so the pager destroys the page and
            // instantiates a new one.
            return if (index >= 0) index else PagerAdapter.POSITION_NONE
        }
        return super.getItemPosition(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // mData must be non-null here; getCount returns zero for a null list, so the pager only
        // calls this once a list is set.
        val item = mData!![position]
        if (item != null) {
            val pageView = ContainerFactory.build(mContext, item)
            if (pageView != null) {
                pageView.updateView(item)//fill data
                // The view is added only when it has no parent, because a view can be attached to
                // one parent at a time.
                if (pageView.parent == null) {
                    container.addView(pageView)
                    return pageView
                }
            }
        }
        // This fallback is built from the same item whenever no attachable view was produced.
        return EmptyContainer(mContext, item)
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj

}
