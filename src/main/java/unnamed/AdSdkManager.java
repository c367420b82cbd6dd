/*
 * Lazily created singleton holding two long-lived parts: a map of splash AdSlots keyed by id, and
 * the info of the last rewarded video. Every call returns the same SplashAdManager and
 * VideoAdInfo, so state set on them by one caller is seen by all the others.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point to the ads: the splash slots and the last rewarded video ad's info.
 */
public class AdSdkManager {
    public static AdSdkManager instance;
    public SplashAdManager splashAdManager = new SplashAdManager();
    public VideoAdInfo videoAdInfo = new VideoAdInfo();

    public static AdSdkManager getInstance() {
        if (null == AdSdkManager.instance)
            AdSdkManager.instance = new AdSdkManager();
        return AdSdkManager.instance;
    }

    public SplashAdManager getSplashAdManager() {
        return splashAdManager;
    }

    public VideoAdInfo getVideoAdInfo() {
        return videoAdInfo;
    }

    /**
     * Keeps one AdSlot for each splash id.
     */
    public static class SplashAdManager {
        public Map<String, AdSlot> splashAds = new HashMap<>();

        public AdSlot getSplashAd(String id) {
            // computeIfAbsent makes the first lookup of an id create its slot, and later lookups
            // return that same slot. A container, activity and listener set on it therefore stay
            // in place for the next load.
            return splashAds.computeIfAbsent(id, key -> new AdSlot());
        }

        public void loadSplashAd(String id, boolean isShowPreGame, double minEcpm) {
            // This goes through getSplashAd, so loading an id that was never seen creates a fresh
            // slot with no container, activity or listener set.
            getSplashAd(id).load(isShowPreGame, minEcpm);
        }
    }

    /**
     * The last rewarded video ad, set by the code that plays video ads.
     */
    public static class VideoAdInfo {
        public String adId;
        public double ecpm;

        public String getAdId() {
            return adId;
        }

        public double getEcpm() {
            return ecpm;
        }
    }
}
