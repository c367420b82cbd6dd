/*
 * Exercises ClientChooserDialog, ToastHelper and NativeBannerAdView on a live AppActivity. Each
 * showDialog call builds a new AppActivity, which also sets AppActivity.instance, the context that
 * LocalStorage and the device-id button reach through. Values the dialog passes to its listener
 * collect in chosen. The restart test depends on the choice outliving its dialog and activity.
 */
package com.rab.tbrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quavonex.hongbao.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ClientChooserDialog;
import unnamed.NativeBannerAdView;
import unnamed.ToastHelper;

@RunWith(RobolectricTestRunner.class)
public class DialogToastBannerTest {

    /**
     * Each test gets a new instance of this class, so the list starts empty and holds every value
     * the listener received during that test.
     */
    private final List<String> chosen = new ArrayList<>();

    private ClientChooserDialog showDialog() {
        // A new activity is built for every dialog so that AppActivity.instance points at a live
        // activity when the dialog reads or writes storage.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ClientChooserDialog dialog = new ClientChooserDialog(activity);
        dialog.setListener(chosen::add);
        dialog.show();
        return dialog;
    }

    @Test
    public void okWithNothingChosenDoesNothing() {
        ClientChooserDialog dialog = showDialog();
        // OK with no button chosen neither calls the listener nor dismisses the dialog.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(chosen.isEmpty());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void choiceIsGivenSavedAndRestoredAfterRestart() {
        ClientChooserDialog dialog = showDialog();
        dialog.findViewById(R.id.btn_wwcs).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        // The listener receives, exactly once, the URL that clientUrls maps to the chosen button's
        // id, and OK then dismisses the dialog.
        assertEquals(List.of(dialog.clientUrls.get(R.id.btn_wwcs)), chosen);
        assertFalse(dialog.isShowing());

        // The reopened dialog is a new object on a new activity, so its checked button and
        // selectedId can only come from what the first dialog saved.
        ClientChooserDialog reopened = showDialog();
        assertTrue(((RadioButton) reopened.findViewById(R.id.btn_wwcs)).isChecked());
        assertEquals(R.id.btn_wwcs, (int) reopened.selectedId);
    }

    @Test
    public void deviceIdButtonShowsId() {
        ClientChooserDialog dialog = showDialog();
        // The id is written after the dialog is shown but before the click, so the button reads
        // ANDROID_ID at click time and shows this value.
        Settings.Secure.putString(AppActivity.instance.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-123");
        dialog.findViewById(R.id.btn_mdevid).performClick();
        // ToastHelper keeps the toast it last showed and its message view in static fields, which
        // is how the test reads the text and matches the toast.
        assertEquals("dev-123", ToastHelper.messageView.getText().toString());
        assertSame(ToastHelper.toast, ShadowToast.getLatestToast());
    }

    @Test
    public void toastShowsTitleAndHtmlMessageInUpperThird() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The message is treated as HTML, so the bold tags disappear and only x is shown, while
        // the title is shown as plain text.
        ToastHelper.show(activity, "<b>x</b>", "标题");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("标题", ((TextView) toast.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("x", ((TextView) toast.getView().findViewById(R.id.message)).getText().toString());
        assertEquals(Gravity.TOP, toast.getGravity());
        // The toast sits at the top with a y offset of a third of the display height. For example,
        // a 1920-pixel display gives an offset of 640.
        assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight() / 3, toast.getYOffset());
    }

    @Test
    public void bannerShowsLayoutInParentWithItsViews() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The constructor itself adds the inflated root to the parent, so no addView is needed
        // here.
        NativeBannerAdView banner = new NativeBannerAdView(activity, parent);
        assertSame(banner.rootView, parent.getChildAt(0));
        assertSame(banner.rootView.findViewById(R.id.cl_banner_container), banner.getBannerContainer());
        assertSame(banner.rootView.findViewById(R.id.iv_close), banner.getCloseView());
        assertSame(banner.rootView.findViewById(R.id.iv_ad_tag), banner.getAdTagView());
        assertSame(banner.rootView.findViewById(R.id.iv_ad_icon), banner.getIconView());
        assertSame(banner.rootView.findViewById(R.id.tv_title), banner.getTitleView());
        assertSame(banner.rootView.findViewById(R.id.tv_desc), banner.getDescView());
        // The banner layout reuses its description view as the subtitle and has no media view.
        assertSame(banner.getDescView(), banner.getSubtitleView());
        assertNull(banner.getMediaView());
    }
}
