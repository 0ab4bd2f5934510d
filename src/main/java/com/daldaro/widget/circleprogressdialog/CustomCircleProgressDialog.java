/*
 * Shows a transparent-background dialog holding a CustomCircleProgressBar and a percentage label.
 * Each setProgress call updates both together. The constructor inflates the layout and starts the
 * bar with a cancel pass, so the bar first appears as an empty ring. The dialog ignores outside
 * touches.
 */
package com.daldaro.widget.circleprogressdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.widget.R;

import java.util.Locale;

/**
 * 描述：自定义圆形进度提示框
 */
public class CustomCircleProgressDialog extends Dialog {

    private TextView mTextView;
    private CustomCircleProgressBar mProgressBar;

    /**
     * Delegates with cancelable set to true.
     */
    public CustomCircleProgressDialog(@NonNull Context context, @Nullable DialogInterface.OnDismissListener listener) {
        this(context, true, listener);

    }

    /**
     * Only the bar's wedge range changes; the label still prints the raw progress value.
     */
    public void setMaxProgress(int maxProgress) {
        mProgressBar.setMaxProgress(maxProgress);
    }

    public void setProgress(int progress) {

        mProgressBar.setProgress(progress);
        // Formats the raw value with a percent sign, so 42 becomes "42%" whatever the maximum is.
        mTextView.setText(String.format(Locale.getDefault(), "%d%%", progress));

    }

    public CustomCircleProgressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnDismissListener listener) {
        super(context, R.style.custom_circle_progress_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.commwidget_custom_circle_progress_dialog, null);
        mProgressBar = contentView.findViewById(R.id.main_progress_bar);
        // Makes the first draw show only the outer ring until progress is set.
        mProgressBar.setCancel(true);
        mTextView = contentView.findViewById(R.id.textView);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
        setContentView(contentView);
        if (listener != null) {
            setOnDismissListener(listener);
        }

        Window window = getWindow();
        if (null != window) {
            // Clears the window background so only the inflated layout is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }


    }
}
