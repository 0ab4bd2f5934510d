/*
 * Runs the SDK start-up steps of BaseApplication.onCreate against a plain Robolectric Application,
 * then checks what the app later reads back. startAsBaseApplication is public and static so the
 * other test classes can put the SDK in the same state before they run. The tests check four
 * things: the config the SDK keeps, the id-to-class pools the container API fills, the factories
 * that build a template and its container from JSON, and an action bar made from its pooled class.
 */
package com.daldaro.modulationsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.container.api.IContainerApi;
import com.daldaro.modulationsdk.define.ContainerDefine;
import com.daldaro.modulationsdk.export.actionbar.BaseActionBarBean;
import com.daldaro.modulationsdk.export.actionbar.actionbars.ActionBarForDefault;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.model.base.TemplateFactory;
import com.daldaro.modulationsdk.model.templates.TemplateExample;
import com.daldaro.modulationsdk.view.base.ContainerBase;
import com.daldaro.modulationsdk.view.base.ContainerFactory;
import com.daldaro.modulationsdk.view.containers.ContainerExample;
import com.daldaro.ptbasicres.base.ApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SDK part of BaseApplication.onCreate, in its order, and what the app then reads from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class TemplateSDKStartTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from freshly set SDK statics and does not
        // depend on which test ran first.
        startAsBaseApplication();
    }

    /** What BaseApplication.onCreate does for the SDK, in its order. */
    public static void startAsBaseApplication() {
        // Robolectric's Application is written into both ApplicationContext fields before any init
        // call, because TemplateSDK.init is handed ApplicationContext.application and not app
        // itself.
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        ApplicationContext.context = app;
        LibApp.init(app);
        Bundle bundle = new Bundle();
        // These three keys are the ones read back by getMarket, getProduct and isDebug in the
        // first test.
        bundle.putString("key_market", "unknow");
        bundle.putString("key_product", "allin_patient_app");
        bundle.putBoolean("key_is_DEBUG", true);
        TemplateSDK.init(ApplicationContext.application, bundle);
        // Fills the container, template and action-bar pools; the view-type table is loaded after
        // it, last, as the app does.
        IContainerApi.INSTANCE.init();
        ContainerDefine.INSTANCE.loadViewType();
    }

    @Test
    public void initKeepsTheConfigAndTheAppVersion() {
        // assertSame checks that the SDK keeps the exact Application instance that was passed to
        // init.
        assertSame(RuntimeEnvironment.getApplication(), TemplateSDK.getContext());
        assertEquals("unknow", TemplateSDK.getMarket());
        assertEquals("allin_patient_app", TemplateSDK.getProduct());
        assertTrue(TemplateSDK.isDebug());
        // None of the next four values come from the bundle; they are what the SDK reports in this
        // test setup.
        assertEquals("channel", TemplateSDK.getAppChannel());
        assertEquals("android", TemplateSDK.getOsPlatform());
        assertEquals("1.0", TemplateSDK.getVersionName());
        assertEquals(1, TemplateSDK.getVersionCode());
    }

    @Test
    public void poolsMapTheAnnotatedIdsToTheirClasses() {
        // The class pools are keyed by id strings ("9999", "001"), while the view-type table is
        // keyed by the int 9999.
        assertEquals(ContainerExample.class, IContainerApi.INSTANCE.getMContainerMap().get("9999"));
        assertEquals(TemplateExample.class, IContainerApi.INSTANCE.getMTemplateMap().get("9999"));
        assertEquals(ActionBarForDefault.class, IContainerApi.INSTANCE.getMActionBarMap().get("001"));
        assertNotNull(ContainerDefine.INSTANCE.getID_TO_VIEW_TYPE().get(9999));
    }

    @Test
    public void templateAndContainerAreBuiltByIdThroughTheFactories() {
        // Both ids are 9999, so the template class comes from the pool entry for 9999, and
        // card_busi_type 7 is carried into the parsed attr object.
        TemplateBase template = TemplateFactory.INSTANCE.createFromJsonString(null,
                "{\"templateid\":9999,\"containerid\":9999,\"scene\":1001,"
                        + "\"attr\":{\"span_count\":2,\"bg_shadow\":1,\"card_busi_type\":7}}");
        assertTrue(template instanceof TemplateExample);
        assertEquals(7, ((TemplateExample) template).getTemplateAttr().getCardBusiType());
        // The Integer from the table is cast to int so both sides of the assertion compare as
        // ints; the factory must return the view type registered for container id 9999.
        assertEquals((int) ContainerDefine.INSTANCE.getID_TO_VIEW_TYPE().get(9999),
                ContainerFactory.INSTANCE.getViewType(template));

        // A set-up FragmentActivity gives the container a real Context, since a container is a
        // view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContainerBase container = ContainerFactory.INSTANCE.build(activity, template);
        assertTrue(container instanceof ContainerExample);
        // The container holds the very template it was built from, not a copy.
        assertSame(template, container.getTemplate());
    }

    @Test
    public void actionBarFromThePoolShowsItsTitle() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The second argument "001" is the pool key of the default action bar; the title and an
        // empty map are passed for the rest.
        BaseActionBarBean bean = new BaseActionBarBean("", "001", "资讯", new com.google.gson.internal.LinkedTreeMap<>());
        // The pool holds only classes, so the bar is created by reflection through its (Context,
        // BaseActionBarBean) constructor.
        ActionBarForDefault bar = (ActionBarForDefault) IContainerApi.INSTANCE.getMActionBarMap().get("001")
                .getConstructor(android.content.Context.class, BaseActionBarBean.class).newInstance(activity, bean);
        assertEquals("资讯", ((android.widget.TextView) bar.findViewById(R.id.tvTitle)).getText().toString());
        // Clicking back must finish the hosting activity.
        bar.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
