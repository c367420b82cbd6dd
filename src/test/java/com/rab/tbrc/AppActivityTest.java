/*
 * Checks the launch path under Robolectric. Start.launch with no name resolves the launcher and
 * writes its screenshot. A fixed set of screens must each start from a plain explicit intent and
 * put exactly one child in their content frame. Creating AppActivity must leave its three ad
 * container views in AdContainerHolder.
 */
package com.rab.tbrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;


import com.prinotra.zjxk.kodtyb1.*;
import com.prinotra.zjxk.opvxva0.*;
import com.prinotra.zjxk.xkdlec2.*;
import com.quavonex.hongbao.AppActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AdContainerHolder;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Native graphics lets Start.launch draw the decor view into a bitmap. The file name proves
     * the launcher intent resolved to AppActivity, and the non-zero length proves the PNG was
     * written.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startWritesScreenshotOfLauncher() throws Exception {
        File file = Start.launch(null);
        assertEquals("AppActivity.png", file.getName());
        assertTrue(file.length() > 0);
    }

    @Test
    public void fixedScreensStartFromTheirIntents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Class<?>[] screens = {Awnpma0Activity.class, Gwzycb1Activity.class, Qcacic2Activity.class,
                Waewnd3Activity.class, Gadita0Activity.class, Iymvyb1Activity.class, Vuzsad3Activity.class,
                Wuxsjc2Activity.class, Ipnzna0Activity.class, Kafkzb1Activity.class, Lrjcqc2Activity.class,
                Vfqfld3Activity.class};
        for (Class<?> screen : screens) {
            Intent intent = new Intent(context, screen);
            // Throws when the manifest does not declare the activity.
            context.getPackageManager().getActivityInfo(new ComponentName(context, screen), 0);
            // setup runs create, start and resume. One child under android.R.id.content shows the
            // screen set its content view, and the screen's name in the assert message tells which
            // one failed.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(screen.getName(), 1, content.getChildCount());
        }
    }

    @Test
    public void startBindsAdContainers() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The holder is a shared singleton, so its views come from the AppActivity created just
        // above.
        AdContainerHolder holder = AdContainerHolder.getInstance();
        // This check comes first because, if the layout lacked the splash id, both sides of the
        // next equals would be null and it would pass.
        assertNotNull(holder.getSplashContainer());
        assertEquals(activity.findViewById(R.id.fl_ad_container_splash), holder.getSplashContainer());
        assertEquals(activity.findViewById(R.id.fl_ad_container_feed), holder.getFeedContainer());
        assertEquals(activity.findViewById(R.id.fl_ad_container_banner), holder.getBannerContainer());
    }
}
