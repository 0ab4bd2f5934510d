/*
 * Expands a group template into a flat list of itself followed by its items, and flags every entry
 * except the final one for optional conversion.
 */
package com.daldaro.modulationsdk.model.templates.support;

import com.daldaro.modulationsdk.model.base.TemplateBase;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  子类小模板继承此class时，且子类小模板需要使用optional_convert转换包含的子模板数据时，
 *          子类的items数组必须包含此模板，格式如下：
 *          items : {
 *                 (items数组下必须包含这个模板)this,
 *                 子模板或子模板数组,
 *                 子模板或子模板数组,
 *                 ...
 *          }
 *
 *          此模板的items不能放置子模板，只能放置 子模板数组。
 */
public abstract class TemplateVerticalGroup extends TemplateBase {

    /**
     * With two items the list is [this, a, b] of size 3, so indices 0 and 1 are flagged and b is
     * not; with null or empty items only this remains, and as the last entry it stays unflagged.
     */
    @Override
    public List<TemplateBase> optionalConvertGroup() {
        List<TemplateBase> group = new ArrayList<>();
        group.add(this);

        if (getItems() != null && getItems().size() > 0){
            group.addAll(getItems());
        }
        final int size = group.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1){
                continue;
            }
            group.get(i).setOptional_convert(true);
        }
        return group;
    }
}
