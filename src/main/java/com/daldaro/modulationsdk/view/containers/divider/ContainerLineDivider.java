/*
 * Shows a divider between template cards only when the card is not the last one and has no bottom
 * divider of its own.
 */
package com.daldaro.modulationsdk.view.containers.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.daldaro.modulationsdk.R;
import com.daldaro.modulationsdk.model.base.TemplateBase;

public class ContainerLineDivider extends LinearLayout {

    public ContainerLineDivider(Context context) {
        super(context);
        initview(context);
    }

    public ContainerLineDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public ContainerLineDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private void initview(Context context) {
        inflate(context, R.layout.container_line_divider, this);
    }

    /**
     * The condition reduces to "not last and no bottom divider". If last is true, the first
     * operand fails; otherwise the middle term becomes just the negated flag. So last=false with
     * flag=false gives VISIBLE, and every other pair gives GONE.
     */
    public void update(TemplateBase data) {
        if (data != null) {
            setVisibility(!data.getLocal_runtime_last_index() && (data.getLocal_runtime_last_index() || !data.getBottondivider()) ? View.VISIBLE : View.GONE);
        }
    }


}
