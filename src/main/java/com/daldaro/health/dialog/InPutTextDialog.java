/*
 * Shows a bottom dialog with one text field and confirm/cancel buttons, and hands the typed text
 * back through OnClickBottomListener. The constructor only stores the listener. onCreate sets the
 * layout, then initView binds the views, then initEvent wires them. Confirm passes the text to the
 * listener and then dismisses; cancel dismisses first and then notifies. setHintText and
 * setInPutType only take effect once onCreate has bound the field.
 */
package com.daldaro.health.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldaro.biz.ui.dialog.BaseBottomDialog;
import com.daldaro.widget.ToastCustom;
import com.taldanor.health.R;

/**
 * 输入框对话弹框
 */
public class InPutTextDialog extends BaseBottomDialog {
    //设置确认和取消的点击事件
    private TextView negtiveBn, positiveBn;
    //姓名输入框
    private EditText etPatientName;
    /**
     * May be null: both buttons check it before calling and still dismiss the dialog.
     * setOnClickBottomListener replaces the value given to the constructor.
     */
    private OnClickBottomListener onClickBottomListener;


    public InPutTextDialog(@NonNull Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.DialogTheme);

        this.onClickBottomListener = onClickBottomListener;
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        positiveBn.setOnClickListener(view -> {
            if (onClickBottomListener != null) {
                // The text is read at click time and passed on unchanged, so it can be an empty
                // string; the watcher below changes only the button's background, not whether it
                // can be clicked.
                String patientName = etPatientName.getText().toString();
                onClickBottomListener.onPositiveClick(patientName);
            }
            InPutTextDialog.this.dismiss();
        });

        //设置取消按钮被点击后，向外界提供监听
        negtiveBn.setOnClickListener(view -> {
            InPutTextDialog.this.dismiss();
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
        // Focus is requested and the window is set to SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the
        // keyboard opens together with the dialog.
        etPatientName.setFocusable(true);
        etPatientName.setFocusableInTouchMode(true);
        etPatientName.requestFocus();
        //弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etPatientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text gets one background and any other text gets the other. At 12 or more
                // characters a toast is shown on every further change, for example at 12 and again
                // at 13; the watcher itself does not cut the text.
                if (charSequence.length() <= 0) {
                    positiveBn.setBackground(getContext().getDrawable(R.drawable.bg_cacacc_radius_27dp));
                } else {
                    if (charSequence.length() >= 12) {
                        ToastCustom.showMsg("最多可输入12个字");
                    }
                    positiveBn.setBackground(getContext().getDrawable(R.drawable.bg_f06035_27));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * 初始化控件
     */
    private void initView() {
        negtiveBn = findViewById(com.daldaro.extlib.R.id.tvCancel);
        positiveBn = findViewById(R.id.tvConfirm);
        etPatientName = findViewById(R.id.etPatientName);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text);

        //设置点击外部，对话框不取消
        setCanceledOnTouchOutside(false);
        // initView must come first, because initEvent dereferences the button and field references
        // it assigns.
        initView();
        initEvent();
    }


    /**
     * 设置输入框默认文本提示信息
     *
     * @param hintText 提示文本
     */
    public void setHintText(String hintText) {
        // The field is null until onCreate runs, so a call made before the dialog is first shown
        // is silently ignored.
        if (etPatientName != null) {
            etPatientName.setHint(hintText);
        }
    }

    public void setInPutType(int inputType) {
        if (etPatientName != null) {
            etPatientName.setInputType(inputType);
        }
    }

    public interface OnClickBottomListener {
        //点击确定按钮事件
        public void onPositiveClick(String patientName);

        //点击取消按钮事件
        public void onNegtiveClick();
    }

    /**
     * Returns this so the call can be chained.
     */
    public InPutTextDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }
}
