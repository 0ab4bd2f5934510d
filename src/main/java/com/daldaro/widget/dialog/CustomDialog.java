package com.daldaro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CustomDialog extends Dialog {
    private int resId;
    private Context context;

    public CustomDialog(Context context, int themeResId) {
        this(context, themeResId, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A resId of 0 means no layout id was given, so no layout is inflated here.
        if (resId != 0) {
            setContentView(resId);
        }
    }

    /**
     * The layout resId is only stored here; onCreate inflates it, which happens on the first
     * show(), so its views cannot be found before that.
     */
    public CustomDialog(Context context, int themeResId, int resId) {
        super(context, themeResId);
        this.context = context;
        this.resId = resId;
    }
}
