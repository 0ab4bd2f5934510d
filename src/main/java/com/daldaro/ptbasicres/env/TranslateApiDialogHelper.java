/*
 * Outside release channel builds, builds and shows a dialog for switching the API environment and
 * for toggling numbered display of modular cards. getItemDialogVMSItemList builds the rows and
 * marks the current environment and card setting in red. Taps on rows that carry a listener, and
 * cancels, go to onShareSelected, which forwards the flag to an optional caller listener,
 * dismisses the dialog and maps the flag to an action. An environment switch wipes stored data
 * except the device token, sets the new environment and restarts the app after delays; the card
 * toggle saves a preference and restarts. One dialog is kept in a static field and reused while it
 * belongs to the same activity.
 */
package com.daldaro.ptbasicres.env;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.daldaro.commlibrary.app.AppManager;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.http.APIEnvManager;
import com.daldaro.extlib.http.EnvUtil;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.utils.ClearCacheTools;
import com.daldaro.extlib.utils.RxHandler;
import com.daldaro.ptbasicres.R;

import java.util.ArrayList;

/**
 * Description:  切换环境
 */
public class TranslateApiDialogHelper {
    private FragmentActivity activity;
    /**
     * Static, so every helper instance shares it; the dismiss listener sets it to null so the next
     * show builds a fresh dialog.
     */
    private static DialogCommView mTranslateIpDialog;
    private static final String TAG = "TranslateApiDialogHelpe";
    /**
     * Optional caller callback, set only by the one-argument showCancelAttentionDialog; it stays
     * set for later no-argument calls on the same instance.
     */
    private ShareDialogListener mDialogDismissListener;

    public TranslateApiDialogHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Rows that carry a listener and the dialog's cancel path all report to onShareSelected
     * through this one listener.
     */
    private ShareDialogListener mShareDialogListener = this::onShareSelected;

