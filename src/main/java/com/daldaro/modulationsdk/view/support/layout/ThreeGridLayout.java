/*
 * Fills a GridLayout with exactly three template-built child views; a null list or one of another
 * length is ignored. When the child count differs from three, every child is replaced by a view
 * from ContainerFactory, which is then added, sized and bound, and afterwards the vertical margin
 * is applied with 0 as the horizontal one. When the count matches, each ContainerBase child is
 * only rebound to its template.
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

public class ThreeGridLayout extends GridLayout {

    public ThreeGridLayout(Context context) {
        super(context);
    }

    public ThreeGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateContainer(List<TemplateBase> datas, int width, int height, int verticalMargin) {
        if (datas == null || datas.size() != 3) return;
        int childCount = this.getChildCount();
        int itemCount = datas.size();
        // Only a rebuild applies width, height and verticalMargin, so with three children in place
        // these arguments are ignored. A factory that returns null leaves the count short, so each
        // later call rebuilds again.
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
            //更像layout_margiin属性值
            GridLayoutHelper.updateMargin(this, 0, verticalMargin, 3);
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
