/*
 * Requests Android runtime permissions through RxPermissions and reports each outcome to a
 * CallBackRxPermission, optionally showing a dialog that leads the user to the app's settings
 * screen. The request methods come in activity and fragment pairs. requestPermission reports one
 * combined result, while permissionGet reports every permission separately and also passes errors
 * and completion on. Each request method creates the DialogManager on first use from the host
 * activity and keeps it for later calls, and skipSetting depends on that having happened.
 */
package com.daldaro.ptbasicres.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldaro.commlibrary.app.AppUtils;
import com.daldaro.widget.dialog.DialogManager;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * <p> 权限申请
 *
 */
public class RxPermissionsUtil {
    /**
     * Built lazily by the first request and bound to that activity; later requests reuse it, even
     * when they come from another activity.
     */
    private DialogManager mDialogManager;
    private int recordError = 0;
    private int recordErrorNum = 0;

    public interface goSetting {
        void execute();
    }

    public interface cancelSeting {
        void execute();
    }


    /**
     * Every hook is empty, so callers override only the outcomes they care about.
     */
    public abstract static class CallBackRxPermission {

        public void hasPermission() {

        }

        /*should noPermission 需手动获取权限 */
        public void noPermission() {

        }

        /*no noPermission 设置中权限手动关闭 */
        public void selectNoRemindPermission() {

        }

        public void onError() {

        }

        public void onComplete() {

        }

    }

