package com.daldaro.modulationsdk.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.modulationsdk.TemplateSDKStartTest;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.model.base.TemplateFactory;
import com.daldaro.modulationsdk.model.templates.TemplateExample;
import com.daldaro.modulationsdk.support.cache.libriray.TemplateDiskCacheUtil;
import com.daldaro.modulationsdk.view.containers.EmptyContainer;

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
        TemplateSDKStartTest.startAsBaseApplication();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static TemplateBase template(int id, String uniqueId) {
        return TemplateFactory.INSTANCE.createFromJsonString(null, "{\"templateid\":" + id + ",\"containerid\":" + id
                + ",\"uniqueid\":\"" + uniqueId + "\",\"scene\":1001,\"attr\":{\"span_count\":3,\"bg_shadow\":0,\"card_busi_type\":5}}");
    }

    @Test
    public void clickedCardIsStoredAsReadAndComesBackFromTheDiskCache() {
        TemplateBase template = template(9999, "card-1");
        assertNull(TemplateDiskCacheUtil.getTemplate("card-1"));

        ContainerBase container = ContainerFactory.INSTANCE.build(activity, template);
        container.performClick();

        TemplateBase cached = TemplateDiskCacheUtil.getTemplate("card-1");
        assertTrue(cached instanceof TemplateExample);
        assertEquals(1, cached.getRead());
        assertTrue(cached.getLocal_runtime_from_cache());
        assertEquals(3, ((TemplateExample) cached).getTemplateAttr().getSpan_count());

        TemplateDiskCacheUtil.clearTemplate("card-1");
        assertNull(TemplateDiskCacheUtil.getTemplate("card-1"));
    }

    @Test
    public void unknownContainerIdRendersEmptyWithViewTypeZero() {
        TemplateBase known = template(9999, "card-2");
        TemplateBase unknown = template(9999, "card-3");
        unknown.setContainerid(4242);

        assertTrue(ContainerFactory.INSTANCE.build(activity, unknown) instanceof EmptyContainer);
        assertEquals(0, ContainerFactory.INSTANCE.getViewType(unknown));
        assertTrue(ContainerFactory.INSTANCE.isContainerDefined(known));
        assertTrue(!ContainerFactory.INSTANCE.isContainerDefined(unknown));
    }
}
