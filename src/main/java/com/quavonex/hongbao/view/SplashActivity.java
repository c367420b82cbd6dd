/*
 * Shows the splash ad named by the splashId extra in a full-screen container and closes when the
 * ad closes or a timer runs out. onCreate gives the ad from AdSdkManager its container, activity
 * and listener, starts the load, then schedules a fallback timeout of maxHotDelay seconds. Once
 * the ad shows, a fixed 6-second timer replaces that timeout. closeSplash finishes the activity
 * and records in the static fields that no splash is showing and when the last one ended. Back
 * presses are ignored.
 */
package com.quavonex.hongbao.view;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rab.tbrc.R;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSdkManager;
import unnamed.AdSlot;
import unnamed.ConfigManager;
import unnamed.DebugLog;

public class SplashActivity extends AppCompatActivity {

    public FrameLayout adContainer;
    public Timer timeoutTimer;
    public String splashId;
    public boolean isShowPreGame;
    public double minEcpm;
    /**
     * Seconds to wait before giving up on the ad; the config's max_hot_delay overrides it when
     * that key is present.
     */
    public int maxHotDelay = 8;
    /**
     * Static so other code can ask whether a splash is on screen; onCreate sets it true and
     * closeSplash sets it false.
     */
    public static boolean splashShowing;
    /**
     * Holds the wall-clock milliseconds of the last closeSplash call and stays 0 until the first
     * one.
     */
    public static long finishTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashShowing = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        timeoutTimer = new Timer();
        splashId = getIntent().getStringExtra("splashId");
        isShowPreGame = getIntent().getBooleanExtra("isShowPreGame", false);
        // Defaults to 200 when the extra is absent.
        minEcpm = getIntent().getDoubleExtra("minEcpm", 200);
        adContainer = findViewById(R.id.fl_ad_container_splash_activity);

        try {
            // A config without max_hot_delay keeps the default of 8 seconds. A non-integer value
            // makes getInt throw, and the default also stays.
            JSONObject config = ConfigManager.getInstance().getConfig(null);
            if (config != null && config.has("max_hot_delay")) {
                maxHotDelay = config.getInt("max_hot_delay");
            }
        } catch (JSONException e) {
            DebugLog.error("json解析失败: " + e.getMessage());
        }
        AdSdkManager.getInstance().getSplashAdManager().getSplashAd(splashId).setContainer(adContainer);
        AdSdkManager.getInstance().getSplashAdManager().getSplashAd(splashId).setActivity(this);
        AdSdkManager.getInstance().getSplashAdManager().getSplashAd(splashId).setListener(new AdSlot.AdSlotListener() {
            @Override
            public void onAdShow() {
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                // A cancelled Timer accepts no new tasks, so a new Timer is created for the
                // 6-second limit on the shown ad.
                timeoutTimer.cancel();
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's background thread, while destroying the
                        // ad, touching views and finishing belong on the UI thread.
                        runOnUiThread(this::onTimeout);
                    }

                    private void onTimeout() {
                        AdSdkManager.getInstance().getSplashAdManager().getSplashAd(splashId).destroy();
                        closeSplash();
                    }
                }, 6000);
            }

            @Override
            public void onAdClose() {
                // Cancelled before closing so that a pending timeout cannot call closeSplash a
                // second time.
                timeoutTimer.cancel();
                closeSplash();
            }
        });
        // The load starts only after the container, activity and listener are in place on the ad.
        AdSdkManager.getInstance().getSplashAdManager().loadSplashAd(splashId, isShowPreGame, minEcpm);
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(this::onTimeout);
            }

            private void onTimeout() {
                AdSdkManager.getInstance().getSplashAdManager().getSplashAd(splashId).destroy();
                closeSplash();
            }
        }, maxHotDelay * 1000);
    }

    public final void closeSplash () {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.INVISIBLE);
        finish();
        splashShowing = false;
        finishTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps any pending timeout from running against the destroyed activity.
        timeoutTimer.cancel();
    }

    /**
     * Left empty so the back key cannot dismiss the splash; only the ad closing or a timeout ends
     * it.
     */
    @Override
    public void onBackPressed() {
    }
}
