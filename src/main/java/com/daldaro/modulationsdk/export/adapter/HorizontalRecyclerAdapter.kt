/*
 * Shows a mutable list of TemplateBase items in a horizontal RecyclerView, building one
 * ContainerBase per view holder through ContainerFactory and giving it dp margins that depend on
 * its position. Data comes in through setDatas, addNewDatas, addMoreDatas and the single-item
 * methods. The three bulk methods pass the list through repeatListWayThird, which drops duplicates
 * and keeps first occurrences, before sending the matching notify call. onCreateViewHolder makes
 * an empty LinearLayout, and onBindViewHolder builds the container once per holder through init,
 * then calls updateView on every bind. Containers read and edit mDatas through a
 * RecyclerAdapterListener, and each click is stored in mClickPosition before it is passed to
 * onItemClickListener.
 */
package com.daldaro.modulationsdk.export.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.commlibrary.CollectionUtils
import com.daldaro.commonadapter.DataIO
import com.daldaro.modulationsdk.R
import com.daldaro.modulationsdk.define.BaseConfig
import com.daldaro.modulationsdk.model.base.TemplateBase
import com.daldaro.modulationsdk.view.base.ContainerBase
import com.daldaro.modulationsdk.view.base.ContainerFactory
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 横向滑动卡片的外部数据适配器
 *
 */
