// Stand-in for zhy FlowLayout's TagAdapter (com.zhy:flowlayout-lib), which is not served: the
// tags that a flow layout shows, one view per tag.
package com.zhy.view.flowlayout;

import java.util.List;

/**
 * The library's abstract getView(parent, position, item) is absent here.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }
}
