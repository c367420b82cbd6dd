/*
 * Hosts a full-screen WebView that loads the check page at AppConfigDef.checkUrl and gives its
 * scripts a LiteGameJsBridge under the name liteGame. The page's load progress drives a progress
 * bar, and the tips text appears once loading reaches 100. The static instance lets other code
 * reach the live activity. sendChannelCode hides the splash, progress and tips views, then passes
 * AppGlobalData.channelCode to the page through a JavaScript call. postJs and evaluateJs send
 * every script through webView.post, so scripts run on the WebView's thread in the order they were
 * posted.
 */
package com.quavonex.hongbao.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.rab.tbrc.R;
import com.quavonex.hongbao.AppActivity;
import com.quavonex.hongbao.data.AppGlobalData;
import com.quavonex.hongbao.def.AppConfigDef;

import unnamed.DebugLog;
import unnamed.LiteGameJsBridge;

public class PassCheckActivity extends FragmentActivity {

    /**
     * Set in onCreate to the most recently created activity; nothing here clears it when the
     * activity finishes.
     */
    public static PassCheckActivity instance;
    public WebView webView;
    public ImageView splashImage;
    public ProgressBar fakeProgressBar;
    public TextView tipsView;


    /**
     * Holds the uptime of the last two back presses, oldest first; both start at zero.
     */
    public long[] mHits = new long[2];

    @Override
    public void onBackPressed() {
        // 双击退出程序
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        // After the shift, mHits[0] is the previous press and the new press is stored last.
        // Example: presses at 5000 and 5800 ms give 800 <= 1000, so the app exits. A first press
        // compares against 0 and shows the toast unless uptime is still under a second.
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHits[0] <= 1000) {
            if (AppActivity.instance != null && !AppActivity.instance.isFinishing()) {
                AppActivity.instance.finish();
            }
            finish();
            // Killing the process right after both finish calls ends everything else running in it
            // as well.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            Toast.makeText(this, "再次点击退出程序哦", Toast.LENGTH_SHORT).show();
        }
    }

    private void evaluateJs(String js) {
        // Runs the script by loading a javascript: URL into the current page.
        webView.loadUrl("javascript:" + js);
    }

    private void loadCheckPage() {
        webView.loadUrl(AppConfigDef.checkUrl);
    }

    private void reloadCheckPage() {
        webView.loadUrl(AppConfigDef.checkUrl);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pass_check);
        webView = findViewById(R.id.web);
        splashImage = findViewById(R.id.splash);
        fakeProgressBar = findViewById(R.id.fake_pb);
        tipsView = findViewById(R.id.tv_tips);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach the bridge's exposed methods through the global object liteGame.
        webView.addJavascriptInterface(new LiteGameJsBridge(), "liteGame");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Reaches the views through the static accessors; progress runs from 0 to 100.
                getProgressBar(PassCheckActivity.this).setProgress(newProgress);
                // From here the tips text stays visible until sendChannelCode hides it.
                if (newProgress >= 100) {
                    getTipsView(PassCheckActivity.this).setVisibility(View.VISIBLE);
                    DebugLog.debug("run step: loadComp");
                }
            }
        });

        if ("64".equals(AppGlobalData.apkChannelCode)) {
            // Posting defers the load to the view's message queue, so it runs after onCreate has
            // returned.
            webView.post(this::loadCheckPage);
        } else {
            webView.post(this::reloadCheckPage);
        }
    }

    public static ProgressBar getProgressBar(PassCheckActivity instance) {
        return instance.fakeProgressBar;
    }

    public static TextView getTipsView(PassCheckActivity instance) {
        return instance.tipsView;
    }

    public void sendChannelCode() {
        // Only splashImage is checked; the other two views are found together with it in onCreate.
        if(splashImage != null) {
            splashImage.setVisibility(View.INVISIBLE);
            fakeProgressBar.setVisibility(View.INVISIBLE);
            tipsView.setVisibility(View.INVISIBLE);
            // The channel code becomes the single-quoted string argument of the page's
            // xm_jsbridge_sendChannelCode function.
            postJs(String.format("xm_jsbridge_sendChannelCode('%s')", AppGlobalData.channelCode));
        }
    }

    public void postJs(final String js) {
        // Before onCreate has set webView, the script is dropped without any error.
        if (this.webView != null) {
            this.webView.post(() -> evaluateJs(js));
        }
    }

}
