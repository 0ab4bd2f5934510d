/*
 * Bottom-anchored, full-width confirmation dialog built from dialog_exit_bottom. Each of its two
 * buttons reports a code through OnClickListeren and then closes the dialog. Each constructor runs
 * init to inflate the layout and wire the buttons, then setStyle configures the window, and
 * setTvMsg changes the message text afterwards.
 */
package com.daldaro.health.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldanor.health.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ExitBottomDialog extends Dialog {
    /**
     * Optional; when it is null, the buttons only close the dialog.
     */
    private OnClickListeren onClickListeren;

    public ExitBottomDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        init(context);
        setStyle();
    }

    protected void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_exit_bottom, null);
        setContentView(view);
        // Sure reports 2 and cancel reports 1, unlike BaseBottomDialog's 1 and 0, so one listener
        // cannot tell the two dialogs' codes apart by value alone.
        findViewById(R.id.tvSure).setOnClickListener(view1 -> {
            if (onClickListeren != null) {
                onClickListeren.onClick(2);
            }
            // The listener runs before dismiss, so it still sees the dialog showing.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        findViewById(com.daldaro.extlib.R.id.tvCancel).setOnClickListener(view1 -> {
            if (onClickListeren != null) {
                onClickListeren.onClick(1);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }

    public void setOnClickListeren(OnClickListeren onClickListeren) {
        this.onClickListeren = onClickListeren;
    }


    protected void setStyle() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Looks the view up on every call, which works only after init has set the content view; each
     * constructor does that.
     */
    public void setTvMsg(String msg){
        TextView tvMsg = findViewById(R.id.tvMsg);
        tvMsg.setText(msg);
    }

    @Override
    public void show() {
        super.show();
    }

    public ExitBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
        setStyle();
    }

    protected ExitBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
        setStyle();
    }

    public interface OnClickListeren {
        void onClick(int position);
    }
}
