/*
 * Launcher activity that records itself in the static instance, inflates activity_app and then
 * passes itself to AdContainerHolder, so the holder can take the ad container views from this
 * screen.
 */
package com.quavonex.hongbao;

import android.app.Activity;
import android.os.Bundle;

import com.rab.tbrc.R;

import unnamed.AdContainerHolder;

/**
 * Launcher screen. It holds the ad containers that AdContainerHolder hands to the rest of the
 * program.
 */
public class AppActivity extends Activity {

    /**
     * Set in onCreate, so it always points at the most recently created instance.
     */
    public static AppActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_app);
        // This runs after setContentView because the holder takes its container views from this
        // activity's inflated layout, and those views do not exist before it.
        AdContainerHolder.getInstance().bindContainers(this);
    }
}
