/*
 * Binds a list of items into rows that all share one layout. onCreateViewHolder inflates
 * mLayoutId, and onBindViewHolder stores the row's position on the holder before it hands the item
 * to the subclass's convert. The adapter holds the list by reference and it is never null.
 * setDatas and addMoreDatas change the list and send the matching RecyclerView notification.
 */
package com.daldaro.commonadapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.commonadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of one row layout: subclasses fill each row in convert.
 */
public abstract class RecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public RecyclerViewBaseAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public RecyclerViewBaseAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.updatePosition(position);
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void addMoreDatas(List<T> datas) {
        if (datas != null) {
            // Read before addAll: with 5 items and 3 new ones, the inserted range starts at 5 and
            // is 3 long.
            int start = mDatas.size();
            mDatas.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public List<T> getmDatas() {
        return mDatas;
    }
}
