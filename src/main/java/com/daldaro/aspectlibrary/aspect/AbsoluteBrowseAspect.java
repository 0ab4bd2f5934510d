/*
 * Sends browse tracking to a site-specific collector. checkBrowse passes SiteUtil an anonymous
 * Matcher with one factory method per site. It then calls browse, with the join point and the
 * BrowseTrack annotation, on whichever AbstractAcquire comes back. A fresh collector is
 * constructed for every call.
 */
package com.daldaro.aspectlibrary.aspect;

import com.daldaro.aspectlibrary.acquire.AbstractAcquire;
import com.daldaro.aspectlibrary.acquire.AllinAcquire;
import com.daldaro.aspectlibrary.acquire.TaldaNorPatientAcquire;
import com.daldaro.aspectlibrary.acquire.RalradorAcquire;
import com.daldaro.aspectlibrary.acquire.TocuredtAcquire;
import com.daldaro.aspectlibrary.acquire.YidingAcquire;
import com.daldaro.aspectlibrary.annotation.BrowseTrack;
import com.daldaro.aspectlibrary.util.SiteUtil;

import org.aspectj.lang.JoinPoint;

/**
 * 根据当前站点选择对应的采集实现，处理浏览埋点
 */
public class AbsoluteBrowseAspect {

    private static final String TAG ="TrackAspect";

    AbstractAcquire acquireInterface;

    /**
     * The result of matchCurSite is dereferenced directly, so a null return would throw
     * NullPointerException before browse runs.
     */
    public void checkBrowse(JoinPoint joinPoint, final BrowseTrack track)  {
        // Each branch returns a new instance, so nothing built here outlives the call.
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

        }).browse(joinPoint,track);
    }

}
