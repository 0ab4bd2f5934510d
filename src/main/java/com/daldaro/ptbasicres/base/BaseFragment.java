/*
 * Base fragment that turns show/hide changes and ViewPager visibility hints into one pair of enter
 * and leave callbacks. It also forwards wait-dialog requests to the hosting activity when that
 * activity is a BaseActivity. Subclasses override onFragmentEnter and onFragmentLeave. isCreated
 * becomes true once the view exists, and isVisible mirrors the last visibility hint.
 */
package com.daldaro.ptbasicres.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.daldaro.base.BaseAppFragment;
import com.daldaro.ptbasicres.R;

public abstract class BaseFragment extends BaseAppFragment {

    private final static String TAG = "BaseFragment";

    //是否已经初始化了视图
    protected boolean isCreated = false;

    //提供给外面的可见性参数
    protected boolean isVisible = true;

    //是否是第一次切入
    protected boolean isEnter = false;

    /**
     * Last value received by onHiddenChanged, which is also the only code that reads it.
     */
    private boolean mHidden = false;

    /**
     * Paging counters for subclasses; pageIndex starts at 1, not 0.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    /**
     * 是否在viewpager里面
     */
    protected boolean inViewPager() {
        return true;
    }

    /**
     * 是否有子viewpager，该子viewpager是否使用了自定义myfragmentpageradapter
     */
    protected boolean hasInnerViewPager() {
        return false;
    }


    @Override
    protected void init(View rootView) {
        super.init(rootView);


    }

    /**
     * 当fragment的show和hide发生变化时会调用该函数
     * 切换fragment不会调用（replace，add）
     * 第一次调用创建时不会调用
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        // Hiding counts as leaving and showing as entering, the same mapping that
        // setUserVisibleHint uses for visibility hints.
        if (mHidden) {
            onFragmentLeave();
        } else {
            onFragmentEnter();
        }
    }

    /**
     * 可见性变化时记录可见性，并通知进入或离开fragment
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

        // Runs on every hint, including hints that arrive before the view exists, so enter and
        // leave handlers may run while isCreated is still false.
        if (isVisibleToUser) {
            onFragmentEnter();
        } else {
            onFragmentLeave();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreated = true;
    }

    /**
     * 进入fragment
     */
    public void onFragmentEnter() {

    }

    /**
     * 离开fragment
     */
    public void onFragmentLeave() {

    }

    protected Dialog showWaitDialog() {
        return showWaitDialog(R.string.wait_loading);
    }

    protected Dialog showWaitDialog(int resId) {
        // Returns null when the fragment is detached or its activity is not a BaseActivity, so
        // callers must null-check the result.
        Dialog dialog = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            dialog = baseActivity.showWaitDialog(resId);
        }
        return dialog;
    }

    protected Dialog showWaitDialog(String text) {
        Dialog dialog = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            dialog = baseActivity.showWaitDialog(text);
        }
        return dialog;
    }

    /**
     * Does nothing unless the host is a BaseActivity.
     */
    protected void hideWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.hideWaitDialog();
        }
    }
}
