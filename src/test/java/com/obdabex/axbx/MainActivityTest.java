/*
 * Starts MainActivity with a newest version written to a temp file, then checks the web view's
 * loaded address, the update toast and the back-key exit warning.
 */
package com.obdabex.axbx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Waits up to 5 s for the update thread, then runs the main looper so a toast it posted is
     * shown.
     */
    private Activity start(String newest) throws Exception {
        File file = File.createTempFile("version", ".txt");
        Files.write(file.toPath(), newest.getBytes());
        UpdateManager.versionUrl = file.toURI().toString();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // The update thread is an anonymous class inside UpdateManager, so its enclosing class
            // picks it out.
            if (t.getClass().getEnclosingClass() == UpdateManager.class) t.join(5000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startLoadsWebAppAndTellsOfNewerVersion() throws Exception {
        // Newest 1 is expected to beat the app's versionCode.
        Activity activity = start("1");
        ViewGroup content = activity.findViewById(android.R.id.content);
        MyWebView view = (MyWebView) content.getChildAt(0);
        assertEquals("http://www.webapp.example?f=android", shadowOf(view).getLastLoadedUrl());
        assertEquals("发现新版本，请更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWarnsFirstAndAgainAfter2s() throws Exception {
        // With newest 0 no update toast appears, so later toasts come only from the back key.
        Activity activity = start("0");
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Once 2 s pass, the second press warns again rather than finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }
}
