/*
 * Runs SplashActivity against SplashAdNetwork with a chosen network ecpm, passing splashId and
 * minEcpm as intent extras. It covers the floor check, closing on a tap, closing on its own after
 * six seconds, and the timeout when no ad shows. That timeout delay is maxHotDelay, which defaults
 * to 8 or is read from the max_hot_delay config key.
 */
package com.rab.tbrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quavonex.hongbao.view.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adnetwork.SplashAdNetwork;
import unnamed.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity activity;

    private SplashActivity start(double networkEcpm, double minEcpm) {
        // The network's static ecpm is set before start so the splash loaded during setup answers
        // with this value.
        SplashAdNetwork.ecpm = networkEcpm;
        Intent intent = new Intent().putExtra("splashId", "splash_test").putExtra("minEcpm", minEcpm);
        activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The timers run on real time; this waits for them, then runs what they posted. */
    private void waitMillis(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Cancelling the timer keeps it from firing into a later test, and clearing the config
        // brings back the default delay.
        activity.timeoutTimer.cancel();
        ConfigManager.getInstance().config = null;
    }

    @Test
    public void adAtFloorShows() {
        // An ecpm equal to the floor, 300 against 300, is shown, since only an ecpm below the
        // floor is dropped.
        start(300, 300);
        assertEquals(1, activity.adContainer.getChildCount());
        assertTrue(SplashActivity.splashShowing);
    }

    @Test
    public void tappingAdClosesSplash() {
        start(500, 200);
        // finishTime is reset to 0 so that a positive value afterwards proves the tap recorded a
        // finish time.
        SplashActivity.finishTime = 0;
        activity.adContainer.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SplashActivity.splashShowing);
        assertTrue(SplashActivity.finishTime > 0);
    }

    @Test
    public void shownAdClosesAfterSixSeconds() throws Exception {
        start(500, 200);
        // The shown ad is still up at 5 s and closed by 6.5 s, which brackets the six-second
        // close.
        waitMillis(5000);
        assertFalse(activity.isFinishing());
        waitMillis(1500);
        assertTrue(activity.isFinishing());
        assertFalse(SplashActivity.splashShowing);
    }

    @Test
    public void adBelowFloorShowsNothingAndTimesOut() throws Exception {
        start(100, 500);
        assertEquals(0, activity.adContainer.getChildCount());
        // Without config the delay is 8. The first activity's timer is cancelled before the second
        // start replaces the activity field, whose timer tearDown cancels.
        assertEquals(8, activity.maxHotDelay);
        activity.timeoutTimer.cancel();

        // A max_hot_delay of 1 lets the activity with no ad finish within the 1.5 s wait below.
        ConfigManager.getInstance().config = new JSONObject().put("max_hot_delay", 1);
        start(100, 500);
        assertEquals(0, activity.adContainer.getChildCount());
        waitMillis(1500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDoesNothing() {
        start(500, 200);
        // Back is ignored while the splash is up.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
