/*
 * Non-cancelable bottom sheet shown when training ends. It lists result items and offers a left
 * button, which reports 1, and right and skip buttons, which report 2, to a listener before
 * dismissing. A caller builds it, may restyle the buttons or hide skip, and sets the listener.
 * setRightText(text, count) can start a countdown on the right button that reports 2 automatically
 * at zero if the dialog is still showing.
 */
package com.daldaro.health.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.health.adapter.TrainOverlAdapter;
import com.daldaro.health.entity.TrainResultItem;
import com.taldanor.health.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 描述：训练完成
 */
public class TrainOverBottomDialog extends Dialog {
    private final static String TAG = "TrainDetailBottomDialog";
    private TrainOverlAdapter adapter;
    /**
     * Stays null for the theme-only and cancelable constructors, and is handed to the adapter as
     * is.
     */
    private ArrayList<TrainResultItem> lists = null;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvJump;
    /**
     * Optional; when it is null, a button press still dismisses the dialog.
     */
    private OnClickListeren onClickListeren;

    public TrainOverBottomDialog(@NonNull Context context, ArrayList<TrainResultItem> lists) {
        super(context, R.style.DialogTheme);
        this.lists = lists;
        init(context);
    }

    public TrainOverBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected TrainOverBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    protected void init(Context context) {
        setContentView(View.inflate(context, R.layout.dialog_bottom_train_over, null));
        MaxHeightRecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Caps the list at 490 dp converted to pixels, so longer lists scroll within that height.
        recyclerView.setMaxHeight(AutoSizeUtils.dp2px(context, 490));
        tvLeft = findViewById(R.id.tvLeft);
        tvLeft.setOnClickListener((view) -> {
            // Left reports 1, while jump and right both report 2, so the listener cannot tell skip
            // from the right button.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TrainOverlAdapter(context, lists);
        recyclerView.setAdapter(adapter);

        setStyle();
    }
    public void hideSkipRest(){
        tvJump.setVisibility(View.GONE);
    }

    /**
     * Notifies the listener before dismissing. It serves every button, and the int is a button
     * code rather than a list position.
     */
    private void clickRight(int position){
        if (onClickListeren != null) {
            onClickListeren.onClick(position);
        }
        dismiss();
    }

    /**
     * 设置左边按钮背景色
     */
    public void setLeftButtonBg() {
        tvLeft.setBackground(getContext().getDrawable(R.drawable.bt_train_selector));
        tvLeft.setTextColor(getContext().getColor(com.daldaro.extlib.R.color.color_FFFFFF));
        // Hides the right button, leaving the restyled left button as the only action besides
        // skip.
        tvRight.setVisibility(View.GONE);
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
        // The button is disabled first. With count 0 or less the label is set without a countdown,
        // and the button stays disabled until setRightText(text) is called.
        tvRight.setEnabled(false);
        if (count > 0) {
            tvRight.setText(text + "（" + count + "S）");
            tvJump.setVisibility(View.VISIBLE);

            // Emits 0 through count, the first value at once and then one per second, delivered on
            // the main thread. With count 3, the values 0, 1 and 2 show 3S, 2S and 1S. Value 3
            // makes last 0, which restores the plain label, hides skip and triggers button 2.
            Flowable.intervalRange(0, count + 1, 0, 1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(second -> {
                        long last = count - second;
                        if (last <= 0) {
                            setRightText(text);
                            //隐藏跳过
                            tvJump.setVisibility(View.GONE);
                            // Skips the automatic press when the dialog is already closed, so a
                            // user who pressed a button first does not notify the listener a
                            // second time.
                            if(!isShowing()) return ;
                            clickRight(2);
                        } else {
                            tvRight.setText(text + "（" + last + "S）");
                        }

                    });
        } else {
            tvRight.setText(text);
        }
    }

}
