/*
 * Starts PassCheckActivity under Robolectric and checks four things: its WebView setup, the
 * progress bar and tips driven by the chrome client, the channel-code reply the liteGame bridge
 * triggers, and the two-press exit. Tests that need time to pass move the Robolectric clock
 * instead of sleeping.
 */
package com.rab.tbrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quavonex.hongbao.AppActivity;
import com.quavonex.hongbao.data.AppGlobalData;
import com.quavonex.hongbao.def.AppConfigDef;
import com.quavonex.hongbao.view.PassCheckActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.LiteGameJsBridge;

@RunWith(RobolectricTestRunner.class)
public class PassCheckActivityTest {

    private PassCheckActivity start() {
        PassCheckActivity activity = Robolectric.buildActivity(PassCheckActivity.class).setup().get();
        // Idling runs whatever the activity posted during creation, so the page load and view
        // states are settled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loadsCheckPageWithBridgeForAnyChannel() {
        // Two different channel values must give the same result: JavaScript on, the bridge
        // installed and the check page loaded.
        for (String apkChannelCode : new String[] {"64", "1"}) {
            AppGlobalData.apkChannelCode = apkChannelCode;
            PassCheckActivity activity = start();
            ShadowWebView web = shadowOf(activity.webView);
            assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
            assertTrue(web.getJavascriptInterface("liteGame") instanceof LiteGameJsBridge);
            assertEquals(AppConfigDef.checkUrl, web.getLastLoadedUrl());
        }
    }

    @Test
    public void progressMovesBarAndFullLoadShowsTips() {
        PassCheckActivity activity = start();
        // The chrome client is called directly. At 40 the bar mirrors the value and the tips stay
        // hidden, and at 100 the tips appear.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(40, activity.fakeProgressBar.getProgress());
        assertEquals(View.INVISIBLE, activity.tipsView.getVisibility());
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.VISIBLE, activity.tipsView.getVisibility());
    }

    @Test
    public void bridgeCallHidesOverlayAndSendsChannelCode() throws Exception {
        AppGlobalData.channelCode = "c42";
        PassCheckActivity activity = start();
        LiteGameJsBridge bridge = (LiteGameJsBridge) shadowOf(activity.webView).getJavascriptInterface("liteGame");
        // The bridge is called from a separate thread, as the WebView would call it. join makes
        // sure runOnUiThread has queued its work, and the idle below then runs sendChannelCode on
        // the main looper.
        Thread pageThread = new Thread(bridge::requestChannelCode);
        pageThread.start();
        pageThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.splashImage.getVisibility());
        assertEquals(View.INVISIBLE, activity.fakeProgressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.tipsView.getVisibility());
        // sendChannelCode hides the splash, the bar and the tips, then hands channelCode to the
        // page in a javascript: URL with the value in single quotes, so c42 becomes
        // xm_jsbridge_sendChannelCode('c42').
        assertEquals("javascript:xm_jsbridge_sendChannelCode('c42')", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void singleBackShowsToastAndStays() {
        PassCheckActivity activity = start();
        // Robolectric's clock starts near zero; a device's uptime is far past one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.onBackPressed();
        // A single press only shows a toast with fixed text and leaves the activity running.
        assertEquals("再次点击退出程序哦", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void doubleBackFinishesAppAndEndsProcess() {
        // An AppActivity is created first so the exit has a launcher activity to finish. The test
        // then sees both activities finishing and the process marked as killed.
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        PassCheckActivity activity = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.onBackPressed();
        // A second press 600 ms after the first counts as a double press and triggers the exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(app.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
