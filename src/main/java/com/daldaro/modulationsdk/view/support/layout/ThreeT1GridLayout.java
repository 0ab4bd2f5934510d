/*
 * A GridLayout subclass whose three constructors pass their arguments straight to GridLayout, so
 * it can be created from code or inflated from XML, with or without a default style attribute.
 */
package com.daldaro.modulationsdk.view.support.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.daldaro.modulationsdk.model.base.TemplateBase;

import java.util.List;

public class ThreeT1GridLayout extends GridLayout {

    public ThreeT1GridLayout(Context context) {
        super(context);
    }

    public ThreeT1GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeT1GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void updateContainer(List<TemplateBase> datas, int width, int height) {

    }

}
