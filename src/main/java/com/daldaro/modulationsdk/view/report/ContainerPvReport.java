/*
 * Reports a page view for a template card once the card's center is on screen, retrying after a
 * delay and keeping cards that stay unseen in a shared cache. requestPvReport queues a check 100
 * ms later, but only while the scene's lifecycle status is 1. The handler then calls
 * handlePvReport, which either reports, schedules one more check 5.5 s later, or adds the card to
 * ReportCache. reportCacheTemplates replays that cache through the same path. A reported card is
 * flagged, saved to disk and removed from the cache, and that flag stops any later report for it.
 */
package com.daldaro.modulationsdk.view.report;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.protocol.ReportManager;
import com.daldaro.modulationsdk.support.SceneKeyUtil;
import com.daldaro.modulationsdk.support.cache.libriray.TemplateDiskCacheUtil;
import com.daldaro.modulationsdk.support.eventbus.lifecycle.ScenePageLifecycleManager;
import com.daldaro.modulationsdk.utils.DeviceUtils;
import com.daldaro.modulationsdk.view.base.ContainerBase;

import java.lang.ref.WeakReference;

public class ContainerPvReport {


    /**
     * These values also serve as message arg1: Multi_TIME marks the first check and FINISH the
     * last. FINISH's value 0 equals LoopHandler.MSG_ON_PV_REPORT, so the messages from
     * requestPvReport reach handlePvReport.
     */
    private static final int OBJ_NEED_CHECK_FINISH = 0;
    private static final int OBJ_NEED_CHECK_Multi_TIME = 1;

    /**
     * Scene and channel key used to look up the page lifecycle status; it stays empty when the
     * constructor gets a null template.
     */
    private String sceneChannelKey = "";

    public ContainerPvReport(ContainerBase container, TemplateBase templateBase) {
        // The container is held weakly, and every path returns early once it has been cleared.
        mContainerRef = new WeakReference<>(container);
        // The handler is built without an explicit looper, so it posts to the looper of the thread
        // running this constructor, and all checks run on that thread.
        handler = new LoopHandler(ContainerPvReport.this);
        if (templateBase != null) {
            sceneChannelKey = SceneKeyUtil.getSceneChannelId(templateBase.getScene(), templateBase.getChannel());
        }
    }

    public final LoopHandler handler;

    private WeakReference<ContainerBase> mContainerRef;

    /**
     * Cached cards without report data are skipped. The rest go back through requestPvReport,
     * which ignores cards already flagged as reported.
     */
    public void reportCacheTemplates() {
        for (TemplateBase un : ReportCache.INSTANCE.getCacheUnSeeTemplates()) {
            if (un == null || un.getTemplateReportData() == null) {
                continue;
            }
            String position = "===" + un.getTemplateid() + "--" + un.getTemplateReportData().getResourceId();
            requestPvReport(un);
        }
    }

    public void requestPvReport(TemplateBase obj) {
        if (mContainerRef == null) {
            return;
        }
        ContainerBase container = mContainerRef.get();
        String position = "上报埋点的 卡片 container == " + container;
        if (container == null) {
            return;
        }

        // A null or already-reported card is ignored. Only an unreported card on a page whose
        // status is 1 gets a check; any other status drops the request without caching the card.
        if (obj == null || obj.getLocal_runtime_pv_reported()) {
            if (obj != null && obj.getTemplateReportData() != null) {
                String tip = "requestPvReport" + " 埋点已经上报完了：：index = " + obj.getTemplateReportData().getYPosition() + ", style = " + obj.getTemplateid();
            }
        } else {


            Integer currentStatus = ScenePageLifecycleManager.getCurrentStatus(sceneChannelKey);

            if (currentStatus != null && currentStatus == 1) {
                Message msg = handler.obtainMessage();
                msg.what = OBJ_NEED_CHECK_FINISH;
                msg.obj = obj;
                msg.arg1 = OBJ_NEED_CHECK_Multi_TIME;
                handler.sendMessageDelayed(msg, 100);
            }

        }
    }


    private static class LoopHandler extends Handler {

        public static final int MSG_ON_PV_REPORT = 0;

        private final ContainerPvReport outer;

        public LoopHandler(ContainerPvReport outer) {
            this.outer = outer;
        }

