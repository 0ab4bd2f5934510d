/*
 * Lets a page call Java methods by name and get answers back as JSON. The page's call arrives
 * through JsBridge and is split into a namespace and a method name. The namespace selects an
 * object registered with addJavascriptObject, and findMethod picks the method by reflection. A
 * synchronous answer is returned directly. An asynchronous answer travels through a
 * CompletionHandler to callBackToPage, which runs the page's callback script on the main thread.
 * Objects must be registered before the page calls them. All calls share one namespace map and one
 * main-thread Handler.
 */
package com.daldaro.ptbasicres.dwebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JavaScript bridge: the page calls
 * {@code window._dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: "cbName"}))}
 * and reaches the {@link JavascriptInterface} methods of the objects added through
 * {@link #addJavascriptObject(Object, String)}. A method takes {@code (Object arg)} and returns its
 * answer at once, or takes {@code (Object arg, CompletionHandler handler)} and answers later through
 * the handler, which calls the page's callback {@code cbName}.
 */
public class DWebView extends WebView {
    private static final String TAG = "DWebView";
    /** Name under which the bridge entry point is visible to the page. */
    public static final String BRIDGE_NAME = "_dsbridge";

    /**
     * Holds one object per namespace; adding another object under the same namespace replaces the
     * first.
     */
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    /**
     * Sends callback scripts to the main thread, because evaluateJavascript must run there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Calls WebView's own addJavascriptInterface through super, which makes JsBridge visible
        // to the page as window._dsbridge.
        super.addJavascriptInterface(new JsBridge(), BRIDGE_NAME);
    }

    /** The object the page sees as {@code window._dsbridge}. */
    public class JsBridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            // Runs on the WebView's JavaScript bridge thread, not the main thread. The page waits
            // for this return value, so a synchronous method blocks it until the method returns.
            return DWebView.this.call(methodName, argStr);
        }
    }

    /**
     * Exposes the {@link JavascriptInterface} methods of {@code object} to the page, under
     * {@code namespace} ("" for none: the page then calls "method", otherwise "namespace.method").
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace is treated as "", the namespace for methods called without a prefix.
        if (namespace == null) {
            namespace = "";
        }
        // A null object is ignored, and any object already under that namespace stays.
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    /**
     * The bridge entry point the page calls. Returns a JSON string {"code":0,"data":value} for a
     * method that answers at once, {"code":0} for one that answers later through its callback,
     * and {"code":-1,...} when no such method is exposed or it fails.
     */
    String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            // The code starts at -1, so every early return through error reports a failure; it
            // becomes 0 only after the method has been invoked without error.
            ret.put("code", -1);
            // lastIndexOf means only the last part is the method name: "a.b.m" gives namespace
            // "a.b" and name "m", and "m" gives namespace "" and name "m".
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return error(ret, "Js bridge called, but can't find a namespace named: " + namespace);
            }
            Object arg = null;
            String callback = null;
            // A null or empty argStr leaves both arg and callback null, so the synchronous form is
            // chosen. A non-empty argStr that isn't a JSON object throws JSONException, which ends
            // in a code -1 answer.
            if (argStr != null && argStr.length() > 0) {
                JSONObject args = new JSONObject(argStr);
                if (args.has("_dscbstub")) {
                    callback = args.getString("_dscbstub");
                }
                // A missing "data" key, or a JSON null one, reaches the method as null.
                if (args.has("data") && !args.isNull("data")) {
                    arg = args.get("data");
                }
            }
            // A callback from the page asks for the asynchronous form.
            Method method = findMethod(target.getClass(), name, callback != null);
            if (method == null) {
                return error(ret, "Not find method \"" + methodName + "\" implementation!");
            }
            // getMethods returns only public methods, but the class itself may not be public, and
            // then reflection would refuse the call without setAccessible.
            method.setAccessible(true);
            // findMethod returns only one-parameter methods or two-parameter methods whose second
            // parameter is a CompletionHandler, so two parameters always means the handler form.
            if (method.getParameterTypes().length == 2) {
                // The page gets {"code":0} at once, and the data comes later through the handler.
                // Without a callback, whatever the handler is given is dropped.
                method.invoke(target, arg, newCompletionHandler(callback));
                ret.put("code", 0);
            } else {
                Object value = method.invoke(target, arg);
                ret.put("code", 0);
                ret.put("data", value == null ? JSONObject.NULL : value);
                // When the page passed a callback but only the synchronous form exists, the answer
                // is returned and also delivered to the callback, marked as complete.
                if (callback != null) {
                    callBackToPage(callback, ret.toString(), true);
                }
            }
            return ret.toString();
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Call failed: " + methodName, e.getCause());
            return error(ret, "Call failed: " + methodName + " " + e.getCause());
        } catch (IllegalAccessException | JSONException | IllegalArgumentException e) {
            Log.e(TAG, "Call failed: " + methodName, e);
            return error(ret, "Call failed: " + methodName + " " + e);
        }
    }

    /**
     * The asynchronous form (arg, CompletionHandler) is preferred when the page passes a callback;
     * otherwise, or if the object has only the other form, the synchronous (arg) one.
     */
    private static Method findMethod(Class<?> cls, String name, boolean async) {
        Method sync = null;
        Method withHandler = null;
        // Overloads of the same form replace one another as the loop goes, so when several exist,
        // the one kept depends on the order getMethods returns them.
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (types.length == 2 && types[1] == CompletionHandler.class) {
                withHandler = m;
            } else if (types.length == 1) {
                sync = m;
            }
        }
        if (async && withHandler != null) {
            return withHandler;
        }
        // Without a callback the synchronous form wins. If only the handler form exists, it is
        // used even without a callback, and its answers are dropped in answer().
        return sync != null ? sync : withHandler;
    }

    private CompletionHandler<Object> newCompletionHandler(final String callback) {
        return new CompletionHandler<Object>() {
            @Override
            public void complete() {
                complete(null);
            }

            @Override
            public void complete(Object retValue) {
                answer(retValue, true);
            }

            @Override
            public void setProgressData(Object value) {
                // Progress is sent with complete set to false, so the page keeps its callback and
                // more answers can follow.
                answer(value, false);
            }

            private void answer(Object value, boolean complete) {
                if (callback == null) {
                    return;
                }
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("code", 0);
                    ret.put("data", value == null ? JSONObject.NULL : value);
                    callBackToPage(callback, ret.toString(), complete);
                } catch (JSONException e) {
                    Log.e(TAG, "Callback failed: " + callback, e);
                }
            }
        };
    }

    /** Calls the page's callback with the answer; a completed callback is deleted from the page. */
    private void callBackToPage(String callback, String json, boolean complete) {
        // The JSON is URL-encoded and decoded in the page with decodeURIComponent, so quotes,
        // backslashes or newlines in the answer can't end the string literal early. The callback
        // receives only the data field, and try/catch silences a callback the page no longer has.
        final String script = "try{" + callback + "(JSON.parse(decodeURIComponent(\""
                + encodeUri(json) + "\")).data);"
                + (complete ? "delete window." + callback + ";" : "") + "}catch(e){};";
        // Answers can come from the bridge thread or from any thread holding a handler; only the
        // main thread runs the script directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private static String encodeUri(String s) {
        try {
            // URLEncoder writes a space as '+', which decodeURIComponent would leave as '+'. A
            // literal '+' is already encoded as %2B, so this replace changes only spaces, for
            // example "a b+c" becomes "a%20b%2Bc".
            return java.net.URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this can't be reached.
            throw new IllegalStateException(e);
        }
    }

    private static String error(JSONObject ret, String message) {
        Log.d(TAG, message);
        try {
            // Only "data" is set here; the code stays at the -1 that call put in first.
            ret.put("data", message);
        } catch (JSONException ignored) {
        }
        return ret.toString();
    }
}