    /**
     * @param activity          activity
     * @param callBackPermisson 权限请求回调
     * @param finishTheActivity 是否关闭当前页面
     * @param isShowDialog      是否显示弹窗
     * @param permission        :权限列表
     */
    @SuppressLint("CheckResult")
    public void requestPermission(FragmentActivity activity, CallBackRxPermission callBackPermisson, boolean finishTheActivity, String RationaleTitle, boolean isShowDialog, String... permission) {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(activity);
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);//debug request
        // request emits one boolean, which is true only when every listed permission is granted.
        rxPermissions.request(permission)
                .subscribe(granted -> {
                    if (granted) {
                        callBackPermisson.hasPermission();
                    } else {
                        // On denial the callback runs before the optional dialog, and the dialog
                        // gets no cancel or settings hooks here.
                        callBackPermisson.noPermission();
                        if (isShowDialog) {
                            skipSetting(activity, RationaleTitle, finishTheActivity, null, null);
                        }
                    }
                });
    }

    /**
     * @param mFragment         mFragment
     * @param callBackPermisson 权限请求回调
     * @param finishTheActivity 是否关闭当前页面
     * @param isShowDialog      是否显示弹窗
     * @param permission        :权限列表
     */
    @SuppressLint("CheckResult")
    public void requestPermission(Fragment mFragment, CallBackRxPermission callBackPermisson, boolean finishTheActivity, String RationaleTitle, boolean isShowDialog, String... permission) {
        // requireActivity throws if the fragment is not attached, so this must be called while it
        // is.
        FragmentActivity activity = mFragment.requireActivity();
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(activity);
        }
        // The permission request goes through the fragment, while the dialog is shown on its host
        // activity.
        RxPermissions rxPermissions = new RxPermissions(mFragment);
        rxPermissions.setLogging(true);//debug request
        rxPermissions.request(permission)
                .subscribe(granted -> {
                    if (granted) {
                        callBackPermisson.hasPermission();
                    } else {
                        callBackPermisson.noPermission();
                        if (isShowDialog) {
                            skipSetting(activity, RationaleTitle, finishTheActivity, null, null);
                        }
                    }
                });
    }

    /**
     * @param activity          activity
     * @param callBackPermisson 权限请求回调
     * @param isShowDialog      是否显示弹窗
     * @param finishTheActivity 是否关闭当前页面
     * @param permission        :权限列表
     */
    @SuppressLint("CheckResult")
    public void permissionGet(FragmentActivity activity, CallBackRxPermission callBackPermisson, boolean isShowDialog, cancelSeting mCancelSetting, goSetting mGoSetting, boolean finishTheActivity, String RationaleTitle, String... permission) {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(activity);
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);//debug request
        // requestEach emits one Permission per name, so callbacks and the dialog can fire once for
        // each denied permission, followed by a single onComplete.
        rxPermissions.requestEach(permission)
                .subscribe(permission2 -> {
                    /*如果给定位置权限，不做任何操作*/
                    String name = permission2.name;
                    // Location permissions are skipped entirely here, with no callback and no
                    // dialog; the fragment variant does not skip them.
                    if (name.equals(Manifest.permission.ACCESS_FINE_LOCATION) || name.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        return;
                    }
                    // Granted goes to hasPermission. Denied with the rationale flag means the user
                    // can still be asked again, so noPermission runs. Denied without it means the
                    // system will not ask again, so selectNoRemindPermission runs.
                    if (permission2.granted) {
                        /*has permission*/
                        callBackPermisson.hasPermission();
                    } else if (permission2.shouldShowRequestPermissionRationale) {
                        /*should noPermission*/
                        callBackPermisson.noPermission();
                        if (isShowDialog) {
                            skipSetting(activity, RationaleTitle, finishTheActivity, mCancelSetting, mGoSetting);
                        }
                    } else {
                        /*remember choose*/
                        callBackPermisson.selectNoRemindPermission();
                        if (isShowDialog) {
                            skipSetting(activity, RationaleTitle, finishTheActivity, mCancelSetting, mGoSetting);
                        }
                    }
                }, throwable -> {
                    /*error throwable*/
                    callBackPermisson.onError();
                }, () -> {
                    // Runs after every requested permission has been emitted.
                    callBackPermisson.onComplete();
                });
    }

    /**
     * @param mFragment         mFragment
     * @param callBackPermisson 权限请求回调
     * @param isShowDialog      是否显示弹窗
     * @param finishTheActivity 是否关闭当前页面
     * @param permission        :权限列表
     */
    @SuppressLint("CheckResult")
    public void permissionGet(Fragment mFragment, CallBackRxPermission callBackPermisson, boolean isShowDialog, cancelSeting mCancelSetting, goSetting mGoSetting, boolean finishTheActivity, String RationaleTitle, String... permission) {
        FragmentActivity activity = mFragment.requireActivity();
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(activity);
        }
        RxPermissions rxPermissions = new RxPermissions(mFragment);
        rxPermissions.setLogging(true);//debug request
        rxPermissions.requestEach(permission)
                .subscribe(permission2 -> {
                    // Same branching as the activity variant, but location permissions are not
                    // filtered out.
                    if (permission2.granted) {
                        /*has permission*/
                        callBackPermisson.hasPermission();
                    } else if (permission2.shouldShowRequestPermissionRationale) {
                        /*should noPermission*/
                        callBackPermisson.noPermission();
                        if (isShowDialog) {
                            skipSetting(activity, RationaleTitle, finishTheActivity, mCancelSetting, mGoSetting);
                        }
                    } else {
                        /*remember choose*/
                        callBackPermisson.selectNoRemindPermission();
                        if (isShowDialog) {
                            skipSetting(activity, RationaleTitle, finishTheActivity, mCancelSetting, mGoSetting);
                        }
                    }
                }, throwable -> {
                    /*error throwable*/
                    callBackPermisson.onError();
                }, () -> {
                    callBackPermisson.onComplete();
                });
    }

    /**
     * 跳转到应用详情设置页
     *
     * @param activity activity
     */
    public static void getAppDetailSettingIntent(Activity activity) {
        // Opens the system details screen for this app's own package, where the user can turn
        // permissions back on.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(activity), null));
        // The result comes back to the activity's onActivityResult under request code 101.
        activity.startActivityForResult(localIntent, 101);
    }


    /**
     * mDialogManager must already exist; only the request methods create it.
     */
    private void skipSetting(Activity activity, String RationaleTitle, boolean finishTheActivity, cancelSeting mCancelSetting, goSetting mGoSetting) {
        // The last argument is false. Cancelling runs the cancel hook, and only closes
        // the activity if finishTheActivity is set.
        mDialogManager.showTitleAndMsgDialog("提示", RationaleTitle, "取消", "去设置", false,
                new DialogManager.DialogCallback() {
                    @Override
                    public void onPositiveButton() {
                        // The settings screen opens first, then the optional goSetting hook runs.
                        getAppDetailSettingIntent(activity);
                        if (null != mGoSetting) {
                            mGoSetting.execute();
                        }
                    }

                    @Override
                    public void onNegativeButton() {
                        // The dialog's own negative handling runs before the cancel hook and the
                        // optional finish.
                        super.onNegativeButton();
                        if (null != mCancelSetting) {
                            mCancelSetting.execute();
                        }
                        if (finishTheActivity) {
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * @param activity          activity
     * @param RationaleTitle    提示
     * @param permission        :权限列表
     */
    @SuppressLint("CheckResult")
    public void requestPermission(FragmentActivity activity, CallBackRxPermission callBackPermisson, String RationaleTitle, String... permission) {
        // Shortcut that shows the settings dialog on denial but never finishes the activity.
        requestPermission(activity, callBackPermisson, false, RationaleTitle, true, permission);
    }

}
