/*
 * Loads a splash ad through SplashAdNetwork and serves as its callback. load arms the slot with a
 * floor, onSplashLoaded shows an answer at or above that floor, and onSplashClosed reports the
 * close of the ad it showed. The container, activity and listener must be set before load, since
 * load and both callbacks use them.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import adnetwork.SplashAdNetwork;

/**
 * A splash ad placement: asks the ad network for an ad and shows it in the container.
 */
public class AdSlot implements SplashAdNetwork.SplashListener {
    public FrameLayout container;
    public Activity activity;
    public AdSlotListener listener;
    public double minEcpm;
    /**
     * True from load until an answer arrives or destroy; an answer outside that is dropped.
     */
    public boolean loading;
    public View adView;

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(AdSlotListener listener) {
        this.listener = listener;
    }

    public void load(boolean isShowPreGame, double minEcpm) {
        this.minEcpm = minEcpm;
        loading = true;
        SplashAdNetwork.loadSplash(activity, this);
    }

    @Override
    public void onSplashLoaded(View view, double ecpm) {
        // An ad below the floor is not shown.
        if (!loading || ecpm < minEcpm)
            return;
        // This is reached only for an answer at or above the floor: an ecpm of 300 with a floor of
        // 300 passes. A below-floor answer returned early with loading still true, so a later
        // answer can still be shown.
        loading = false;
        adView = view;
        // onAdShow clears the container, so the ad goes in after it.
        listener.onAdShow();
        container.addView(view);
    }

    @Override
    public void onSplashClosed(View view) {
        // This is an identity check. A close for any view other than the one shown, or one
        // arriving after destroy cleared adView, is ignored.
        if (view == adView) {
            adView = null;
            listener.onAdClose();
        }
    }

    /**
     * Drops the ad, so a later callback does nothing.
     */
    public void destroy() {
        loading = false;
        adView = null;
    }

    public interface AdSlotListener {
        void onAdShow();

        void onAdClose();
    }
}
