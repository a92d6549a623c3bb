/*
 * A WebView that enables JavaScript, keeps page navigation inside itself, and gives its scripts a
 * JsInterface tied to this view.
 */
package com.obdabex.axbx;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new JsInterface(this), "android");
    }
}