    @NonNull
    private ArrayList<ItemDialogVM> getItemDialogVMSItemList() {
        ArrayList<ItemDialogVM> itemDialogVMS = new ArrayList<>();

        // The header rows get no flag, and this first one also gets no listener, so tapping it
        // only closes the dialog.
        ItemDialogVM publicHeader = new ItemDialogVM();
        publicHeader.setTextColor(R.color.puplic_unable);
        publicHeader.setTextSize(15);
        publicHeader.setContent("切换环境");

        ItemDialogVM offline = new ItemDialogVM();//线下
        offline.setListener(mShareDialogListener);
        offline.setTextSize(18);
        offline.setFlag(1);
        offline.setContent("线下");

        ItemDialogVM test = new ItemDialogVM();//测试
        test.setListener(mShareDialogListener);
        test.setTextSize(18);
        test.setFlag(2);
        test.setContent("测试");

        ItemDialogVM online = new ItemDialogVM();//线上
        online.setListener(mShareDialogListener);
        online.setTextSize(18);
        online.setFlag(3);
        online.setContent("线上");

        ItemDialogVM preRelease = new ItemDialogVM();//预生产
        preRelease.setListener(mShareDialogListener);
        preRelease.setTextSize(18);
        preRelease.setFlag(4);
        preRelease.setContent("预生产");

        ItemDialogVM publicHeader2 = new ItemDialogVM();
        publicHeader2.setListener(mShareDialogListener);
        publicHeader2.setTextSize(15);
        publicHeader2.setTextColor(R.color.puplic_unable);
        publicHeader2.setContent("模块化卡片显示编号");

        ItemDialogVM modeAngleShow = new ItemDialogVM();//显示
        modeAngleShow.setListener(mShareDialogListener);
        modeAngleShow.setTextSize(18);
        modeAngleShow.setFlag(5);
        modeAngleShow.setContent("显示");

        ItemDialogVM moduleAngleNotShow = new ItemDialogVM();//不显示
        moduleAngleNotShow.setListener(mShareDialogListener);
        moduleAngleNotShow.setTextSize(18);
        moduleAngleNotShow.setFlag(6);
        moduleAngleNotShow.setContent("不显示");

        // Row flags and environment codes differ: rows 1 to 4 stand for environments 1, 2, 0 and
        // 3. For example, with environment 0 the online row (flag 3) is red and the other three
        // are grey; an unknown code leaves all four grey.
        int apiEnv = BaseUrlManagerKt.currentApiEnv();
        if (apiEnv == 1) {//线下
            offline.setTextColor(R.color.color_FF0000);
            test.setTextColor(R.color.color_333333);
            online.setTextColor(R.color.color_333333);
            preRelease.setTextColor(R.color.color_333333);
        } else if (apiEnv == 2) {//测试
            offline.setTextColor(R.color.color_333333);
            test.setTextColor(R.color.color_FF0000);
            online.setTextColor(R.color.color_333333);
            preRelease.setTextColor(R.color.color_333333);
        } else if (apiEnv == 0) {//线上
            offline.setTextColor(R.color.color_333333);
            test.setTextColor(R.color.color_333333);
            online.setTextColor(R.color.color_FF0000);
            preRelease.setTextColor(R.color.color_333333);
        } else if (apiEnv == 3) {//预生产
            offline.setTextColor(R.color.color_333333);
            test.setTextColor(R.color.color_333333);
            online.setTextColor(R.color.color_333333);
            preRelease.setTextColor(R.color.color_FF0000);
        } else {
            offline.setTextColor(R.color.color_333333);
            test.setTextColor(R.color.color_333333);
            online.setTextColor(R.color.color_333333);
            preRelease.setTextColor(R.color.color_333333);
        }
        // Exactly one of the two card rows is red, matching the stored preference; it defaults to
        // false, so the show row stays grey until the setting is enabled.
        if (getModulationCardStyleShowState()) {
            moduleAngleNotShow.setTextColor(R.color.color_333333);
            modeAngleShow.setTextColor(R.color.color_FF0000);
        } else {
            moduleAngleNotShow.setTextColor(R.color.color_FF0000);
            modeAngleShow.setTextColor(R.color.color_333333);
        }

        // The order added here is the display order, with each header placed above its group.
        itemDialogVMS.add(publicHeader);
        itemDialogVMS.add(offline);
        itemDialogVMS.add(test);
        itemDialogVMS.add(online);
        itemDialogVMS.add(preRelease);
        itemDialogVMS.add(publicHeader2);
        itemDialogVMS.add(modeAngleShow);
        itemDialogVMS.add(moduleAngleNotShow);
        return itemDialogVMS;
    }

    /**
     * 是否显示模块化卡片显示样式
     */
    public static boolean getModulationCardStyleShowState() {
        return SavePreferences.getBoolean("KEY_MODULATION_CARD_STYLE_SHOW", false);
    }

    /**
     * The caller's listener sees the flag before the dialog closes and before any data is cleared.
     * A flag of 0 from the cancel text or the outer area falls through to default and only
     * dismisses.
     */
    private void onShareSelected(int flag) {
        if (mDialogDismissListener != null) {
            mDialogDismissListener.share(flag);
        }
        mTranslateIpDialog.dismiss();
        switch (flag) {
            case 1:
                updateApi(1);
                break;
            case 2:
                updateApi(2);
                break;
            case 3:
                // Flag 3 is the online row, whose environment code is 0.
                updateApi(0);
                break;
            case 4:
                updateApi(3);
                break;
            case 5: {//模块化卡片显示编号
                setModulationCardStyleShowState(true);//显示
            }
            break;
            case 6: {//模块化卡片显示编号
                setModulationCardStyleShowState(false);//不显示
            }
            break;
            default:
                break;
        }
    }

    /**
     * 延迟一秒重启
     */
    private void reStart() {
        // Resets the environment through APIEnvManager first, then exits the app only after a
        // further one-second delay.
        APIEnvManager.INSTANCE.reSetApiEnv();
        RxHandler.INSTANCE.postDelayed(activity, () -> {
            AppManager.getAppManager().exitApp(true);
        }, 1000L);
    }

