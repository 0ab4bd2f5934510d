/*
 * Adds an optional scroll listener to the base web view and installs a chrome client when built.
 * Each scroll change is forwarded as the new offsets followed by the change from the old ones. The
 * chrome client's progress hook only calls the default behaviour.
 */
package com.daldaro.ptbasicres.dwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressWebView extends DWebView {
    private static final int INTERGER_100 = 100;
    private ProgressWebView.OnScrollChangeListener mOnScrollChangeListener;

    /**
     * Delegates with null attributes, so views built in code also get the chrome client.
     */
    public ProgressWebView(Context context) {
        this(context, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Null until a setter call; scrolling then runs only the superclass behaviour.
        if (mOnScrollChangeListener != null) {
            String sss = "y = " + t + ", oldt = " + oldt;
            // The last two arguments are deltas: moving from x 0, y 40 to x 0, y 100 passes (0,
            // 100, 0, 60).
            mOnScrollChangeListener.onScrollChanged(l, t, l - oldl, t - oldt);
        }
    }

    public void setOnScrollChangeListener(ProgressWebView.OnScrollChangeListener onScrollChangeListener) {
        this.mOnScrollChangeListener = onScrollChangeListener;
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new PWebChromeClient(this));
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public static class PWebChromeClient extends WebChromeClient {

        private final ProgressWebView webView;

        public PWebChromeClient(ProgressWebView webView) {
            this.webView = webView;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }
}
