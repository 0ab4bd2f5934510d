/*
 * Adapts a mutable list of TemplateBase items to a RecyclerView, drawing each item with a
 * ContainerBase that ContainerFactory builds inside a vertical LinearLayout row. Every data method
 * changes mDatas and then sends the matching notify call. setDatas and addNewDatas can remove
 * duplicates through repeatListWayThird. Each holder builds its container on the first bind only
 * and calls updateView on every bind after that. The container gets a listener back into the
 * adapter so it can read the list, remove items or record a clicked position, which
 * notifyItemForPosition later uses to refresh just that visible row.
 */
package com.daldaro.modulationsdk.export.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daldaro.commlibrary.CollectionUtils
import com.daldaro.commonadapter.DataIO
import com.daldaro.extlib.utils.ScreenUtils
import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.define.BaseConfig
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.view.base.ContainerBase
import com.daldaro.modulationsdk.view.base.ContainerFactory
import com.daldaro.refreshandload.loadmore.HeaderAndFooterRecyclerViewAdapter
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal

/**
 * TemplateBase列表适配器
 *
 * @param mContext 上下文.
 */
class RecyclerAdapter @JvmOverloads constructor(
    val mContext: Context,
    val recyclerView: RecyclerView? = null
) : RecyclerView.Adapter<RecyclerAdapter.BaseRecyclerViewHolder?>(), DataIO<TemplateBase> {
    /**
     * setDatas stores the caller's list itself rather than a copy, so later changes made here also
     * show up in that list.
     */
    private var mDatas: MutableList<TemplateBase>? = ArrayList()
    /**
     * A value of -1 means no click is waiting. The container listener sets it, and
     * notifyItemForPosition uses it and then resets it.
     */
    private var mClickPosition = -1

    override fun setDatas(datas: MutableList<TemplateBase>?) {
        setDatas(datas, true)
    }

    //把全部datas设置一次
    fun setDatas(datas: MutableList<TemplateBase>?, needFilter: Boolean = true) {
        // Null or empty input is ignored, so this method can never clear the adapter; clean() does
        // that.
        if (datas != null && datas.size > 0) {
            mDatas = datas
            if (needFilter) {
                // De-duplication works in place and hands back the same list, keeping the first of
                // any equal items, so [A, B, A] becomes [A, B].
                mDatas = repeatListWayThird(datas ?: arrayListOf(), false)
            }
            notifyDataSetChanged()
        }
    }

    override fun addNewDatas(datas: MutableList<TemplateBase>?) {
        addNewDatas(datas, true)
    }

    //在列表头部新增数据
    fun addNewDatas(datas: List<TemplateBase>?, needFilter: Boolean = true) {
        if (!datas.isNullOrEmpty()) {
            // The size is taken before the insert so the check below can tell whether
            // de-duplication dropped anything. For example, old [A, B] plus new [B, C] gives [B,
            // C, A, B], then [B, C, A]; 3 is not 4, so the whole list refreshes.
            val oldSize = mDatas?.size ?: 0
            mDatas?.addAll(0, datas)
            if (needFilter) {
                mDatas = repeatListWayThird(mDatas ?: arrayListOf(), false)
            }
            // De-duplication can also drop rows further down, so then the whole list is refreshed.
            if (mDatas!!.size != oldSize + datas.size) notifyDataSetChanged() else notifyItemRangeInserted(
                0,
                if (datas.size > mDatas!!.size) mDatas!!.size else datas.size
            )
        }
    }

    //在列表尾部追加数据
    override fun addMoreDatas(datas: MutableList<TemplateBase>?) {
        // The start index is taken before appending. Unlike the two methods above, appended items
        // are never de-duplicated.
        val index = mDatas!!.size
        if (datas != null && datas.isNotEmpty()) {
            mDatas!!.addAll(mDatas!!.size, datas)
            val size = mDatas!!.size - index
            notifyItemRangeInserted(index, if (size < 0) 0 else size)
        }
    }


    //删除Template
    fun removeItemData(template: TemplateBase?) {
        if (mDatas == null) return
        // Lookup uses equals, so only the first equal item is removed. An absent template leaves
        // the list untouched.
        val indexData = mDatas!!.indexOf(template)
        if (indexData == -1) return
        mDatas?.removeAt(indexData)
        notifyItemRemoved(indexData)
    }

    /**
     * There is no bounds check here, so an invalid position throws from removeAt.
     */
    override fun removeItemData(position: Int) {
        mDatas!!.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun addItemAt(position: Int, item: TemplateBase) {
        // A position equal to the size is accepted and appends. Any other out-of-range position is
        // silently ignored.
        if (position < 0 || position > mDatas!!.size) {
            return
        }
        mDatas!!.add(position, item)
        notifyItemInserted(position)
    }

    override fun addLastItemData(item: TemplateBase) {
        addItemAt(mDatas!!.size, item)
    }

    override fun replaceItem(oldData: TemplateBase, newData: TemplateBase) {
        replaceItemAt(mDatas!!.indexOf(oldData), newData)
    }

    override fun replaceItemAt(position: Int, data: TemplateBase) {
        mDatas!![position] = data
        notifyItemChanged(position)
    }

    /**
     * Clears the list in place, so a list shared through setDatas or getList is emptied too.
     */
    override fun clean() {
        mDatas!!.clear()
        notifyDataSetChanged()
    }

    fun getList(): MutableList<TemplateBase>? {
        return mDatas
    }

    /**
     * Returns null for an empty list or an out-of-range position instead of throwing.
     */
    fun getDataAt(position: Int): TemplateBase? {
        if (!CollectionUtils.isEmpty(mDatas) && position >= 0 && position < mDatas!!.size) {
            return mDatas!![position]
        }
        return null
    }

    override fun contains(data: TemplateBase): Boolean {
        return mDatas!!.contains(data)
    }

    fun addAll(c: Collection<TemplateBase>) {
        if (!CollectionUtils.isEmpty(c)) {
            val index = mDatas!!.size
            mDatas!!.addAll(c)
            notifyItemRangeInserted(index, c.size)
        }
    }

    /**
     * An invalid index or an empty collection makes this do nothing. Like addAll(c), it never
     * de-duplicates.
     */
    fun addAll(index: Int, c: Collection<TemplateBase>) {
        if (index >= 0 && index <= mDatas!!.size && !CollectionUtils.isEmpty(c)) {
            mDatas!!.addAll(index, c)
            notifyItemRangeInserted(index, c.size)
        }
    }

    /**
     * Implemented inside each holder and given to its ContainerBase, so a container can reach the
     * adapter's list and removal methods and report clicks.
     */
    public interface RecyclerAdapterListener {
        fun getDatas(): MutableList<TemplateBase>?
        fun clickContainer(position: Int)

        //移除本控件的某个Template，跟Template的position挂钩
        fun removeData(position: Int)

        //移除本控件的某个Template，跟Template内容挂钩
        fun removeData(template: TemplateBase?)
    }

    inner class BaseRecyclerViewHolder(private val mRoot: ViewGroup) :
        RecyclerView.ViewHolder(mRoot) {
        /**
         * Built once per holder and then kept while RecyclerView reuses the holder for other
         * positions of the same view type.
         */
        private var containerBase: ContainerBase? = null
        fun init(base: TemplateBase?) {
            // Returns at once if the container already exists, so repeated calls never stack a
            // second container into the row.
            if (base == null || containerBase != null) {
                return
            }
            // The container is built from the first template bound. Later binds only pass new data
            // to it, which relies on getItemViewType giving matching items the same type.
            containerBase = ContainerFactory.build(mRoot.context, base)
            //样式展示外壳，BaseConfig.modulationCardStyleShowState为true是显示模板Id等信息
            if (BaseConfig.modulationCardStyleShowState) {
                mRoot.removeAllViews()
                val textView = TextView(mRoot.context)
                // Only a template without a father gets a label as wide as the screen; other
                // labels keep default layout params.
                if (base.father == null) {
                    textView.layoutParams = LinearLayout.LayoutParams(
                        ScreenUtils.getScreenWidth(
                            mRoot.context
                        ), ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                textView.text = base.templateid.toString()
                textView.setBackgroundColor(
                    ContextCompat.getColor(
                        this@RecyclerAdapter.mContext,
                        R.color.color_FFFFFF
                    )
                )
                textView.setTextColor(
                    ContextCompat.getColor(
                        this@RecyclerAdapter.mContext,
                        R.color.color_1A71FF
                    )
                )
                mRoot.addView(textView)
            }
            // The container goes in after the optional label, so in style mode the label sits
            // above the card.
            mRoot.addView(containerBase)
            containerBase?.recyclerAdapterListener = object :
                RecyclerAdapterListener {
                override fun getDatas(): MutableList<TemplateBase>? {
                    return this@RecyclerAdapter.mDatas
                }

                override fun clickContainer(position: Int) {
                    // Only records the position; nothing refreshes until notifyItemForPosition is
                    // called.
                    this@RecyclerAdapter.mClickPosition = position
                }

                override fun removeData(position: Int) {
                    this@RecyclerAdapter.removeItemData(position)
                }

                override fun removeData(template: TemplateBase?) {
                    this@RecyclerAdapter.removeItemData(template)
                }
            }
        }

        val isInit: Boolean
            get() = containerBase != null

        fun updateView(base: TemplateBase, position: Int) {
            // Requires init to have built the container first, which onBindViewHolder makes sure
            // of.
            containerBase!!.updateView(base, position)
        }

        fun updateViewInfo(base: TemplateBase?, position: Int) {
            containerBase?.updateViewInfo(base, position)
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val base: TemplateBase = mDatas!![position]
        if (!holder.isInit) {
            holder.init(base)
        }
        holder.updateView(base, position)
    }

    override fun getItemCount(): Int {
        return if (mDatas == null) 0 else mDatas!!.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val root = LinearLayout(mContext)
        // The vertical orientation is what stacks the template-id label above the container.
        root.orientation = LinearLayout.VERTICAL //一定要放vertical的布局
        return BaseRecyclerViewHolder(root)
    }

    override fun getItemViewType(position: Int): Int {
        // Holders are shared only between positions with the same factory view type, which keeps
        // each holder's single container suitable for what it shows.
        return ContainerFactory.getViewType(mDatas!![position])
    }

    /**
     * When itemCount is 0, every index counts as out of bounds.
     */
    fun isIndexOutOfBounds(index: Int): Boolean {
        return index < 0 || index >= itemCount
    }

    /**
     * Both ends are inclusive. For example, start 2 and end 4 remove three items and notify range
     * (2, 3).
     */
    fun removeRange(start: Int, end: Int) {
        if (isIndexOutOfBounds(start) || isIndexOutOfBounds(end) || start > end) {
            throw IndexOutOfBoundsException("illegal start, end")
        }
        // Removes through the iterator so the list shrinks in place without index shifting during
        // the loop.
        val iterator = mDatas?.iterator()
        var index = 0
        iterator?.let {
            while (it.hasNext()) {
                it.next()
                if (index >= start && index <= end) {
                    it.remove()
                }
                index++
            }
        }
        notifyItemRangeRemoved(start, end - start + 1)
    }

    //set特性去重
    fun repeatListWayThird(list: MutableList<TemplateBase>?, needReverse: Boolean = false): MutableList<TemplateBase> {
        // Null or empty input gives a new empty list, not the argument.
        return if (list.isNullOrEmpty()) {
            arrayListOf()
        } else {
            // Reversing before and after makes the last of any equal items survive. For example,
            // [A, B, A, C] becomes [C, A, B, A], then [C, A, B], then [B, A, C]; without reversing
            // it would be [A, B, C].
            if (needReverse) {
                list.reverse()
            }
            // LinkedHashSet keeps the first insertion order and relies on the equals and hashCode
            // of TemplateBase.
            val set = LinkedHashSet(list)
            list.clear()
            list.addAll(set)
            if (needReverse) {
                list.reverse()
            }
            list
        }
    }

    fun getDatas(): MutableList<TemplateBase>? {
        return mDatas
    }

    fun notifyItemForPosition() {
        //单个Item刷新
        if (mClickPosition != -1) {
            // Only a LinearLayoutManager is handled; with any other manager, the click position is
            // still cleared.
            if (this.recyclerView?.layoutManager is LinearLayoutManager) {
                // Requires recyclerView to be a RecyclerViewFinal whose adapter is a
                // HeaderAndFooterRecyclerViewAdapter. The child index is mClickPosition minus the
                // first visible position plus the header count, so click 10, first visible 8 and
                // one header give child 3.
                val firstVisibleItemPosition =
                    (this.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                //headerRecyclerView的个数
                val headerRecyclerViewCount =
                    ((this.recyclerView as RecyclerViewFinal).adapter as HeaderAndFooterRecyclerViewAdapter).headersCount
                this.recyclerView.let {
                    //减掉firstVisibleItemPosition的位移偏差
                    val child = it.getChildAt(
                        mClickPosition - firstVisibleItemPosition + headerRecyclerViewCount
                    )
                    // A null child means that row is not on screen, so nothing is refreshed.
                    if (child != null) {
                        val viewHolder = it.getChildViewHolder(child)
                        // A partial refresh through updateViewInfo, not a full rebind through
                        // notifyItemChanged.
                        if (viewHolder is BaseRecyclerViewHolder) {
                            //局部刷新
                            viewHolder.updateViewInfo(
                                mDatas?.get(mClickPosition),
                                mClickPosition
                            )
                        }
                    }
                }
            }
            // Reset whether or not a row was refreshed, so each recorded click is used at most
            // once.
            mClickPosition = -1
        }
    }
}
