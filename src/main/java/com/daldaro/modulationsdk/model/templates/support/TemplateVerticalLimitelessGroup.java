/*
 * Flattens a group template and its items into one list in which all entries but the last are
 * marked for optional conversion, so the parent and its children travel as one uniform sequence.
 */
package com.daldaro.modulationsdk.model.templates.support;

import com.daldaro.modulationsdk.model.base.TemplateBase;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  virtual layout组类型。此模板中将大模板与子模板视为统一类型进行处理，在实际渲染中，所有的子大模板都绘制布局在根大模板中。
 *          子类小模板适用case: 组中子模板可能非信息展示及功能实现，需要通过渲染成view放到adapter中展示的类型。
 *          子类的items数组必须包含此模板，格式如下：
 *          items : {
 *                 (items数组下必须包含这个模板)this,
 *                 子模板,
 *                 子模板或子模板数组,
 *                 子模板或子模板数组,
 *                 ...
 *          }
 *
 *
 *          此模板的items可以放置子模板或隐式子模板数组。
 */
public abstract class TemplateVerticalLimitelessGroup extends TemplateBase {

    /**
     * Null or empty items yield a single-entry list holding only this, which is left unflagged
     * because it is the last element; with three items, indices 0 to 2 are flagged and index 3 is
     * not.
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
