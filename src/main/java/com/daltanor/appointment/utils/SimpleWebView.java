package com.daltanor.appointment.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The X5 web view (App initialises X5) with JavaScript and DOM storage on and links opened in the
 * view itself. A page that fails to load shows the web view's own error page.
 */
public class SimpleWebView extends WebView {

    public SimpleWebView(Context context) {
        super(context);
        init();
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a client set, a tapped link loads here instead of in a browser app.
        setWebViewClient(new WebViewClient());
    }
}
