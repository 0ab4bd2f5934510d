package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 自定义监听
 */

public interface AllinCustomListener {
    /**
     * 自定义布局
     *
     * @param v 布局
     */
    void customLayout(View v);

}