class HorizontalRecyclerAdapter(val mContext: Context) :
    RecyclerView.Adapter<HorizontalRecyclerAdapter.BaseRecyclerViewHolder>(), DataIO<Any?> {
    /**
     * Backing list, shared with every container through the listener set up in init; most mutators
     * dereference it with !!, so it has to stay non-null.
     */
    var mDatas: MutableList<TemplateBase>? = ArrayList()

    var onItemClickListener: OnHorizontalRVItemClickListener? = null

    /**
     * 记录当前点击的Item pos
     */
    var mClickPosition: Int = -1

    /**
     * 用于设置横向模块的显示样式
     * 1-表示单卡
     */
    private var mSpanCount: Int = 1

    /** 首个item布局的marginStart值  */
    private var mMarginFirst: Int = 16

    /** 最后一个位置的margin值  */
    private var mMarginLast: Int = 16

    /** 非首个item的MarginStart  */
    var mMarginStart: Int = 0

    /** 非最后一个item的mMarginEnd  */
    var mMarginEnd: Int = 0

    /**
     * Only the value 1 makes updateView set margins; with any other count the container's layout
     * params are left as they are.
     */
    fun setSpanCount(spanCount: Int) {
        mSpanCount = spanCount
    }

    /**
     * 去除重复的模块，保持原有顺序
     *
     * @param list
     * @return
     */
    fun repeatListWayThird(list: MutableList<TemplateBase>?): MutableList<TemplateBase> {
        // A null or empty input gives a new empty list, so in that case the caller's reference is
        // not reused.
        if (list.isNullOrEmpty()) {
            return ArrayList()
        }
        // LinkedHashSet keeps first occurrences in insertion order, using TemplateBase equality,
        // so [A, B, A, C] becomes [A, B, C]; the input list is cleared and refilled, so the same
        // instance is returned.
        val set = LinkedHashSet<TemplateBase>(list)
        list.clear()
        list.addAll(set)
        return list
    }

    override fun setDatas(datas: MutableList<*>?) {
        if (datas != null && datas.size > 0) {
            // The caller's list becomes the backing list and is deduplicated in place; null or
            // empty input leaves the current data as it is.
            mDatas = datas as MutableList<TemplateBase>
            mDatas = repeatListWayThird(mDatas ?: ArrayList())
            notifyDataSetChanged()
        }
    }

    /**
     * With needFilter false, duplicates are kept exactly as given.
     */
    fun setDatas(datas: MutableList<TemplateBase>?, needFilter: Boolean = true) {
        if (datas != null && datas.size > 0) {
            mDatas = datas
            if (needFilter) {
                mDatas = repeatListWayThird(mDatas ?: ArrayList())
            }
            notifyDataSetChanged()
        }
    }

    override fun addItemAt(index: Int, item: Any?) {
        addItemAt(index, item as TemplateBase)
    }

    fun addItemAt(position: Int, item: TemplateBase) {
        // A position equal to size appends; positions out of range are ignored without any notify
        // call.
        if (position >= 0 && position <= mDatas!!.size) {
            mDatas!!.add(position, item)
            notifyItemInserted(position)
        }
    }

    /**
     * 替换指定的数据
     *
     */
    override fun replaceItem(oldItem: Any?, newItem: Any?) {
        replaceItem(oldItem as TemplateBase, newItem as TemplateBase)
    }

    /**
     * 替换指定的数据
     *
     * @param oldData
     */
    fun replaceItem(oldData: TemplateBase, newData: TemplateBase) {
        // Matches by equals, and only the first equal item is replaced.
        val index = mDatas!!.indexOf(oldData)
        replaceItemAt(index, newData)
    }

    override fun replaceItemAt(index: Int, item: Any?) {
        replaceItemAt(index, item as TemplateBase)
    }

    /**
     * 替换指定索引的数据
     *
     */
    fun replaceItemAt(position: Int, data: TemplateBase) {
        // The position must lie in 0 until size, otherwise the list's set call throws.
        mDatas!![position] = data
        notifyItemChanged(position)
    }

    val list: MutableList<TemplateBase>?
        /**
         * 获取所有数据
         *
         */
        get() = mDatas

    fun getDatas(): MutableList<TemplateBase>? {
        return mDatas
    }

    override fun contains(`object`: Any?): Boolean {
        return contains(`object` as TemplateBase)
    }

    operator fun contains(data: TemplateBase): Boolean {
        return mDatas!!.contains(data)
    }

    /**
     * 添加新数据
     *
     */
    override fun addNewDatas(newDatas: MutableList<*>?) {
        if (newDatas != null && newDatas.size > 0) {
            // New items go to the front, then duplicates are removed; if some were dropped, the
            // whole list is refreshed instead of a range insert.
            val oldSize: Int = mDatas!!.size
            mDatas!!.addAll(0, newDatas as MutableList<TemplateBase>)
            mDatas = repeatListWayThird(mDatas ?: ArrayList())
            // New items come first, so an old item equal to a new one is the copy that gets
            // removed. Example: with 3 old items and 2 distinct new ones the size is 5, and 5 - 3
            // == 2 gives a range insert; if one new item equals an old one the size is 4, so the
            // whole list is refreshed.
            if (mDatas!!.size - oldSize == newDatas.size) {
                notifyItemRangeInserted(0, newDatas.size)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Also reached from a container through the listener's removeData(index).
     */
    override fun removeItemData(position: Int) {
        mDatas!!.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * 添加到最后的位置
     *
     * @param data
     */
    override fun addLastItemData(data: Any?) {
        addLastItemData(data as TemplateBase)
    }

    fun addLastItemData(item: TemplateBase) {
        // Appending at the current size always passes addItemAt's bounds check.
        val index: Int = mDatas!!.size
        addItemAt(index, item)
    }

    /**
     * 获取指定索引的数据
     *
     * @param index
     * @return
     */
    fun getDataAt(index: Int): TemplateBase? {
        // Returns null instead of throwing when the data is empty or the index is outside 0 until
        // size.
        if (CollectionUtils.isEmpty(mDatas) || index < 0 || index >= mDatas!!.size) {
            return null
        }
        return mDatas!![index]
    }

    /**
     * 添加数据
     *
     * @param data
     */
    override fun addMoreDatas(data: MutableList<*>?) {
        val startPos: Int = mDatas!!.size
        if (data != null) {
            if (data.isNotEmpty()) {
                // Appends after the current end; duplicates of existing items are removed
                // afterwards, keeping the earlier copy, so the notified range covers only what was
                // really added.
                mDatas!!.addAll(mDatas!!.size, data as MutableList<TemplateBase>)
                mDatas = repeatListWayThird(mDatas ?: ArrayList())
                // Example: with 4 items, adding [B, E] where B already exists gives 6 items and
                // then 5 after deduplication, so the notify call covers start 4 and count 1.
                notifyItemRangeInserted(startPos, mDatas!!.size - startPos)
            }
        }
    }

    /**
     * 添加集合
     *
     * @param c
     */
    fun addAll(c: Collection<TemplateBase>) {
        // No deduplication happens here, so the notified count is exactly c.size.
        if (!CollectionUtils.isEmpty(c)) {
            val size = mDatas!!.size
            mDatas!!.addAll(c)
            notifyItemRangeInserted(size, c.size)
        }
    }

    /**
     * 添加集合
     *
     * @param index
     * @param c
     */
    fun addAll(index: Int, c: Collection<TemplateBase>) {
        // The index may equal size, which appends; an invalid index or an empty collection does
        // nothing.
        if (index >= 0 && index <= mDatas!!.size && !CollectionUtils.isEmpty(c)) {
            mDatas!!.addAll(index, c)
            notifyItemRangeInserted(index, c.size)
        }
    }

    /**
     * 移除数据指定范围
     *
     * @param start
     * @param end
     */
    fun removeRange(start: Int, end: Int) {
        // Both bounds are inclusive and are checked against the current item count.
        if (isIndexOutOfBounds(start) || isIndexOutOfBounds(end) || start > end) {
            throw IndexOutOfBoundsException("illegal start, end")
        }
        val it: MutableIterator<TemplateBase>? = mDatas?.iterator()
        if (it != null) {
            var index: Int = 0
            while (it.hasNext()) {
                it.next()
                // Removing through the iterator keeps the counter on original positions, so the
                // indexes of later items do not shift during the loop.
                if (index >= start && index <= end) {
                    it.remove()
                }
                index++
            }
        }
        // The count is inclusive, so start 2 and end 4 removes 3 items.
        notifyItemRangeRemoved(start, end - start + 1)
    }

    /**
     * 判断下标是否越界
     *
     * @param index 索引
     * @return true:越界 false:没有越界
     */
    fun isIndexOutOfBounds(index: Int): Boolean {
        return index < 0 || index >= getItemCount()
    }

    override fun clean() {
        mDatas!!.clear()
        notifyDataSetChanged()
    }

    /**
     * 设置view距离父布局(RecyclerView)的开始、结束距离
     *
     */
    fun setPaddingStartAndEnd(start: Int, end: Int) {
        // Zero keeps the current value, so this method cannot set an edge margin to 0; values are
        // in dp and are converted in updateView.
        if (start != 0) {
            mMarginFirst = start
        }
        if (end != 0) {
            mMarginLast = end
        }
    }

    override fun getItemCount(): Int {
        return if (mDatas != null) mDatas!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from ContainerFactory for each template, but onCreateViewHolder
        // makes the same empty LinearLayout for every type.
        return ContainerFactory.getViewType(mDatas!![position])
    }

    /**
     * 说明：更新刷新之前点击的Item
     */
    fun notifyItemForPosition() {
        // -1 means no container has reported a click yet.
        if (mClickPosition != -1) {
            notifyItemChanged(mClickPosition)
        }
    }

    inner class BaseRecyclerViewHolder(private val mRoot: ViewGroup) :
        RecyclerView.ViewHolder(mRoot) {
        /**
         * Built on the first bind and then reused by every later bind of this holder.
         */
        private var containerBase: ContainerBase? = null

        /**
         * 是否处于初始化状态
         *
         * @return
         */
        val isInit: Boolean
            get() = containerBase != null


        /**
         * Null data leaves the holder uninitialised, so the next bind tries again.
         */
        fun init(viewData: TemplateBase?) {
            if (viewData != null) {
                if (containerBase == null) {
                    containerBase = ContainerFactory.build(mRoot.context, viewData)
                    // When the flag is set, the root is cleared and a TextView showing templateid
                    // is added ahead of the container.
                    if (BaseConfig.modulationCardStyleShowState) { //显示模板标识
                        mRoot.removeAllViews()
                        val tvModelId = TextView(mRoot.context).apply {
                            this.text = viewData.templateid.toString()
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_FFFFFF
                                )
                            )
                            setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_1A71FF
                                )
                            )
                        }
                        mRoot.addView(tvModelId)
                    }

                    mRoot.addView(containerBase)
                    // Lets the container reach this adapter's list, its removal method and click
                    // reporting.
                    containerBase?.recyclerAdapterListener = object : RecyclerAdapter.RecyclerAdapterListener {
                        override fun getDatas(): MutableList<TemplateBase>? {
                            return mDatas
                        }

                        override fun removeData(index: Int) {
                            removeItemData(index)
                        }

                        override fun removeData(data: TemplateBase?) {
                            TODO("Not yet implemented")
                        }

                        /**
                         * 点击容器
                         *
                         * @param position
                         */
                        override fun clickContainer(position: Int) {
                            // Stored before the listener call so that notifyItemForPosition can
                            // refresh this item later.
                            mClickPosition = position
                            if (onItemClickListener != null) {
                                onItemClickListener!!.onItemClick(position)
                            }
                        }
                    }
                }
            }
        }

        /**
         * init must have built the container before this runs, otherwise the !! throws.
         */
        fun updateView(template: TemplateBase, position: Int) {
            containerBase!!.updateView(template, position)
            val params = containerBase?.updateViewLayoutParams()
            // Example with 5 items: position 0 gets mMarginFirst (16dp by default) at the start
            // and mMarginEnd at the end, position 4 gets mMarginStart and mMarginLast, and the
            // rest get mMarginStart and mMarginEnd. In a one-item list, position 0 takes the first
            // branch.
            if (mSpanCount == 1) {
                if (position == 0) {
                    params?.marginStart = AutoSizeUtils.dp2px(mContext, mMarginFirst.toFloat())
                    params?.marginEnd = AutoSizeUtils.dp2px(mContext, mMarginEnd.toFloat())
                } else if (position == mDatas?.size!! - 1) {
                    params?.marginStart = AutoSizeUtils.dp2px(mContext, mMarginStart.toFloat())
                    params?.marginEnd = AutoSizeUtils.dp2px(mContext, mMarginLast.toFloat())
                } else {
                    params?.marginStart = AutoSizeUtils.dp2px(mContext, mMarginStart.toFloat())
                    params?.marginEnd = AutoSizeUtils.dp2px(mContext, mMarginEnd.toFloat())
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // init runs only for a holder that has no container yet; updateView runs on every bind to
        // apply the current item and its margins.
        val data = mDatas!![position]
        if (!holder.isInit) {
            holder.init(data)
        }
        holder.updateView(data, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        // Starts as an empty root; init adds the container on the first bind, because what it
        // holds depends on the item's data.
        val layout = LinearLayout(mContext)
        return BaseRecyclerViewHolder(layout)
    }
}
