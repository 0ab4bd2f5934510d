/*
 * Tests containers built by ContainerFactory on a plain Application, after the template SDK is
 * started as the base application would start it. template builds a TemplateBase from JSON with
 * template and container id 9999, scene 1001 and span count 3. The tests cover the disk cache
 * written when a card is clicked and the empty container used for an unknown container id. They
 * also cover jumpTo opening an H5 page or an app route, with the click event reported to the
 * analytics SDK.
 */
package com.daldaro.modulationsdk.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.biz.ui.activity.H5Activity;
import com.daldaro.health.mine.AccountSecurityActivity;
import com.daldaro.health.StartUpTask;

import com.daldaro.modulationsdk.TemplateSDKStartTest;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.model.base.TemplateFactory;
import com.daldaro.modulationsdk.model.templates.TemplateExample;
import com.daldaro.modulationsdk.support.cache.libriray.TemplateDiskCacheUtil;
import com.daldaro.modulationsdk.view.containers.EmptyContainer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ContainerBaseTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Runs before each test, since every test builds templates or containers.
        TemplateSDKStartTest.startAsBaseApplication();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static TemplateBase template(int id, String uniqueId) {
        // Both ids take the same value, so 9999 serves as a defined template and container; attr
        // carries the span count 3 that the cache test reads back.
        return TemplateFactory.INSTANCE.createFromJsonString(null, "{\"templateid\":" + id + ",\"containerid\":" + id
                + ",\"uniqueid\":\"" + uniqueId + "\",\"scene\":1001,\"attr\":{\"span_count\":3,\"bg_shadow\":0,\"card_busi_type\":5}}");
    }

    @Test
    public void clickedCardIsStoredAsReadAndComesBackFromTheDiskCache() {
        TemplateBase template = template(9999, "card-1");
        // Precondition: nothing is cached under this unique id, so the later hit comes from the
        // click.
        assertNull(TemplateDiskCacheUtil.getTemplate("card-1"));

        ContainerBase container = ContainerFactory.INSTANCE.build(activity, template);
        container.performClick();

        TemplateBase cached = TemplateDiskCacheUtil.getTemplate("card-1");
        assertTrue(cached instanceof TemplateExample);
        // The cached copy is marked read (1), flagged as loaded from cache, and keeps its attr
        // span count of 3.
        assertEquals(1, cached.getRead());
        assertTrue(cached.getLocal_runtime_from_cache());
        assertEquals(3, ((TemplateExample) cached).getTemplateAttr().getSpan_count());

        // Clearing removes the entry, so the id is free again afterwards.
        TemplateDiskCacheUtil.clearTemplate("card-1");
        assertNull(TemplateDiskCacheUtil.getTemplate("card-1"));
    }

    @Test
    public void unknownContainerIdRendersEmptyWithViewTypeZero() {
        TemplateBase known = template(9999, "card-2");
        TemplateBase unknown = template(9999, "card-3");
        // Only the container id changes, to one the factory does not define: it builds an
        // EmptyContainer with view type 0, while the same JSON with 9999 stays defined.
        unknown.setContainerid(4242);

        assertTrue(ContainerFactory.INSTANCE.build(activity, unknown) instanceof EmptyContainer);
        assertEquals(0, ContainerFactory.INSTANCE.getViewType(unknown));
        assertTrue(ContainerFactory.INSTANCE.isContainerDefined(known));
        assertTrue(!ContainerFactory.INSTANCE.isContainerDefined(unknown));
    }

    @Test
    public void cardJumpIsReportedToSensorsAndOpensTheRouteItNames() throws Exception {
        ARouter.init(activity.getApplication());
        new StartUpTask().run(); // Sensors Analytics, as the app starts it once the user agrees
        List<String> clicks = new CopyOnWriteArrayList<>();
        // Records the properties of each TEMPLATE_ITEM_CLICK event and returns true so tracking
        // goes on; the list is copy-on-write because the test reads it while the callback may run
        // on another thread.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> {
            if (event.equals("TEMPLATE_ITEM_CLICK")) {
                clicks.add(properties.toString());
            }
            return true;
        });
        TemplateBase template = template(9999, "card-4");
        ContainerBase container = ContainerFactory.INSTANCE.build(activity, template);
        Bundle extra = new Bundle();
        extra.putString("H5_URL", "https://h5.example.org/a");

        // The Bundle's H5_URL must reach the started H5Activity; -1 is passed as the third
        // argument.
        container.jumpTo("/jumpBasicRes/allinmdclient://web/h5", template, -1, extra);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example.org/a", started.getStringExtra("H5_URL"));
        // Waits up to about two seconds (100 × 20 ms) for the event to arrive.
        for (int i = 0; i < 100 && clicks.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, clicks.size());
        // The properties must carry the template id as style 9999, the scene as the string "1001",
        // and ac 2.
        assertTrue(clicks.get(0), clicks.get(0).contains("\"style\":9999") && clicks.get(0).contains("\"scene\":\"1001\"")
                && clicks.get(0).contains("\"ac\":2"));
    }

    @Test
    public void cardJumpWithAWebOrAppLinkOpensItsPage() {
        ARouter.init(activity.getApplication());
        ContainerBase container = ContainerFactory.INSTANCE.build(activity, template(9999, "card-5"));

        // A plain web address with no template or extras still opens H5Activity with that address;
        // the app-scheme link below opens the activity registered for its route.
        container.jumpTo("https://h5.example.org/b", null, -1, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example.org/b", web.getStringExtra("H5_URL"));

        container.jumpTo("allinmdclient://mine/AccountSecurity?from=card", null, -1, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent app = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(AccountSecurityActivity.class.getName(), app.getComponent().getClassName());
    }
}
