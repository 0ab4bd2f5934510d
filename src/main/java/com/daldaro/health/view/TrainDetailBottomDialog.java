/*
 * Bottom sheet dialog showing a list of training results. init inflates the layout, caps the
 * RecyclerView height, binds the list through TrainDetailAdapter in a vertical layout and wires
 * the close icon to dismiss. setStyle then pins the window to the bottom at full width and
 * wrap-content height. Both methods override BaseBottomDialog members, and every constructor here
 * calls init after the superclass constructor returns.
 */
package com.daldaro.health.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.health.adapter.TrainDetailAdapter;
import com.daldaro.health.entity.TrainResult;
import com.taldanor.health.R;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 描述：训练结果
 */
public class TrainDetailBottomDialog extends BaseBottomDialog {
    private static final String TAG = "TrainDetailBottomDialog";
    private TrainDetailAdapter adapter;
    /**
     * Empty unless the list constructor supplies one. That constructor assigns it before init, so
     * the adapter receives the caller's list.
     */
    private ArrayList<TrainResult> lists=new ArrayList<>();

    public TrainDetailBottomDialog(@NonNull Context context, ArrayList<TrainResult> lists) {
        super(context, R.style.DialogTheme);
        this.lists=lists;
        init(context);
    }

    public TrainDetailBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected TrainDetailBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    @Override
    protected void init(Context context) {
        setContentView(View.inflate(context, R.layout.dialog_bottom_train_detail, null));
        MaxHeightRecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Caps the list at 750 dp converted to pixels. Long result lists scroll inside that
        // height, while short ones let the sheet wrap its content.
        recyclerView.setMaxHeight(AutoSizeUtils.dp2px(context,750));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TrainDetailAdapter(context, lists);
        recyclerView.setAdapter(adapter);
        findViewById(com.daldaro.extlib.R.id.ivClose).setOnClickListener((view) ->{
            dismiss();
        });

        setStyle();
    }

    @Override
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
    }

}
