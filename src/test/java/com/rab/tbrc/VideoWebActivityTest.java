/*
 * Checks VideoActivity's ExoPlayer setup and teardown and WebActivity's WebView settings. Both
 * screens get their address from a url extra, and start also asserts that each one shows an up
 * arrow in its action bar.
 */
package com.rab.tbrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.Player;
import com.quavonex.hongbao.view.VideoActivity;
import com.quavonex.hongbao.view.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class VideoWebActivityTest {

    private static final String VIDEO = "file:///sdcard/clip.mp4";

    /**
     * setup runs create, start and resume, and the display-options check runs for every screen
     * started here.
     */
    private static <T extends AppCompatActivity> ActivityController<T> start(Class<T> screen, String url) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent().putExtra("url", url)).setup();
        int options = controller.get().getSupportActionBar().getDisplayOptions();
        // The masked bit is non-zero only when the action bar shows home as up.
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        return controller;
    }

    @Test
    public void videoPlaysUrlInPlayerView() {
        VideoActivity activity = start(VideoActivity.class, VIDEO).get();
        assertSame(activity.player, activity.playerView.getPlayer());
        // The player's current item points at the uri parsed from the extra.
        assertEquals(Uri.parse(VIDEO), activity.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(activity.player.getPlayWhenReady());
        // With play-when-ready on and media set, the player has left idle and is buffering.
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
    }

    @Test
    public void videoWithoutUrlHasNoMedia() {
        // An empty url adds no media item.
        assertEquals(0, start(VideoActivity.class, "").get().player.getMediaItemCount());
    }

    @Test
    public void videoUpArrowFinishes() {
        VideoActivity activity = start(VideoActivity.class, VIDEO).get();
        // The home item is handled, shown by the true return, and it finishes the activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoDestroyReleasesPlayer() {
        ActivityController<VideoActivity> controller = start(VideoActivity.class, VIDEO);
        // The lifecycle runs in order through to destroy, after which the player reports idle.
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, controller.get().player.getPlaybackState());
    }

    @Test
    public void webLoadsUrlWithJavaScriptAndZoom() {
        WebActivity activity = start(WebActivity.class, "file:///android_asset/check.html").get();
        WebSettings settings = activity.webView.getSettings();
        // JavaScript, zoom support and the built-in zoom controls must all be on.
        assertTrue(settings.getJavaScriptEnabled() && settings.supportZoom() && settings.getBuiltInZoomControls());
        assertEquals("file:///android_asset/check.html", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void webWithEmptyUrlLoadsNothing() {
        // An empty url means loadUrl is never called, so there is no last loaded URL.
        assertNull(shadowOf(start(WebActivity.class, "").get().webView).getLastLoadedUrl());
    }
}
