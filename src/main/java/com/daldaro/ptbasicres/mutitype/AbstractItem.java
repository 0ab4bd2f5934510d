package com.daldaro.ptbasicres.mutitype;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.basicres.base.mutitype.Divider;
import com.daldaro.commonadapter.ViewHolder;

import java.util.List;

/**
 * <p> Item的抽象数据模型，多状态列表数据模型T继承该类
 *
 */
public interface AbstractItem<S extends IService> {


    /**
     * 返回多item的类型key
     * @return 类型key
     */
    int itemType();


    /**
     * 获取分割线数据模型，每个list视图item都可以填入自己希望的分割线
     * @param context context
     * @param previousItem 上一个item数据，仅作判断的参考，有可能为null
     * @return 分割线数据模型
     */
    @NonNull
    default Divider getDivider(@NonNull Context context, @Nullable AbstractItem<?> previousItem) {
        // No divider by default; override to pick one, possibly based on previousItem, which can
        // be null for the first item.
        return Divider.NULL;
    }




    /**
     * 填充
     *
     * @param context  context
     * @param holder   holder
     * @param position 位置信息
     * @see #fillItem(Context, ViewHolder, int, IService.Factory, List)
     * @deprecated use {@link #fillItem(Context, ViewHolder, int, IService.Factory, List)} replace
     */
    @Deprecated
    default void fillItem(@NonNull Context context, @NonNull ViewHolder holder, @IntRange(from = 0) int position,
                          @Nullable IService.Factory<S> serviceFactory) {
    }

    /**
     * 填充Item的View界面,局部更新
     *
     * @param context  context
     * @param holder   holder
     * @param position 位置信息
     * @see RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int, List)
     * @see #fillItem(Context, ViewHolder, int, IService.Factory)
     */
    default void fillItem(@NonNull Context context, @NonNull ViewHolder holder, @IntRange(from = 0) int position,
                          @Nullable IService.Factory<S> serviceFactory, @NonNull List<Object> payloads) {
    }
}
