/*
 * Bottom sheet dialog that lists text lines. A constructor stores the list, then init inflates the
 * layout, feeds the list to a vertical RecyclerView through TrainTextAdapter and wires the close
 * icon to dismiss. setStyle then anchors the window to the bottom at full width, with wrap-content
 * height and a slide animation.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.health.adapter.TrainTextAdapter;
import com.taldanor.health.R;

import java.util.ArrayList;

/**
 * 描述：训练说明
 */
public class TextsBottomDialog extends Dialog {
    private TrainTextAdapter adapter;
    /**
     * Starts empty, so the theme-only and cancelable constructors give the adapter an empty list.
     * The list constructor replaces it with the caller's list before init runs.
     */
    private ArrayList<String> lists=new ArrayList<>();

    public TextsBottomDialog(@NonNull Context context,ArrayList<String> lists) {
        super(context, R.style.DialogTheme);
        this.lists=lists;
        init(context);
    }

    public TextsBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected TextsBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    protected void init(Context context) {
        setContentView(View.inflate(context, R.layout.dialog_bottom_texts, null));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TrainTextAdapter(context, lists);
        recyclerView.setAdapter(adapter);
        findViewById(com.daldaro.extlib.R.id.ivClose).setOnClickListener((view) ->{
            dismiss();
        });

        setStyle();
    }

    protected void setStyle() {
        Window win = getWindow();
        //底部显示，设置显示动画
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Passing the values to setLayout applies them to the window, so the sheet spans the
        // screen width and grows only as tall as its content.
        win.setLayout(wl.width, wl.height);
    }

}
