/*
 * Takes a MyWebView in its constructor but keeps no reference and defines no methods.
 */
package com.obdabex.axbx;

public class JsInterface {

    public JsInterface(MyWebView webView) {
    }

}
