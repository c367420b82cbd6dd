/*
 * Stand-in for the ad network, which is not rebuilt here. Each splash request is answered with a
 * plain ad view, one solid placeholder with a word on it, that closes the ad when tapped. Its eCPM
 * is the setting "adnetwork.ecpm" (500 by default), so a floor at or below it fills and one above
 * it does not.
 */
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SplashAdNetwork {
    public static double ecpm = Double.parseDouble(System.getProperty("adnetwork.ecpm", "500"));

    public interface SplashListener {
        void onSplashLoaded(View adView, double ecpm);

        void onSplashClosed(View adView);
    }

    /**
     * Answers on the main thread, as a network's callback would arrive after the request.
     */
    public static void loadSplash(Context context, SplashListener listener) {
        TextView ad = new TextView(context);
        ad.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ad.setBackgroundColor(0xFF1565C0);
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(32);
        ad.setGravity(Gravity.CENTER);
        ad.setText("广告");
        ad.setOnClickListener(listener::onSplashClosed);
        double answer = ecpm;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashLoaded(ad, answer));
    }
}