        @Override
        public void handleMessage(Message msg) {
            if (outer == null) {
                return;
            }
            switch (msg.what) {
                case MSG_ON_PV_REPORT: {
                    TemplateBase obj = (TemplateBase) msg.obj;
                    outer.handlePvReport(obj, msg.arg1);
                }
                break;
            }
        }
    }


    /**
     * Example: the first message arrives with arg1=Multi_TIME. If the center is off screen,
     * another message follows 5500 ms later with arg1=FINISH, and if that check also fails, the
     * card goes into the unseen cache for reportCacheTemplates. The flag check below repeats the
     * one in requestPvReport because the card may have been reported while the message waited.
     */
    private void handlePvReport(TemplateBase obj, int arg1) {
        if (mContainerRef == null) {
            return;
        }
        ContainerBase container = mContainerRef.get();
        if (obj == null || obj.getTemplateReportData() == null || container == null) {
            return;
        }

        if (obj.getLocal_runtime_pv_reported()) {
            String tip = "handlePvReport" + " 埋点已经上报完了：：index = " + obj.getTemplateReportData().getYPosition() + ", style = " + obj.getTemplateid();
            return;
        }
        if (isSee(container, true, true, obj)) {
            String tip = "开始上报埋点：：index = " + obj.getTemplateReportData().getYPosition() + ", style = " + obj.getTemplateid();
            // The flag set next is what requestPvReport and this method check to skip repeats. The
            // template is then saved and dropped from the unseen cache.
            ReportManager.reportPv(TemplateSDK.getContext().getApplicationContext(), obj);
            obj.setLocal_runtime_pv_reported(true);
            TemplateDiskCacheUtil.saveTemplate(obj);
            ReportCache.INSTANCE.getCacheUnSeeTemplates().remove(obj);
        } else if (arg1 == OBJ_NEED_CHECK_Multi_TIME) {
            // 延迟后再检查一次是否显示，仍不显示则放入未显示缓存
            Message msg = handler.obtainMessage();
            msg.what = LoopHandler.MSG_ON_PV_REPORT;
            msg.obj = obj;
            msg.arg1 = OBJ_NEED_CHECK_FINISH;
            handler.sendMessageDelayed(msg, 5500);
        } else if (arg1 == OBJ_NEED_CHECK_FINISH) {
            ReportCache.INSTANCE.getCacheUnSeeTemplates().add(obj);
        }
    }

    /**
     * 判断卡片是否显示在屏幕上（中心点是否在屏幕上）
     *
     * @param view             本身
     * @param canBeScrolledHor true 考虑左右滚动
     * @param canBeScrolledVer true 考虑上下滚动
     * @return view是否可见
     */
    public boolean isSee(final View view, final boolean canBeScrolledHor, final boolean canBeScrolledVer, TemplateBase base) {
        Context applicationContext = TemplateSDK.getContext().getApplicationContext();
        int[] location = new int[2];
        int viewWidth = 0;
        int viewHeight = 0;
        try {
            view.getLocationOnScreen(location);
            viewWidth = view.getMeasuredWidth();
            viewHeight = view.getMeasuredHeight();
        } catch (Throwable tr) {
        }
        // If the view is unmeasured or the lookup threw (the exception is swallowed), width or
        // height stays 0, both flags stay false and the card counts as not visible.
        int x = -1, y = -1;
        boolean isWidthVisible = false;
        boolean isHeightVisible = false;

        // Example: top-left at (0, 1700) with size 1080 by 400 gives a center of (540, 1900),
        // which is inside a screen 1920 high. At top 1800 the center is 2000, which falls outside.
        // Passing false for a direction treats that direction as always visible.
        if (viewWidth > 0 && viewHeight > 0) {
            x = location[0] + viewWidth / 2;
            y = location[1] + viewHeight / 2;
            isWidthVisible = canBeScrolledHor && x >= 0 && x < DeviceUtils.getScreenWidth(applicationContext, true) ||
                    !canBeScrolledHor;
            isHeightVisible = canBeScrolledVer && y >= 0 && y < DeviceUtils.getScreenHeight(applicationContext, true) ||
                    !canBeScrolledVer;
        }
        // y 是卡片纵坐标
        boolean show = isWidthVisible && isHeightVisible;
        TemplateSDK.isDebug();
        return show;
    }
}
