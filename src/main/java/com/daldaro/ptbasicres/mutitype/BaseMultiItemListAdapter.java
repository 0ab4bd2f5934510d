/*
 * Wraps a multi-type RecyclerView adapter around a list of AbstractItem models, keeping the
 * backing list and the adapter's change notifications in step for every add and remove. On each
 * bind, the item gets the adapter context, holder, position and a shared service factory, and
 * fills its own views. The factory asks the subclass for a service once per item type and reuses
 * it afterwards. Subclasses only have to supply serviceOf.
 */
package com.daldaro.ptbasicres.mutitype;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.commlibrary.CollectionUtils;
import com.daldaro.commonadapter.IMulItemViewType;
import com.daldaro.commonadapter.ViewHolder;
import com.daldaro.commonadapter.recyclerview.MultiItemRecycleViewAdapter;
import com.google.common.base.Predicate;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * <p>
 * 基于{@link MultiItemRecycleViewAdapter} 的简单封装
 *
 */
public abstract class BaseMultiItemListAdapter extends MultiItemRecycleViewAdapter<AbstractItem> {
    /**
     * 服务缓存,服务的获取必须是单例；
     */
    private SparseArray<IService> serviceCache = new SparseArray<>();

    private boolean mIsShowExamplePic;

    public BaseMultiItemListAdapter(Context context, IMulItemViewType<AbstractItem> multiItemViewType,
                                    List<AbstractItem> datas) {
        super(context, datas, multiItemViewType);
    }

    /**
     * 添加一系列Item数据模型
     *
     * @param datas 一系列数据模型
     */
    public void addAll(Collection<? extends AbstractItem> datas) {
        if (!CollectionUtils.isEmpty(datas)) {
            // The inserted range starts at the old size: with 5 items and 3 added, positions 5 to
            // 7 are announced.
            int prvSize = mDatas.size();
            mDatas.addAll(datas);
            notifyItemRangeInserted(prvSize, datas.size());
        }
    }

    /**
     * 添加数据模型
     *
     * @param data 数据模型
     */
    public void addData(AbstractItem data) {
        // A null item is ignored and nothing is notified.
        if (data != null) {
            mDatas.add(data);
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    /**
     * 获取到存储的context
     */
    @NonNull
    public Context getContext() {
        return mContext;
    }

    /**
     * 查询特定位置的Item数据，删除、更新等操作的关键方法之一
     *
     * @param position list的绘制位置
     * @return item，可能为空
     */
    @Nullable
    public AbstractItem getDataAt(int position) {
        // Negative or out-of-range positions yield null instead of throwing, so callers must
        // null-check the result.
        if (!CollectionUtils.isEmpty(mDatas) && position >= 0 && position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    /**
     * 获取所有的数据列表
     */
    @NonNull
    public List<AbstractItem> getList() {
        // The live backing list is returned, so edits made through it trigger no notify call.
        return mDatas;
    }

    /**
     * 列表里多item数量
     */
    public int getListSize() {
        return mDatas.size();
    }

    /**
     * 获取下标位置第一个符合给定判断条件的索引
     *
     * @return 符合条件的第一个
     */
    public int indexOfFirst(Predicate<AbstractItem> predicate) {
        if (CollectionUtils.isEmpty(mDatas) || null == predicate) {
            return -1;
        }
        // Below API 24 a plain loop is used because streams need API 24; this loop skips null
        // items before testing them.
        if (Build.VERSION.SDK_INT < 24) {
            for (int i = 0; i < mDatas.size(); i++) {
                AbstractItem goItem = mDatas.get(i);
                if (goItem != null && predicate.apply(goItem)) {
                    return i;
                }
            }
        } else {
            Optional<AbstractItem> optional = mDatas.stream()
                    .filter(element -> predicate.apply(element))
                    .findFirst();
            if (optional.isPresent()) {
                AbstractItem element = optional.get();
                // The match is turned back into a position with indexOf, which gives the first
                // element equal to it.
                return mDatas.indexOf(element);
            }
        }
        return -1;
    }

    public Boolean isIndexOutOfBounds(int index) {
        return index < 0 || index >= getListSize();
    }

    /**
     * 删除特定位置的Item数据
     *
     * @param index 删除的index
     */
    public void remove(int index) {
        // Unlike removeRange, a bad index is ignored silently instead of throwing.
        if (index >= 0 && index < mDatas.size()) {
            mDatas.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * 删除一个范围内的值
     *
     * @param start （start <= end）
     * @param end   结束位置（包含）
     */
    public void removeRange(int start, int end) {
        // Both ends are inclusive and must lie inside the list, otherwise
        // IndexOutOfBoundsException is thrown.
        if (isIndexOutOfBounds(start) || isIndexOutOfBounds(end) || start > end) {
            throw new IndexOutOfBoundsException("illegal start, end");
        }
        // pos counts positions in the original list and keeps growing after removals; for start 2
        // and end 4, the items at 2, 3 and 4 go and a range of 3 is notified.
        int pos = 0;
        Iterator<AbstractItem> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            if (pos >= start && pos <= end) {
                iterator.remove();
            }
            pos += 1;
        }
        notifyItemRangeRemoved(start, end - start + 1);
    }

    @Override
    public void convert(ViewHolder holder, AbstractItem t, int position) {
        // Forwards to the deprecated four-argument fillItem, passing the shared service factory.
        t.fillItem(mContext, holder, position, SERVICE_FACTORY);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        /* 更新holder的位置信息 */
        holder.updatePosition(position);
        /* 填充View界面,局部更新 */
        AbstractItem abstractItem = mDatas.get(position);
        // The item is read without a bounds check, so position must be a valid adapter position.
        // The payload-aware fillItem then runs after super's binding and receives the raw payload
        // list.
        abstractItem.fillItem(mContext, holder, position, SERVICE_FACTORY, payloads);

    }

    /**
     * 添加一个Item数据对象,在指定位置数据插入进去
     *
     * @param position index 要添加数据的位置
     * @param data
     */
    public void addData(int position, AbstractItem data) {
        // position may equal the size, which appends; null data or any other position does
        // nothing.
        if (position >= 0 && position <= mDatas.size() && data != null) {
            mDatas.add(position, data);
            notifyItemInserted(position);
        }
    }

    /**
     * 在指定位置添加一个Item数据集合
     *
     * @param position index 要添加数据的位置
     * @param data
     */
    public void addAll(int position, Collection<? extends AbstractItem> data) {
        // As with the single insert, position may equal the size, and empty input is ignored.
        if (position >= 0 && position <= mDatas.size() && !CollectionUtils.isEmpty(data)) {
            mDatas.addAll(position, data);
            notifyItemRangeInserted(position, data.size());
        }
    }

    /**
     * One service is cached per item type, so items of the same type share a service. The
     * cache is never cleared and lives as long as the adapter.
     */
    private final IService.Factory SERVICE_FACTORY = abstractItem -> {
        // Services are keyed by itemType, so serviceOf runs once per type, for the first item of
        // that type that asks.
        final int itemType = abstractItem.itemType();
        final IService service;
        if (serviceCache.indexOfKey(itemType) < 0) {
            service = serviceOf(abstractItem);
            // A null from serviceOf throws NullPointerException here before anything is cached, so
            // the next item of that type asks again.
            Objects.requireNonNull(service);
            serviceCache.put(itemType, service);
        } else {
            service = serviceCache.get(itemType);
        }
        return service;
    };

    /**
     * 获取不同item等服务
     *
     * @param abstractItem
     */
    @NonNull
    protected abstract IService serviceOf(@NonNull AbstractItem abstractItem);


}
