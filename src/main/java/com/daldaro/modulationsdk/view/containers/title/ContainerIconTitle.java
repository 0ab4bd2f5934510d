/*
 * Renders a clickable title row with an optional leading icon and a trailing jump arrow, and
 * routes to the stored action on tap. Construction inflates the layout, binds the three child
 * views and registers the row as its own click listener. update then stores the values that
 * onClick reads later, so a tap before any update only passes the click to the analytics helper.
 */
package com.daldaro.modulationsdk.view.containers.title;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldaro.commlibrary.glide.ImageLoader;
import com.daldaro.modulationsdk.R;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.support.router.TemplateRouter;
import com.daldaro.modulationsdk.utils.TemplateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ContainerIconTitle extends LinearLayout implements View.OnClickListener {

    /**
     * Last values given to update; mAction is the one onClick reads.
     */
    public TemplateBase mTemplateBase;
    public String mIconUrl;
    public String mTitle;
    public String mAction;

    public ImageView mTitleIcon;
    public TextView mTitleTextView;
    public ImageView mJumpImage;

    public ContainerIconTitle(Context context) {
        super(context);
        initview(context);
    }

    public ContainerIconTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public ContainerIconTitle(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private void initview(Context context) {
        inflate(context, R.layout.container_icon_title, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        mTitleIcon = (ImageView) findViewById(R.id.iv_icon);
        mTitleTextView = (TextView) findViewById(R.id.tv_title);
        mJumpImage = (ImageView) findViewById(R.id.iv_jump);
        setOnClickListener(this);
    }

    /**
     * Routes only when an action string is present, and hands every click to the analytics tracker
     * whether or not it routed.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!TextUtils.isEmpty(mAction)) {
            TemplateRouter.jump(this.mAction);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Requires a non-null templateBase. The row shows only when the template allows a title and
     * title is non-empty. The icon is loaded only for a non-empty URL, so an empty one just hides
     * the image. The arrow appears whenever action is non-empty; for example, a title with an
     * empty action gives a visible row without an arrow.
     */
    public void update(TemplateBase templateBase, String icon, String title, String action) {
        mTemplateBase = templateBase;
        mIconUrl = icon;
        mTitle = title;
        mAction = action;

        setVisibility(mTemplateBase.getShowTitle() && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        mTitleIcon.setVisibility(!TextUtils.isEmpty(icon) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(icon)) {
            ImageLoader.getInstance().loadImage(getContext(), icon, mTitleIcon);
        }
        TemplateUtils.setText(mTitleTextView, title);
        mJumpImage.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
    }

}
