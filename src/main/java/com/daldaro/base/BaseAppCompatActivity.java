/*
 * Base activity whose onCreate runs a fixed series of overridable hooks, all empty by default, and
 * registers the screen with AppManager for its lifetime. A subclass supplies its layout through
 * getLayoutResID, or through getLayoutResource, and overrides only the hooks it needs.
 */
package com.daldaro.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.daldaro.commlibrary.app.AppManager;

/**
 * Activity 基类，onCreate 依次：onBeforeSuperOnCreate → super.onCreate → onBeforeSetContentLayout
 * → setContentView(getLayoutResource()) → initToolBar（hasActionBar 时）→ setFitsSystemWindowsUI
 * → setStatusBarColor → init → onInitView → onInitData。页面入 AppManager 的栈，销毁时出栈。
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so anything the platform reads during that call, such as a
        // theme set with setTheme, belongs here.
        onBeforeSuperOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed in onDestroy before super.onDestroy, so
        // AppManager holds the activity only between those two points.
        AppManager.getAppManager().addActivity(this);
        onBeforeSetContentLayout();
        int layoutId = getLayoutResource();
        // A layout id of 0 skips setContentView and leaves the subclass to set its own content in
        // a later hook.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // hasActionBar defaults to true, so initToolBar runs unless a subclass returns false. It
        // runs after the layout is set, so the layout's views already exist.
        if (hasActionBar()) {
            initToolBar();
        }
        setFitsSystemWindowsUI();
        setStatusBarColor();
        init(savedInstanceState);
        onInitView();
        onInitData();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 在 super.onCreate 之前执行
     */
    protected void onBeforeSuperOnCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 在 setContentView 之前执行
     */
    protected void onBeforeSetContentLayout() {
    }

    /**
     * 布局 id，默认取 getLayoutResID()；0 表示不设布局
     */
    protected int getLayoutResource() {
        return getLayoutResID();
    }

    protected int getLayoutResID() {
        return 0;
    }

    protected boolean hasActionBar() {
        return true;
    }

    protected void initToolBar() {
    }

    protected void setFitsSystemWindowsUI() {
    }

    protected void setStatusBarColor() {
    }

    protected void init(@Nullable Bundle savedInstanceState) {
    }

    protected void onInitView() {
    }

    protected void onInitData() {
    }
}