    /**
     * 设置模块卡片样式显示
     */
    private void setModulationCardStyleShowState(boolean state) {
        // Written before reStart, so the new value is already stored when the app exits; unlike
        // updateApi, this path does not clear stored data.
        SavePreferences.setData("KEY_MODULATION_CARD_STYLE_SHOW", state);
        reStart();
    }

    /**
     * 环境切换延迟一秒
     *
     * @param index 0 线上 1 线下 2 测试 3 预生产
     */
    private void updateApi(final int index) {
        // The token is read before clearData wipes preferences and written back afterwards, so it
        // is the one stored value that survives an environment switch.
        String token = SavePreferences.getString("device_token");
        clearData();
        SavePreferences.setData("device_token", token);

        // The total delay before exit is about two seconds: one second here and one more inside
        // reStart.
        RxHandler.INSTANCE.postDelayed(activity, () -> {
            APIEnvManager.INSTANCE.setApiEnv(index);
            reStart();
        }, 1000L);
    }

    private void clearData() {
        SavePreferences.clear(activity);
        ClearCacheTools.cleanDatabases(activity);
        ClearCacheTools.cleanSharedPreference(activity);
        ClearCacheTools.cleanExternalDatas(activity);
    }

    public void showCancelAttentionDialog() {
        // Equivalent to a single not, so nothing is shown in release channel builds.
        if (!!((!EnvUtil.isReleaseChannelBuildType()))) {
            // A stored dialog is reused only when it belongs to this helper's activity; otherwise
            // a new one is created and owned by that activity.
            if (mTranslateIpDialog == null || mTranslateIpDialog.getOwnerActivity() != activity) {
                mTranslateIpDialog = new DialogCommView(activity, R.style.Dialog);
                mTranslateIpDialog.setOwnerActivity(activity);
                // Clearing the static field on dismiss stops a closed dialog from being reused;
                // setting this listener also restores the navigation bar through the
                // DialogCommView override.
                mTranslateIpDialog.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> mTranslateIpDialog = null);


                mTranslateIpDialog.setListener(mShareDialogListener);
                ArrayList<ItemDialogVM> itemDialogVMS = getItemDialogVMSItemList();
                mTranslateIpDialog.bind(itemDialogVMS);
                mTranslateIpDialog.show();
            } else {
                // The rows are rebuilt rather than kept, so their red marks reflect the current
                // environment and card setting.
                mTranslateIpDialog.removeAll();
                ArrayList<ItemDialogVM> itemDialogVMS = getItemDialogVMSItemList();
                mTranslateIpDialog.bind(itemDialogVMS);
                mTranslateIpDialog.show();
            }
        }
    }


    public void showCancelAttentionDialog(ShareDialogListener shareDialogListener) {
        // Stored before the build-type check, so it is kept even when no dialog is shown.
        this.mDialogDismissListener = shareDialogListener;
        if (!!((!EnvUtil.isReleaseChannelBuildType()))) {
            // Follows the same build-or-reuse path as the no-argument overload.
            if (mTranslateIpDialog == null || mTranslateIpDialog.getOwnerActivity() != activity) {
                mTranslateIpDialog = new DialogCommView(activity, R.style.Dialog);
                mTranslateIpDialog.setOwnerActivity(activity);
                mTranslateIpDialog.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> mTranslateIpDialog = null);


                mTranslateIpDialog.setListener(mShareDialogListener);
                ArrayList<ItemDialogVM> itemDialogVMS = getItemDialogVMSItemList();
                mTranslateIpDialog.bind(itemDialogVMS);
                mTranslateIpDialog.show();
            } else {
                mTranslateIpDialog.removeAll();
                ArrayList<ItemDialogVM> itemDialogVMS = getItemDialogVMSItemList();
                mTranslateIpDialog.bind(itemDialogVMS);
                mTranslateIpDialog.show();
            }
        }
    }
}
