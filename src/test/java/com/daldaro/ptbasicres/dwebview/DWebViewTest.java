/*
 * Calls a namespaced asynchronous method through DWebView's JavaScript bridge and checks the
 * script sent back to the page. Api.later reports progress and then completes with its argument
 * plus "!". The bridge call returns code 0 straight away, the completion is delivered by
 * evaluating JavaScript that calls and then deletes the page's callback, and a method name without
 * its namespace returns code -1.
 */
package com.daldaro.ptbasicres.dwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;
import java.net.URLEncoder;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class DWebViewTest {
    public static class Api {
        @JavascriptInterface
        public void later(Object arg, CompletionHandler<Object> handler) {
            handler.setProgressData("working");
            handler.complete(arg + "!");
        }
    }

    /** A method with a CompletionHandler answers later: the page's callback gets the value, then is deleted. */
    @Test
    public void asynchronousMethodsAnswerThroughThePagesCallback() throws Exception {
        ProgressWebView web = new ProgressWebView(RuntimeEnvironment.getApplication());
        web.addJavascriptObject(new Api(), "ns");
        // The bridge object is the JavaScript interface registered under DWebView.BRIDGE_NAME,
        // read here from the Robolectric shadow.
        DWebView.JsBridge bridge = (DWebView.JsBridge) shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME);

        // The "ns." prefix selects the object added under "ns", and _dscbstub names the page
        // callback, dscb7, that receives the answer.
        String ret = bridge.call("ns.later", "{\"data\":\"hi\",\"_dscbstub\":\"dscb7\"}");
        assertEquals(0, new JSONObject(ret).getInt("code"));

        // Only the last evaluated script is checked; completion comes after the progress call, so
        // this is the completion.
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // URLEncoder turns spaces into "+", which decodeURIComponent would not decode, so they are
        // written as %20 to match the script.
        String answer = URLEncoder.encode("{\"code\":0,\"data\":\"hi!\"}", "UTF-8").replace("+", "%20");
        assertTrue(script, script.startsWith("try{dscb7(JSON.parse(decodeURIComponent(\"" + answer + "\")).data);"));
        assertTrue(script, script.contains("delete window.dscb7;"));

        // without the namespace the method is not found
        assertEquals(-1, new JSONObject(bridge.call("later", "{\"data\":\"hi\"}")).getInt("code"));
    }
}
