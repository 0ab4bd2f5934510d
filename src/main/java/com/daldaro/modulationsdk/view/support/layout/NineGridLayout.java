/*
 * Fills a GridLayout with exactly nine template-built child views; a null list or one of any other
 * length is ignored. A child count other than nine triggers a full rebuild: every view is made by
 * ContainerFactory, added, sized and bound, then both horizontal and vertical margins are set. A
 * matching count only rebinds each ContainerBase child to the template at its index.
 */
package com.daldaro.modulationsdk.view.support.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.utils.TemplateUtils;
import com.daldaro.modulationsdk.view.base.ContainerBase;
import com.daldaro.modulationsdk.view.base.ContainerFactory;
import com.daldaro.modulationsdk.view.support.utils.GridLayoutHelper;

import java.util.List;

public class NineGridLayout extends GridLayout {

    public NineGridLayout(Context context) {
        super(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateContainer(List<TemplateBase> datas, int width, int height, int verticalMargin, int horizalMargin) {
        if (datas == null || datas.size() != 9) return;
        int childCount = this.getChildCount();
        int itemCount = datas.size();
        // Views are created, sized and given margins only on this path, so changing width, height
        // or either margin with nine children present changes nothing. A null from the factory
        // leaves fewer than nine children, so the next call rebuilds everything again.
        if (childCount != itemCount) {
            this.removeAllViews();
            for (int i = 0; i < itemCount; i++) {
                TemplateBase templateBase = datas.get(i);
                ContainerBase createView = ContainerFactory.INSTANCE.build(getContext(), templateBase);
                if (createView != null) {
                    this.addView(createView);
                    TemplateUtils.setViewSize(createView, width, height);
                    createView.updateView(templateBase);
                }
            }
            //更新layout_margiin属性值
            GridLayoutHelper.updateMargin(this, horizalMargin, verticalMargin, 3);
        } else {
            for (int i = 0; i < itemCount; i++) {
                View view = getChildAt(i);
                TemplateBase templateBase = datas.get(i);
                if (view != null && view instanceof ContainerBase) {
                    ContainerBase container = (ContainerBase) view;
                    container.updateView(templateBase);
                }
            }
        }
    }
}
