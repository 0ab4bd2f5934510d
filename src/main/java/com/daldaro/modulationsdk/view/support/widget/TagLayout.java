/*
 * Lays out tag containers built from TemplateBase items as horizontal rows stacked vertically. A
 * new row starts when the next tag's measured width no longer fits the remaining width or the
 * column limit is reached. refreshData hands the templates to addViews, which builds each
 * container through ContainerFactory, places only those that implement ITagContainer, and stops at
 * the requested row count. The width defaults to the screen width and can be replaced with
 * setWidth before refreshing. Rows are added after any existing children, which are not cleared
 * here.
 */
package com.daldaro.modulationsdk.view.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.utils.DensityUtils;
import com.daldaro.modulationsdk.utils.DeviceUtils;
import com.daldaro.modulationsdk.view.base.ContainerBase;
import com.daldaro.modulationsdk.view.base.ContainerFactory;

import java.util.List;

/**
 * Tag布局，添加TagContainer，若超过宽度自动换行
 */
public class TagLayout extends LinearLayout {

    /**
     * Width in pixels that each row may fill; it is the screen width unless setWidth changes it.
     */
    private int mWidth;
    /**
     * Most tags allowed per row; Integer.MAX_VALUE means there is no column limit.
     */
    private int mMaxColumnCount;
    private int mMaxRowCount;

    public TagLayout(Context context) {
        super(context);
        mWidth = DeviceUtils.getScreenWidth(TemplateSDK.getContext().getApplicationContext());
        mMaxColumnCount = Integer.MAX_VALUE;
        mMaxRowCount = Integer.MAX_VALUE;
        initView(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWidth = DeviceUtils.getScreenWidth(TemplateSDK.getContext().getApplicationContext());
        mMaxColumnCount = Integer.MAX_VALUE;
        mMaxRowCount = Integer.MAX_VALUE;
        initView(context);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWidth = DeviceUtils.getScreenWidth(TemplateSDK.getContext().getApplicationContext());
        mMaxColumnCount = Integer.MAX_VALUE;
        mMaxRowCount = Integer.MAX_VALUE;
        initView(context);
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
    }

    /**
     * Returns the input list when every tag is placed. Once maxRowCount rows are attached, it
     * returns the first addViewCount entries instead, and the tag that triggered that last wrap is
     * left out.
     */
    private List<TemplateBase> addViews(List<TemplateBase> views, int maxRowCount) {
        int columnCount = 0, rowCount = 0, addViewCount = 0;
        int innerMargin = getInnerMargin();
        int verticalmargin = getVerticalmargin();
        LinearLayout ll = new LinearLayout(getContext());
        ll.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        ll.setOrientation(HORIZONTAL);
        int remainWidth = mWidth;
        int leftPadding = 0;
        for (TemplateBase base : views) {
            if (base == null) {
                continue;
            }
            ContainerBase tagView = ContainerFactory.INSTANCE.build(getContext(), base);
            int w;
            // Containers that are null or not ITagContainer are skipped and not counted.
            if (tagView != null && tagView instanceof ITagContainer) {
                tagView.initView(base);
                tagView.updateView(base);
                w = (int) ((ITagContainer) tagView).measureWidth();
                LayoutParams para = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Tags after the first row get a top gap, and every tag starts with a right gap of
                // innerMargin.
                para.setMargins(0, rowCount == 0 ? 0 : verticalmargin, innerMargin, 0);

                tagView.setLayoutParams(para);

                //未达最大列数且剩余宽度足够时加入当前行，否则换行
                if (columnCount < mMaxColumnCount) {
                    remainWidth = remainWidth - w;
                    if (remainWidth > 0) {
                        // If the tag fits but its gap would not, its right margin is dropped. For
                        // example, with 430 remaining, a 400-wide tag and a 33 margin, 30 minus 33
                        // is negative, so the row's remainder becomes minus 3 and the next tag
                        // wraps.
                        if (remainWidth - leftPadding - innerMargin < 0) {
                            para.setMargins(0, rowCount == 0 ? 0 : verticalmargin, 0, 0);
                            tagView.setLayoutParams(para);
                        }
                        ll.addView(tagView);
                        columnCount++;
                        addViewCount++;
                        // With width 1000, margin 33 and 400-wide tags, 567 remains after the
                        // first tag and 134 after the second, so the third wraps.
                        remainWidth = remainWidth - leftPadding - innerMargin;
                        continue;
                    }
                }
                rowCount++;
                columnCount = 0;
                addView(ll);
                // The full row is attached before this check, so with maxRowCount 2 the method
                // returns as soon as the second row fills.
                if (rowCount >= maxRowCount && addViewCount <= views.size()) {
                    return views.subList(0, addViewCount);
                }
                leftPadding = 0;
                remainWidth = mWidth;
                ll = new LinearLayout(getContext());
                ll.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
                ll.setOrientation(HORIZONTAL);
                para.setMargins(0, rowCount == 0 ? 0 : verticalmargin, innerMargin, 0);
                tagView.setLayoutParams(para);
                ll.addView(tagView);
                columnCount++;
                addViewCount++;
                // The wrapping tag opens the new row, so its width and gap are charged against the
                // fresh width.
                remainWidth = remainWidth - w - leftPadding - innerMargin;
            }
        }
        // Attaches the last, partly filled row.
        if (ll.getParent() == null) {
            addView(ll);
        }
        return views;
    }

    protected int getVerticalmargin() {
        return DensityUtils.dip2px(11);
    }

    protected int getInnerMargin() {
        return DensityUtils.dip2px(11);
    }

    /**
     * Returns null for a null or empty list; otherwise it returns the templates that addViews
     * reports as shown.
     */
    public List<TemplateBase> refreshData(List<TemplateBase> tagViews, int maxRowCount) {
        if (tagViews != null && tagViews.size() > 0) {
            //当前页面最先显示的tag
            return addViews(tagViews, maxRowCount);
        }
        return null;
    }

    public void setMaxColumnNum(int maxColumnNum) {
        this.mMaxColumnCount = maxColumnNum;
    }


    public interface ITagContainer {
        /**
         * 测量宽度
         *
         * @return width
         */
        float measureWidth();
    }
}
