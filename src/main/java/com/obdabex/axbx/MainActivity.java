/*
 * Shows a MyWebView that loads a fixed URL, then asks UpdateManager to check for updates. The back
 * key needs two presses within two seconds to quit. The first press sets a static flag, shows a
 * toast and posts a delayed BACK_PRESSED_ONCE message, and the handler clears the flag when that
 * message arrives. A second press before then finishes the activity and ends the process.
 */
package com.obdabex.axbx;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

public class MainActivity extends Activity {
    /**
     * Static, so the flag is shared by every instance of this activity for as long as the process
     * lives.
     */
    private static boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyWebView wv = new MyWebView(this);
        wv.loadUrl("http://www.webapp.example?f=android");

        setContentView(wv);

        UpdateManager.checkNeedsUpdate(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isEat = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            isEat = super.onKeyDown(keyCode, event);
        }
        return isEat;
    }


    private void exit() {
        if (!isExit) {
            // Set before scheduling, so a second press within the 2000 ms window reaches the else
            // branch.
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Message msg = Message.obtain();
            msg.what = MsgEnum.BACK_PRESSED_ONCE.getValue();
            handler.sendMessageDelayed(msg, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes that match no constant come back as PAGE_LOADED, which this handler ignores.
            MsgEnum msgWhat = MsgEnum.parse(msg.what);
            switch (msgWhat) {
                case PAGE_LOADED:
                    break;
                case BACK_PRESSED_ONCE:
                    isExit = false;
                    break;
                case CONFIG_LOADED:
                    break;
                default:
                    break;
            }
        }
    };
}
