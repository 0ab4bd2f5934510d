/*
 * Bottom-anchored, full-width dialog with a title, a content text and two buttons, built from the
 * dialog_bottom layout. Every constructor first inflates and wires the views in init, then
 * positions the window in setStyle. Callers fill the texts with setMessage and get button presses
 * through OnClickListeren.
 */
package com.daldaro.biz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.biz.services.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BaseBottomDialog extends Dialog {

    private TextView tvTitle, tvContent, tvSure, tvCancel;
    /**
     * Optional; when null, a button press only does its built-in work.
     */
    private OnClickListeren onClickListeren;

    protected BaseBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
        setStyle();
    }

    public BaseBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
        setStyle();
    }

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        init(context);
        setStyle();
    }

    /**
     * Runs from the constructors, so an override runs before the subclass's own field
     * initialisers.
     */
    protected void init(Context context) {
        View decorView = View.inflate(context, R.layout.dialog_bottom, null);
        setContentView(decorView);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvSure = findViewById(R.id.tvSure);
        tvCancel = findViewById(R.id.tvCancel);
        // Sure reports 1 and leaves the dialog open; closing it is up to the listener.
        tvSure.setOnClickListener(v -> {
            if (null != onClickListeren) {
                onClickListeren.onClick(1);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Cancel reports 0 and then always dismisses.
        tvCancel.setOnClickListener(v -> {
            if (null != onClickListeren) {
                onClickListeren.onClick(0);
            }
            dismiss();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * A null or empty title or content hides that view and clears its text, so a reused dialog
     * shows no leftover text.
     */
    public void setMessage(String title, String content) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        }
    }

    public void setOnClickListeren(OnClickListeren onClickListeren) {
        this.onClickListeren = onClickListeren;
    }

    protected void setStyle() {
        // Runs after init, so the window already holds the content view; the width matches the
        // parent and the height follows the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * onClick receives 1 for the sure button and 0 for cancel.
     */
    public interface OnClickListeren {
        void onClick(int type);
    }
}
