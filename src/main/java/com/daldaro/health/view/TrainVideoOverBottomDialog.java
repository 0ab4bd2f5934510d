/*
 * Non-cancelable bottom sheet shown after a video training session. It shows a count and a time
 * text set by the caller. A left button reports 1, and right and skip buttons report 2, to an
 * optional listener before dismissing. setRightText(text, count) runs a one-second countdown on
 * the right button that presses it automatically at zero.
 */
package com.daldaro.health.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taldanor.health.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 描述：训练完成
 */
public class TrainVideoOverBottomDialog extends Dialog {
    private final static String TAG = "TrainVideoOverBottomDialog";
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvCount;
    private TextView tvJump;
    private TextView tvOkTime;

    /**
     * Optional; when it is null, a button press only dismisses the dialog.
     */
    private OnClickListeren onClickListeren;

    public TrainVideoOverBottomDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        init(context);
    }

    protected void init(Context context) {
        setContentView(View.inflate(context, R.layout.dialog_bottom_train_video_over, null));
        tvLeft = findViewById(R.id.tvLeft);
        tvLeft.setOnClickListener((view) -> {
            clickRight(1);
        });
        tvJump = findViewById(R.id.tvJump);
        tvJump.setOnClickListener((view) -> {
            clickRight(2);
        });
        tvRight = findViewById(R.id.tvRight);
        tvRight.setOnClickListener((view) -> {
            clickRight(2);
        });
        tvCount = findViewById(R.id.tvCount);
        tvOkTime = findViewById(R.id.tvOkTime);

        setStyle();
    }

    /**
     * Because of the showing check, any press after dismissal does nothing, including the
     * countdown's final tick, so the listener is notified at most once per showing.
     */
    private void clickRight(int position) {
        if(!isShowing()) return ;
        if (onClickListeren != null) {
            onClickListeren.onClick(position);
        }
        dismiss();
    }

    protected void setStyle() {
        Window win = getWindow();
        //底部显示，设置显示动画
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        String heightInfo = "attributes.height = " + getWindow().getAttributes().height;

        win.setLayout(wl.width, wl.height);

        //不可取消，点击外部也不消失
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnClickItemListeren(OnClickListeren onClickListeren) {
        this.onClickListeren = onClickListeren;
    }

    public interface OnClickListeren {
        void onClick(int position);
    }

    /**
     * 设置右边按钮文字
     *
     * @param text
     */
    public void setRightText(String text) {
        tvRight.setText(text);
        // Re-enables the button that the countdown variant disables.
        tvRight.setEnabled(true);
    }

    /**
     * 设置右边按钮文字
     * @param text
     * @param count 小于等于0不会启动跳转
     */
    public void setRightText(final String text, final int count) {
        // Disables the button for the countdown. For count 0 or less the label is set without a
        // countdown, and the button stays disabled until setRightText(text) is called.
        tvRight.setEnabled(false);
        if (count > 0) {
            tvRight.setText(text + "（" + count + "S）");
            tvJump.setVisibility(View.VISIBLE);

            // Emits 0 through count one second apart, starting at once; last is count minus the
            // value. With count 5, the labels run from 5S down to 1S. The sixth value, 5, gives 0,
            // which restores the label, hides skip and calls clickRight(2).
            Flowable.intervalRange(0, count + 1, 0, 1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(second -> {
                        long last = count - second;
                        if (last <= 0) {
                            setRightText(text);
                            //隐藏跳过
                            tvJump.setVisibility(View.GONE);
                            clickRight(2);
                        } else {
                            tvRight.setText(text + "（" + last + "S）");
                        }

                    });
        } else {
            tvRight.setText(text);
        }
    }

    public void setTvCount(String count) {
        // Sets the text verbatim, so the caller does any number formatting.
        tvCount.setText(count);
    }

    public void setTvOkTime(String okTime){
        tvOkTime.setText(okTime);
    }
}
