/*
 * Base for banner page holders: views are looked up once in initView, and each item is bound in
 * updateUI.
 */
package com.daldaro.widget.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one banner page: finds its views once, then shows each page's data.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        // Runs before subclass field initializers, so fields set in initView must not also have
        // initializers.
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
