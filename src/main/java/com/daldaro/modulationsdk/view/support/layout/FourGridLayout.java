/*
 * Fills a GridLayout with exactly four child views built from templates, and reuses the existing
 * children when it can. A list that is null or not four long is ignored. When the child count is
 * not four, all children are removed. Each template is then built through ContainerFactory, added,
 * sized and bound, and the margins are set last. When the count already matches, each
 * ContainerBase child is rebound to the template at its index.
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

public class FourGridLayout extends GridLayout {

    public FourGridLayout(Context context) {
        super(context);
    }

    public FourGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FourGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateContainer(List<TemplateBase> datas, int width, int height, int verticalMargin) {
        if (datas == null || datas.size() != 4) return;
        int childCount = this.getChildCount();
        int itemCount = datas.size();
        // Size and margin are applied only on a rebuild, so a new width, height or verticalMargin
        // has no effect while four children exist. If the factory returns null for an item, fewer
        // children remain and the next call rebuilds again.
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
            GridLayoutHelper.updateMargin(this, 0, verticalMargin, 4);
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
