/*
 * Contract for changing and querying an adapter's list data: whole-list and batch updates,
 * insertion, removal and replacement of single items by position or by item, clearing, and
 * membership checks.
 */
package com.daldaro.commonadapter;

import java.util.List;

/**
 * The data operations of a list adapter.
 */
public interface DataIO<T> {

    void setDatas(List<T> datas);

    void addNewDatas(List<T> datas);

    void addMoreDatas(List<T> datas);

    void removeItemData(int position);

    void addItemAt(int position, T item);

    void addLastItemData(T item);

    void replaceItem(T oldItem, T newItem);

    void replaceItemAt(int position, T item);

    void clean();

    boolean contains(T item);
}
