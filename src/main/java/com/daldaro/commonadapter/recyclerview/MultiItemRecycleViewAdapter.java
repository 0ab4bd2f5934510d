/*
 * Picks each row's layout from its item: getItemViewType asks the IMulItemViewType for a type from
 * the position and the item, and onCreateViewHolder turns that type into a layout id. Binding
 * still goes through the base class's onBindViewHolder and convert.
 */
package com.daldaro.commonadapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.daldaro.commonadapter.IMulItemViewType;
import com.daldaro.commonadapter.ViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter whose rows take the layout of their item's view type.
 */
public abstract class MultiItemRecycleViewAdapter<T> extends RecyclerViewBaseAdapter<T> {
    protected IMulItemViewType<T> mMultiItemViewType;

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, IMulItemViewType<T> multiItemViewType) {
        // The -1 layout id is never inflated, because onCreateViewHolder below uses the view type
        // instead.
        super(context, -1, datas);
        mMultiItemViewType = multiItemViewType;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemViewType.getItemViewType(position, mDatas.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mMultiItemViewType.getLayoutId(viewType));
    }
}
