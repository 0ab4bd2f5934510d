/*
 * Bottom-anchored, full-width dialog with an optional title and message and two buttons, whose
 * choice is reported through OnClickListeren. Each constructor inflates dialog_bottom and wires
 * the buttons in init, then lets setStyle configure the window. A subclass that overrides either
 * hook therefore runs it during construction. Callers fill the text with setMessage and register a
 * listener before showing the dialog.
 */
package com.daldaro.health.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldanor.health.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BaseBottomDialog extends Dialog {
    private TextView tvTitle;
    /**
     * Null until setOnClickListeren is called; both buttons check for null before calling it.
     */
    private OnClickListeren onClickListeren;
    private TextView tvContent;
    private TextView tvSure;
    private TextView tvCancel;

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        init(context);
        setStyle();
    }


    protected void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_bottom, null);
        setContentView(view);
        tvTitle = findViewById(com.daldaro.extlib.R.id.tvTitle);
        tvContent = findViewById(com.daldaro.extlib.R.id.tvContent);
        tvSure = findViewById(R.id.tvSure);
        tvCancel = findViewById(com.daldaro.extlib.R.id.tvCancel);
        // The sure button reports 1 but leaves the dialog open, so the listener must dismiss it if
        // that is wanted.
        tvSure.setOnClickListener(view1 -> {
            if (onClickListeren != null) {
                onClickListeren.onClick(1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        // Cancel reports 0 and then closes the dialog itself.
        tvCancel.setOnClickListener(view1 -> {
            if (onClickListeren != null) {
                onClickListeren.onClick(0);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }

    /**
     * A null or empty string hides its view and clears its text, so a reused dialog shows no stale
     * title or content.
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
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Matches the screen width and wraps the content height, so the sheet grows upward from
        // the bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void show() {
        super.show();
    }

    public BaseBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
        setStyle();
    }

    protected BaseBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
        setStyle();
    }

    /**
     * position is 1 for sure and 0 for cancel.
     */
    public interface OnClickListeren {
        void onClick(int position);
    }
}
