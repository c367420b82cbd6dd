/*
 * WebView bridge whose single method finds the current PassCheckActivity through its static
 * instance and posts sendChannelCode to that activity's UI thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quavonex.hongbao.view.PassCheckActivity;

/**
 * The object that the check page reaches as "liteGame".
 */
public class LiteGameJsBridge {

    /**
     * Bridge calls arrive on a WebView thread, and sendChannelCode changes views, so it runs on
     * the UI thread.
     */
    @JavascriptInterface
    public void requestChannelCode() {
        PassCheckActivity activity = PassCheckActivity.instance;
        activity.runOnUiThread(activity::sendChannelCode);
    }
}
