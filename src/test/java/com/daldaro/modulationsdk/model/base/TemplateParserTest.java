/*
 * Feeds scene replies through TemplateParser.buildTemplate, the way the list's view model does,
 * and checks two things. First, the template class each card's style selects from the pool.
 * Second, what a malformed reply leaves in the SceneResponseData the parser fills. setUp adds a
 * comma-separated pool key, and tearDown removes it again so the shared pool stays as other tests
 * expect.
 */
package com.daldaro.modulationsdk.model.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldaro.container.api.IContainerApi;
import com.daldaro.modulationsdk.TemplateSDKStartTest;
import com.daldaro.modulationsdk.model.templates.EmptyTemplate;
import com.daldaro.modulationsdk.model.templates.TemplateExample;
import com.daldaro.modulationsdk.protocol.request.SceneCommData;
import com.daldaro.modulationsdk.protocol.request.impl.RequestTemplate;
import com.daldaro.modulationsdk.protocol.response.SceneResponseData;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The scene reply parsed as the list's view model parses it: each card's style picks its template
 * class from the pool, exactly or from a comma-separated key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class TemplateParserTest {

    @Before
    public void setUp() {
        TemplateSDKStartTest.startAsBaseApplication();
        // A key that lists several styles; style 9998 has no key of its own, so it can only reach
        // TemplateExample through this entry.
        IContainerApi.INSTANCE.getMTemplateMap().put("9997,9998", TemplateExample.class);
    }

    @After
    public void tearDown() {
        IContainerApi.INSTANCE.getMTemplateMap().remove("9997,9998");
    }

    /**
     * Wraps data in an envelope with errcode 0 for scene 1001. The parser returns the templates
     * and also writes its status into the response that is passed in.
     */
    private static List<TemplateBase> parse(SceneResponseData response, String data) {
        SceneCommData scene = new SceneCommData();
        scene.scene = 1001;
        return TemplateParser.INSTANCE.buildTemplate(RuntimeEnvironment.getApplication(), 1L, 2L,
                new RequestTemplate(scene), response, "{\"errcode\":0,\"errmsg\":\"ok\",\"data\":" + data + "}");
    }

    @Test
    public void stylesPickTheirTemplateClassesFromThePool() {
        SceneResponseData response = new SceneResponseData();
        // The three cards cover an exact key (9999), a match inside the comma key (9998) and no
        // match at all (1234).
        List<TemplateBase> templates = parse(response, "{\"version\":\"3\",\"isFinish\":1,\"templates\":["
                + "{\"style\":9999,\"slot\":\"a\",\"sign\":\"s\",\"attr\":{\"span_count\":1,\"bg_shadow\":0,\"card_busi_type\":1}},"
                + "{\"style\":9998,\"slot\":\"b\",\"sign\":\"s\",\"attr\":{\"span_count\":2,\"bg_shadow\":0,\"card_busi_type\":2}},"
                + "{\"style\":1234,\"slot\":\"c\",\"sign\":\"s\",\"attr\":{}}]}");

        assertEquals(0, response.errcode);
        // isFinish 1 in the reply becomes end_state 1 on the response.
        assertEquals(1, response.end_state);
        assertEquals(3, templates.size());
        assertTrue(templates.get(0) instanceof TemplateExample);
        // The card's style becomes the template's container id.
        assertEquals(9999, templates.get(0).getContainerid());
        assertTrue(templates.get(1) instanceof TemplateExample);
        assertEquals(2, ((TemplateExample) templates.get(1)).getTemplateAttr().getCardBusiType());
        // An unmatched style still yields a template, an EmptyTemplate, so the card is kept rather
        // than dropped.
        assertTrue(templates.get(2) instanceof EmptyTemplate);
    }

    @Test
    public void replyWithoutVersionIsAFailedResponse() {
        SceneResponseData response = new SceneResponseData();
        // Even though the envelope's errcode is 0, a data object without version gives a null
        // list, errcode -1 and no response.
        assertNull(parse(response, "{\"templates\":[{\"style\":9999,\"slot\":\"a\",\"sign\":\"s\",\"attr\":{}}]}"));
        assertEquals(-1, response.errcode);
        assertNull(response.response);
    }
}
