/*
 * Contract for multi-type lists: a view type for each item and position, and a layout id for each
 * view type.
 */
package com.daldaro.commonadapter;

/**
 * Maps the items of a multi-type list to their view types and each view type to its layout.
 */
public interface IMulItemViewType<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
