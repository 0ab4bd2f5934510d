/*
 * Shows a divider below a template card and picks one of three child variants from the template's
 * divider type. A caller constructs it, which inflates the layout, then calls init with data to
 * bind the children, then calls update whenever the data changes. The static helpers only toggle
 * the whole view's visibility.
 */
package com.daldaro.modulationsdk.view.containers.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.daldaro.modulationsdk.R;
import com.daldaro.modulationsdk.model.base.TemplateBase;

public class ContainerBottomDivider extends LinearLayout {


    /**
     * Child views for divider types 0, 1 and 2. They stay null until init receives non-null data.
     */
    private View mType1View;
    private View mType2View;
    private View mType3View;

    public ContainerBottomDivider(Context context) {
        super(context);
        initview(context);
    }

    public ContainerBottomDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public ContainerBottomDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private void initview(Context context) {
        inflate(context, R.layout.container_bottom_divider, this);
    }

    /**
     * Hides the divider on the template flagged as first index, even when its bottom-divider flag
     * is set. For example, first=false with flag=true gives VISIBLE, and first=true gives GONE.
     * Null data leaves visibility unchanged, and the view argument is not null-checked.
     */
    public static void updateHeadContainer(ContainerBottomDivider containerBottomDivider, TemplateBase data) {
        if (data != null) {
            boolean needShowBottomDivider = !data.getLocal_runtime_first_index() && data.getBottondivider();
            containerBottomDivider.setVisibility(needShowBottomDivider ? View.VISIBLE : View.GONE);
        }
    }

    public static void updateVisibility(ContainerBottomDivider containerBottomDivider, int visibility) {
        if (containerBottomDivider != null) {
            containerBottomDivider.setVisibility(visibility);
        }
    }

    public void init(TemplateBase data) {
        if (data != null) {
            mType1View = (View) findViewById(R.id.type1);
            mType2View = (View) findViewById(R.id.type2);
            mType3View = (View) findViewById(R.id.type3);
        }
    }


    /**
     * Needs a prior init with non-null data, because the child fields are dereferenced here. A
     * divider type outside 0 to 2 leaves the children as they were. With the flag off, only the
     * outer view is hidden.
     */
    public void update(TemplateBase data) {
        if (data != null) {
            setVisibility(data.getBottondivider() ? View.VISIBLE : View.GONE);
            if (data.getBottondivider()) {
                if (data.getDividerType() == 0) {
                    mType1View.setVisibility(View.VISIBLE);
                    mType2View.setVisibility(View.GONE);
                    mType3View.setVisibility(View.GONE);
                } else if (data.getDividerType() == 1) {
                    mType1View.setVisibility(View.GONE);
                    mType2View.setVisibility(View.VISIBLE);
                    mType3View.setVisibility(View.GONE);
                } else if (data.getDividerType() == 2) {
                    mType1View.setVisibility(View.GONE);
                    mType2View.setVisibility(View.GONE);
                    mType3View.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
