/*
 * Forwards page jumps, destroy events and touches to a site-specific collector. Each of the three
 * methods hands SiteUtil.matchCurSite the same kind of anonymous Matcher, which builds one of five
 * AbstractAcquire implementations. It then calls jump, destroy or touch on the result, passing
 * only the join point; no annotation settings are involved. Collectors are created fresh on every
 * call, so the three methods share no state through them.
 */
package com.daldaro.aspectlibrary.aspect;

import com.daldaro.aspectlibrary.acquire.AbstractAcquire;
import com.daldaro.aspectlibrary.acquire.AllinAcquire;
import com.daldaro.aspectlibrary.acquire.TaldaNorPatientAcquire;
import com.daldaro.aspectlibrary.acquire.RalradorAcquire;
import com.daldaro.aspectlibrary.acquire.TocuredtAcquire;
import com.daldaro.aspectlibrary.acquire.YidingAcquire;
import com.daldaro.aspectlibrary.util.SiteUtil;

import org.aspectj.lang.JoinPoint;

/**
 * 根据当前站点选择对应的采集实现，处理跳转、销毁和触摸埋点
 */
public class GlobalAspect {
    private static final String TAG = "GlobalTouchAspect";

    AbstractAcquire acquireInterface;

    /**
     * 页面跳转
     * @param joinPoint
     */
    public void startJump(JoinPoint joinPoint) {
        // Only the join point is passed on, so the collector gets no annotation settings for page
        // jumps.
        SiteUtil.matchCurSite(new SiteUtil.Matcher<AbstractAcquire>() {
            @Override
            public AbstractAcquire matchTaldaNorPatientSite() {
                return new TaldaNorPatientAcquire();
            }

            @Override
            public AbstractAcquire matchAllinSite() {
                return new AllinAcquire();
            }

            @Override
            public AbstractAcquire matchMedSite() {
                return new RalradorAcquire();
            }

            @Override
            public AbstractAcquire matchTocSite() {
                return new TocuredtAcquire();
            }

            @Override
            public AbstractAcquire matchYdSite() {
                return new YidingAcquire();
            }
        }).jump(joinPoint);

    }


    /**
     * Named pjp but typed as a plain JoinPoint, and declares no checked exception, unlike onTouch.
     */
    public void destroy(JoinPoint pjp) {
        // Uses the same five-way site choice as startJump and onTouch, but ends in destroy.
        SiteUtil.matchCurSite(new SiteUtil.Matcher<AbstractAcquire>() {
            @Override
            public AbstractAcquire matchTaldaNorPatientSite() {
                return new TaldaNorPatientAcquire();
            }

            @Override
            public AbstractAcquire matchAllinSite() {
                return new AllinAcquire();
            }

            @Override
            public AbstractAcquire matchMedSite() {
                return new RalradorAcquire();
            }

            @Override
            public AbstractAcquire matchTocSite() {
                return new TocuredtAcquire();
            }

            @Override
            public AbstractAcquire matchYdSite() {
                return new YidingAcquire();
            }
        }).destroy(pjp);
    }

    /**
     * 全局解析点击事件
     * @param joinPoint
     * @throws Throwable
     */
    public void onTouch(JoinPoint joinPoint) throws Throwable {
        // Declares Throwable, so any exception from the site dispatch or from touch propagates to
        // the caller, who must handle or rethrow it.
        SiteUtil.matchCurSite(new SiteUtil.Matcher<AbstractAcquire>() {
            @Override
            public AbstractAcquire matchTaldaNorPatientSite() {
                return new TaldaNorPatientAcquire();
            }

            @Override
            public AbstractAcquire matchAllinSite() {
                return new AllinAcquire();
            }

            @Override
            public AbstractAcquire matchMedSite() {
                return new RalradorAcquire();
            }

            @Override
            public AbstractAcquire matchTocSite() {
                return new TocuredtAcquire();
            }

            @Override
            public AbstractAcquire matchYdSite() {
                return new YidingAcquire();
            }
        }).touch(joinPoint);
    }
}
