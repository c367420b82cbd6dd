/*
 * Lazily creates one shared holder that keeps the splash, feed and banner frame layouts found in
 * an activity. The getters return null until bindContainers has run.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.rab.tbrc.R;

public class AdContainerHolder {
  public FrameLayout splashContainer, feedContainer, bannerContainer;
  public static AdContainerHolder instance;

  public static AdContainerHolder getInstance() {
    if (null == AdContainerHolder.instance)
      AdContainerHolder.instance = new AdContainerHolder();
    return AdContainerHolder.instance;
  }

  public FrameLayout getBannerContainer() {
    return bannerContainer;
  }

  public FrameLayout getFeedContainer() {
    return feedContainer;
  }

  public FrameLayout getSplashContainer() {
    return splashContainer;
  }

  /**
   * Looks each container up in the activity's current content view, so it must be called after
   * setContentView. Any id missing from that layout leaves its field null.
   */
  public void bindContainers(Activity activity) {
    this.splashContainer = activity.findViewById(R.id.fl_ad_container_splash);
    this.feedContainer = activity.findViewById(R.id.fl_ad_container_feed);
    this.bannerContainer = activity.findViewById(R.id.fl_ad_container_banner);
  }

  public long[] clickTimestamps = new long[4];
}
