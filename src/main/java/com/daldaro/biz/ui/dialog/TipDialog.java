/*
 * Confirm dialog that reuses the bottom-dialog look. Its setters only store the title, message,
 * button labels, single-button flag and listener. onCreate, run by the first show, re-inflates
 * dialog_bottom, looks up its own views and applies the stored values. Every show re-applies them
 * through refreshView, so setter calls made later take effect on the next show.
 */
package com.daldaro.biz.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daldaro.biz.services.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TipDialog extends BaseBottomDialog {

    /**
     * When true the negative button is hidden, leaving only the positive one.
     */
    private boolean isSingle = false;// 是否是单个按钮弹框

    private String title;
    private String message;
    private String positive;
    private String negtive;

    private OnClickBottomListener onClickBottomListener;

    /**
     * Null until initView runs in onCreate.
     */
    private TextView positiveBn, negtiveBn, titleTv, mssageTv;

    public TipDialog(Context context) {
        super(context, R.style.DialogTheme);


    }

    /**
     * Neither handler dismisses the dialog, and onCreate turns off outside touches, so closing is
     * left to the listener or the back key.
     */
    private void initEvent() {
        positiveBn.setOnClickListener(view -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        negtiveBn.setOnClickListener(view -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    private void initView() {
        negtiveBn = (TextView) findViewById(R.id.tvCancel);
        positiveBn = (TextView) findViewById(R.id.tvSure);
        titleTv = (TextView) findViewById(R.id.tvTitle);
        mssageTv = (TextView) findViewById(R.id.tvContent);
    }

    /**
     * A null or empty title or message hides that view, and empty labels fall back to 确定 and 取消.
     * Example: setSingle(true) with no labels shows a single button reading 确定.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            mssageTv.setText(message);
            mssageTv.setVisibility(View.VISIBLE);
        } else {
            mssageTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }

        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }

        // Only the negative button's visibility is set here; the positive one keeps whatever
        // hidePositive left.
        if (isSingle) {
            negtiveBn.setVisibility(View.GONE);
        } else {
            negtiveBn.setVisibility(View.VISIBLE);
        }

    }

    public String getNegtive() {
        return negtive;
    }

    public String getPositive() {
        return positive;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSingle() {
        return isSingle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the content view the base constructor inflated, so the views found next, and
        // the listeners set on them, are new instances.
        setContentView(R.layout.dialog_bottom);
        setCanceledOnTouchOutside(false);
        // Views must be looked up before refreshView and initEvent use them.
        initView();
        refreshView();
        initEvent();
    }

    public TipDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public TipDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public TipDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public TipDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /**
     * Needs positiveBn, so it throws before the first show; refreshView does not reset the colour.
     */
    public TipDialog setPositiveTextColor(int color) {
        positiveBn.setTextColor(color);
        return this;
    }

    /**
     * Hides the positive button, leaving the negative one to dismiss; like setPositiveTextColor,
     * call it after the first show.
     */
    public TipDialog hidePositive() {
        positiveBn.setVisibility(View.GONE);
        return this;
    }

    /**
     * Only stored; it takes effect at the next show.
     */
    public TipDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        // On the first call super.show runs onCreate, so refreshView runs twice; on later calls it
        // applies setter changes made since.
        super.show();
        refreshView();
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

}
