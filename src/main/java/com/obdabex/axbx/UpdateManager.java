/*
 * Checks on a background thread whether a newer app version is published and, if so, shows a long
 * toast on the UI thread, while any failure leaves the app unchanged.
 */
package com.obdabex.axbx;

import android.app.Activity;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class UpdateManager {
    /**
     * Left non-final so the test can point it at a temp file URL.
     */
    static String versionUrl = "http://www.webapp.example/version?f=android";

    public static void checkNeedsUpdate(Activity activity) {
        new Thread() {
            @Override
            public void run() {
                try (InputStream in = new URL(versionUrl).openStream()) {
                    // Reads only the first whitespace-separated token, and a non-number throws
                    // into the empty catch.
                    int newest = Integer.parseInt(new Scanner(in).next());
                    int current = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // Strictly greater, so equal versions show nothing.
                    if (newest > current) {
                        activity.runOnUiThread(() ->
                                Toast.makeText(activity, "发现新版本，请更新", Toast.LENGTH_LONG).show());
                    }
                } catch (Exception e) {
                    // No answer or no number: the app runs on as it is.
                }
            }
        }.start();
    }
}
