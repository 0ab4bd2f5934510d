/*
 * Routes click and slide tracking to a per-site collector. Each entry point hands
 * SiteUtil.matchCurSite an anonymous Matcher whose methods each build one of five AbstractAcquire
 * implementations. It then forwards the join point and the annotation to click or slide on the
 * returned object. A new collector is constructed on every call, so this class keeps no collector
 * state between events.
 */
package com.daldaro.aspectlibrary.aspect;

import com.daldaro.aspectlibrary.acquire.AbstractAcquire;
import com.daldaro.aspectlibrary.acquire.AllinAcquire;
import com.daldaro.aspectlibrary.acquire.TaldaNorPatientAcquire;
import com.daldaro.aspectlibrary.acquire.RalradorAcquire;
import com.daldaro.aspectlibrary.acquire.TocuredtAcquire;
import com.daldaro.aspectlibrary.acquire.YidingAcquire;
import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.SlideTrack;
import com.daldaro.aspectlibrary.util.SiteUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 *  根据当前站点选择对应的采集实现，处理点击和滑动埋点
 */
public class AbsoluteAspect {
    private static final String TAG ="AbsoluteAspect"   ;

    /**
     * Takes a ProceedingJoinPoint, unlike checkSlide, and declares Throwable so that an exception
     * raised by click reaches the caller unchanged.
     */
    public void checkClick(ProceedingJoinPoint joinPoint, final ClickTrack track) throws Throwable {
        // The result of matchCurSite is dereferenced directly, so a null return would throw
        // NullPointerException before click runs.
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


        }).click(joinPoint, track);

    }

    /**
     * 滑动屏幕时间点击
     * @param joinPoint
     */
    public void checkSlide(JoinPoint joinPoint, final SlideTrack track) {
        // Uses the same five-way site dispatch as checkClick, but with a plain JoinPoint and no
        // checked exception; keep its branches in step with checkClick's when sites change.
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
        }).slide(joinPoint, track);
    }


}
