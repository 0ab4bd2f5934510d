/*
 * Keeps app-wide counters for three badge kinds in static fields and pushes a sum of them to the
 * launcher icon badge. setBadgeCount updates one counter by type. It then works on an io-scheduler
 * thread: it shows IM plus pre-consultation count through applyBadgeCount, or, when neither is
 * positive, clears every counter and the badge through removeBadgeCount.
 */
package com.daldaro.biz;

import android.content.Context;
import android.os.Build;

import com.ibeiliao.badgenumberlibrary.manager.BadgeNumberManager;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 角标工具类，全局维护角标数
 */
public class BadgeUtil {

    /**
     * 教育类角标
     */
    public static final String BADGETYPE_EDUCATION = "BADGETYPE_UM";

    /**
     * IM角标
     */
    public static final String BADGETYPE_IM = "badgeType_IM";

    /**
     * 预诊消息角标
     */
    public static final String BADGE_TYPE_PRE_CONSULTATION = "badge_type_pre_consultation";

    /**
     * Shared mutable counters, written by callers and read from the io thread in setBadgeCount's
     * observer.
     */
    public static int EDUCATION_COUNT = 0; // 教育类badge角标数
    public static int IM_COUNT = 0; // IM badge类角标数
    public static int PRE_CONSULTATION_COUNT = 0; //预诊消息数量

    /**
     * 应用角标
     *
     * @param context 环境
     * @param count   应用角标数
     */
    private static void  applyBadgeCount(Context context, int count) {
        // On devices whose manufacturer reports Xiaomi the badge is left untouched here, but
        // removeBadgeCount still sets zero on every device.
        if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            BadgeNumberManager.from(context).setBadgeNumber(count);
        }
    }

    /**
     * 角标清除
     *
     * @param context 环境
     */
    public static void removeBadgeCount(Context context) {
        // Resets all three counters, education included, before clearing the icon badge.
        EDUCATION_COUNT = 0;
        IM_COUNT = 0;
        PRE_CONSULTATION_COUNT = 0;
        BadgeNumberManager.from(context).setBadgeNumber(0);
    }

    /**
     * 应用角标
     *
     * @param type 角标类型
     */
    public static void setBadgeCount(final android.content.Context context, int count, String type) {

        //先累加，后显示
        if (BADGETYPE_EDUCATION.equals(type)) {
            EDUCATION_COUNT = count;
        } else if (BADGETYPE_IM.equals(type)) {
            // IM counts add up rather than replace: two calls with 2 give IM_COUNT 4, and a
            // negative count lowers it. An unknown type changes no counter but still refreshes the
            // badge.
            IM_COUNT = IM_COUNT + count;
        } else if (BADGE_TYPE_PRE_CONSULTATION.equals(type)) {
            PRE_CONSULTATION_COUNT = count;
        }

        //然后再走此流程
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The education count is not part of the shown number: with IM_COUNT 4 and
                        // PRE_CONSULTATION_COUNT 1 the badge reads 5. With both at 0 this branch
                        // clears everything, education included.
                        if (IM_COUNT > 0 || PRE_CONSULTATION_COUNT > 0) {
                            applyBadgeCount(context, (IM_COUNT + PRE_CONSULTATION_COUNT));
                        } else {
                            removeBadgeCount(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
