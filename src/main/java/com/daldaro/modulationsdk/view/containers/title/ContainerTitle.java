/*
 * Renders a clickable section title with an optional action label and arrow, opens the stored
 * action route on tap, and can notify a caller-supplied listener. The constructor inflates the
 * layout, binds the children and sets the row as its own click listener. update stores the title
 * and action that onClick later reads. The text size and color setters can be called any time
 * after construction.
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

import com.daldaro.modulationsdk.R;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.support.router.TemplateRouter;
import com.daldaro.modulationsdk.utils.TemplateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ContainerTitle extends LinearLayout implements View.OnClickListener {

    public TemplateBase mTemplateBase;
    public String mTitle;
    public String mAction;

    public TextView mTitleTextView;
    public ImageView mJumpImage;
    public TextView mActionTitle;
    /**
     * Set through setOuterOnClickLister; invoked only after a route has been opened.
     */
    private View.OnClickListener mOuterOnClickLister;

    public void setOuterOnClickLister(View.OnClickListener mOuterOnClickLister) {
        this.mOuterOnClickLister = mOuterOnClickLister;
    }

    public ContainerTitle(Context context) {
        super(context);
        initview(context);
    }

    public ContainerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public ContainerTitle(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private void initview(Context context) {
        inflate(context, R.layout.container_title, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        mTitleTextView = (TextView) findViewById(R.id.tv_title);
        mJumpImage = (ImageView) findViewById(R.id.iv_jump);
        mActionTitle = (TextView) findViewById(R.id.tv_action_title);
        setOnClickListener(this);
    }

    /**
     * The outer listener runs only when mAction is non-empty, after TemplateRouter.jump, so a tap
     * on a row with no action skips it. The analytics call runs on every tap.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!TextUtils.isEmpty(mAction)) {
            TemplateRouter.jump(this.mAction);
            if (mOuterOnClickLister != null) {
                mOuterOnClickLister.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setTitleTextSize(int unit,float size){
        if (mTitleTextView != null){
            mTitleTextView.setTextSize(unit,size);
        }
    }
    public void setActionTextSize(int unit,float size){
        if (mActionTitle != null){
            mActionTitle.setTextSize(unit,size);
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the view's resources.
     */
    public void setTitleTextColor(int color){
        mTitleTextView.setTextColor(getResources().getColor(color));
    }


    /**
     * Requires a non-null templateBase. canJump needs both action and actionTitle to be non-empty;
     * the non-short-circuit & evaluates both sides but gives the same result as &&. With action
     * set and actionTitle empty, the label and arrow are hidden, yet a tap still opens the route,
     * because onClick checks only mAction.
     */
    public void update(TemplateBase templateBase,String title,String actionTitle, String action) {
        mTemplateBase = templateBase;
        mTitle = title;
        mAction = action;
        setVisibility(mTemplateBase.getShowTitle() && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        TemplateUtils.setText(mTitleTextView, title);
        TemplateUtils.setText(mActionTitle, actionTitle);
        boolean canJump = !TextUtils.isEmpty(action) & !TextUtils.isEmpty(actionTitle);
        mActionTitle.setVisibility(canJump?View.VISIBLE:View.GONE);
        mJumpImage.setVisibility(!canJump ? View.GONE : View.VISIBLE);
    }

}
