/*
 * Fills a GridLayout with up to two template-built child views, rebuilding them when the count
 * changes and rebinding them otherwise. A null list or one longer than two is ignored, while an
 * empty list clears any existing children. On a rebuild each view from ContainerFactory is added,
 * sized and bound, and the vertical margin is applied after all are added. On a matching count
 * each ContainerBase child is rebound to its template.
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

public class TwoGridLayout extends GridLayout {

    public TwoGridLayout(Context context) {
        super(context);
    }

    public TwoGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateContainer(List<TemplateBase> datas, int width, int height, int verticalMargin) {
        if (datas == null || datas.size() > 2) return;
        int childCount = this.getChildCount();
        int itemCount = datas.size();
        // Example: with two children present, a one-item list differs in count, so both children
        // are removed and one new view is built.
        if (childCount != itemCount) {
            this.removeAllViews();
            for (int i = 0; i < itemCount; i++) {
                TemplateBase templateBase = datas.get(i);
               ContainerBase createView = ContainerFactory.INSTANCE.build(getContext(), templateBase);
                if (createView != null) {
                    this.addView(createView);
                    // Width and height are set separately and only when positive, so passing 0 for
                    // one leaves that dimension untouched. Example: width 300 and height 0 set
                    // only the width.
                    if (width > 0) {
                        TemplateUtils.setViewWidth(createView, width);
                    }
                    if (height > 0) {
                        TemplateUtils.setViewHeight(createView, height);
                    }
                    createView.updateView(templateBase);
                }
            }
            //更新layout_margiin属性值
            GridLayoutHelper.updateMargin(this, 0, verticalMargin, 2);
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
