/*
 * Checks that PageLinkUtils, taken as a per-application singleton, keeps a bounded trail of page
 * names. The list is cleared first because the shared instance may still hold pages saved earlier
 * in the run. Twelve saves then show the newest page as current and only the last ten in the
 * joined trail.
 */
package com.daldaro.commlibrary;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class PageLinkUtilsTest {

    /** The page trail ("pt" super property) keeps the last 10 pages, joined by '#'. */
    @Test
    public void keepsTheLastTenPagesJoinedByHash() {
        PageLinkUtils links = PageLinkUtils.Companion.getInstance(RuntimeEnvironment.getApplication());
        links.getPtList().clear();
        for (int i = 1; i <= 12; i++) {
            links.saveCurrentPage("p" + i);
        }
        assertEquals("p12", links.getCurrent());
        // p1 and p2 are gone: 12 pages saved, 10 kept, oldest dropped first.
        assertEquals("p3#p4#p5#p6#p7#p8#p9#p10#p11#p12", links.getTotalPt());
    }
}
