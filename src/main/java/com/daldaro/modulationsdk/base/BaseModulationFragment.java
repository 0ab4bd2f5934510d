/*
 * Decides when a fragment really becomes visible to the user and when it stops, by combining three
 * signals: hide/show, the ViewPager user-visible hint, and resume/pause. Each signal goes through
 * onEnter or onLeave, and the isEnter flag makes each transition call the subclass hooks
 * onFragmentEnter or onFragmentLeave only once. Every lifecycle callback also forwards to the
 * Sensors Data FragmentTrackHelper. addPageToLink separately saves page ids to PageLinkUtils and
 * skips quick repeats.
 */
package com.daldaro.modulationsdk.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daldaro.commlibrary.PageLinkUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class BaseModulationFragment extends Fragment {
    private static String TAG = "BaseFragment";

    /**
     * Set in onViewCreated; before that, setUserVisibleHint only stores the hint and does not
     * enter or leave.
     */
    protected boolean isCreated = false;
    /**
     * The last user-visible hint; it only affects the decisions when inViewPager returns true.
     */
    protected boolean isVisible = false;
    /**
     * Guard that turns repeated onEnter or onLeave calls into no-ops, so the hooks fire once per
     * transition.
     */
    protected boolean isEnter = false;
    /**
     * While true, resume and pause do not enter or leave; only show can enter again.
     */
    private boolean mHidden = false;
    /**
     * addTime and lastPageId hold the last saved page id and when it was saved, for the 100 ms
     * repeat check in addPageToLink.
     */
    private long addTime = 0L;
    private String lastPageId = "";

    /**
     * When true, hide/show and resume/pause act only while isVisible is set, meaning this is the
     * current pager page.
     */
    protected abstract boolean inViewPager();

    public BaseModulationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        isCreated = true;
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    // 记录了fragment把当前状态暂停
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        mHidden = hidden;

        String entry = "模块化：：onHiddenChanged：：hidden：：" + hidden + "::" + BaseModulationFragment.this;

        if (hidden) {//调用hide时
            // The condition passes unless the fragment is in a ViewPager and is not the current
            // page.
            if (inViewPager() && isVisible || !inViewPager()) {
                onLeave();
            }
        } else {//调用show
            if (inViewPager() && isVisible || !inViewPager()) {
                onEnter(0);
            }
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    // 进入分一 个状态,viewpager执行回调了  多tab切换时，非viewpager执行回调了 返回上一页回调了 viewpage里拉拉回调了
    public void onEnter(int fromUserVisibleHint) {
        // A second enter without a leave in between is ignored.
        if (isEnter)
            return;
        String entry = "模块化：：onEnter：：" + BaseModulationFragment.this + "---fromUserVisibleHint : " + fromUserVisibleHint;
        onFragmentEnter(fromUserVisibleHint);
        // The flag is set after the hook, so the hook still sees isEnter as false.
        isEnter = true;
    }

    // 退出一个状态  多tab切走了调用android系统 viewpage拉走执行了 页面回退了 页面退到后台了 页面进入后台时
    public void onLeave() {

        if (isEnter) {
            String entry = "模块化：：onLeave：：" + BaseModulationFragment.this;
            onFragmentLeave();
            isEnter = false;
        }
    }


    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        this.isVisible = isVisible;
        String entry = "模块化：：setUserVisibleHint：：" + BaseModulationFragment.this + "---isVisible : " + this.isVisible;
        // The view does not exist yet, so only tracking happens here; a later onResume or hint
        // decides whether to enter.
        if (!isCreated) {
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisible);
            return;
        }

        // A fragment that reports its own inner pager skips entering and leaving on the hint.
        if (!hasInnerViewPager()) {
            if (isVisible) {
                onEnter(1);
            } else {
                onLeave();
            }
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisible);
    }

    protected boolean hasInnerViewPager() {
        return false;
    }

    /**
     * Calls getParentFragment without using the result and always returns false.
     */
    public boolean isFatherFragmentVisible() {
        getParentFragment();
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        String entry = "模块化：：onResume：：" + BaseModulationFragment.this;
        // Because isFatherFragmentVisible returns false, only fragments outside a ViewPager can
        // enter on resume; pager pages enter through setUserVisibleHint.
        if (!hasInnerViewPager() && (inViewPager() && isVisible && isFatherFragmentVisible() || !inViewPager()) && !mHidden) {
            onEnter(0);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        String entry = "模块化：：onPause：：" + BaseModulationFragment.this;
        // The leave runs before super.onPause, so the hook runs while the fragment is still
        // resumed.
        if (!hasInnerViewPager() && (inViewPager() && isVisible || !inViewPager()) && !mHidden) {
            onLeave();
        }
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
    /**
     * 是否需要上报页面停留时长，目前先关闭
     */
    protected boolean isNeedPageTime() {
        return false;
    }

    // fragment 真正进入的时候，需要执行的方法，建议重写此方法，而不是onEnter()
    protected void onFragmentEnter(int fromUserVisibleHint) {
    }

    // fragment 真正退出的时候，需要执行的方法，建议重写此方法，而不是onLeave()
    protected void onFragmentLeave() {
    }

    /**
     * Null or empty ids are ignored. The same id again within 100 ms of the last saved call is
     * skipped. For example, "a" at t=1000 is saved, "a" at 1050 is skipped, "b" at 1050 is saved,
     * and "a" at 1150 is saved. A skipped call does not move addTime.
     */
    public void addPageToLink(String pageId) {
        if (TextUtils.isEmpty(pageId))
            return;
        long t = System.currentTimeMillis();
        if (t - addTime < 100) {
            if (pageId.equals(lastPageId)) {// 100ms内，两个同页面之间的切换页不记录
                return;
            }
        }

        addTime = t;
        lastPageId = pageId;
        // requireContext throws if the fragment is not attached.
        PageLinkUtils.Companion.getInstance(requireContext()).saveCurrentPage(pageId);
    }

    private void addPageView() {
        String entry = "----------开始添加Page_View--------------------埋点-------------------------------addPageView：" + this.getClass().toString();
    }


}
