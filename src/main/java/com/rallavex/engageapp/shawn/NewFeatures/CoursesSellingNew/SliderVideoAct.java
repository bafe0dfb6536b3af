/*
 * Plays one video URL, taken from the "video_url" extra, inside an iframe in a WebView, with
 * screen capture blocked, the status bar hidden and the screen kept on. The page is built as an
 * HTML string and loaded directly. The inner myWebChromeClient swaps the WebView for
 * customViewContainer when the player goes fullscreen, and swaps back when it ends. mCustomView is
 * the shared state: non-null means fullscreen is showing, and the back key, onStop and the chrome
 * client all read it.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim.SliderVideoAnim;

public class SliderVideoAct extends SliderVideoAnim {
    public RelativeLayout rlData;

    public WebView wvMaterialDisplay;
    String videoData;
    private myWebChromeClient mWebChromeClient;
    FrameLayout customViewContainer;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback customViewCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays. FLAG_FULLSCREEN
        // hides the status bar, and KEEP_SCREEN_ON stops the display sleeping while this activity
        // is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_slide_video);
        wvMaterialDisplay = findViewById(R.id.wvMaterialDisplay);
        rlData = findViewById(R.id.rlData);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvMaterialDisplay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wvMaterialDisplay.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        initTopToolbar(this, Toolbars.NONE_GONE, "Slider Video", Toolbars.BTM_NONE, R.array.mainNavBar);
        //Enable debugging
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection of WebView contents is switched on only when the app is built
            // debuggable.
            if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        String video_url = getIntent().getExtras().getString("video_url");
        customViewContainer = findViewById(R.id.customViewContainer);
        wvMaterialDisplay.addJavascriptInterface(this, "JSInterface");
        MyWebViewClient mwcHandler = new MyWebViewClient();
        wvMaterialDisplay.setWebViewClient(mwcHandler);
        mWebChromeClient = new myWebChromeClient();
        wvMaterialDisplay.setWebChromeClient(mWebChromeClient);
        wvMaterialDisplay.getSettings().setAllowFileAccess(true);
        wvMaterialDisplay.getSettings().setAllowFileAccessFromFileURLs(true);
        wvMaterialDisplay.getSettings().setJavaScriptEnabled(true);
        wvMaterialDisplay.getSettings().setAppCacheEnabled(true);
        wvMaterialDisplay.getSettings().setSaveFormData(true);
        wvMaterialDisplay.getSettings().setBuiltInZoomControls(true);
        wvMaterialDisplay.getSettings().setDisplayZoomControls(false);
        wvMaterialDisplay.getSettings().setLoadWithOverviewMode(true);
        wvMaterialDisplay.getSettings().setUseWideViewPort(true);
        wvMaterialDisplay.setBackgroundColor(getResources().getColor(R.color.black));
        if (video_url != null) {
            // The URL is HTML-escaped so a quote or ampersand cannot end the src attribute early;
            // for example, a&b becomes a&amp;b. The transparent fixed div, 100px tall with z-index
            // 1000, covers the top strip of the iframe, so taps there land on the div instead of
            // the player.
            videoData = "<html><head><style>\n" +
                    ".video-container { \n" +
                    "position: absolute;\n" +
                    "top:0;\n" +
                    "bottom:0;\n" +
                    "right:0;\n" +
                    "left:0;\n" +
                    "}\n" +
                    ".video-container iframe { \n" +
                    "position: absolute;width:100%;height:100%;}\n" +

                    "</style></head><body><div class=\"video-container\">\n" +
                    "<div style=\"z-index:1000;width:100%;height:100px;position:fixed;top:0px;left:0px;background-color:rgba(0,0,0,0);\"></div><iframe id=\"ytplayer\" type=\"text/html\" src=\"" + TextUtils.htmlEncode(video_url) + "\" " +
                    "frameborder=\"0\">\n" +
                    "</iframe>\n" +
                    "</div>" +
                    "</body></html>";
        }
        wvMaterialDisplay.loadData(videoData, "text/html", "UTF-8");
        wvMaterialDisplay.setLongClickable(true);
        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, never starts.
        wvMaterialDisplay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wvMaterialDisplay.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks data as received on every resume. The content is animated in only once the entry
        // animation has also been reported finished.
        populatePage(true, false);
        wvMaterialDisplay.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving fullscreen on stop brings the WebView back and tells the player, through its
        // callback, that the custom view is gone.
        if (inCustomView()) {
            hideCustomView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes fullscreen, then steps back through the WebView's history, and only
        // when neither applies falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (inCustomView()) {
                hideCustomView();
                return true;
            } else if ((mCustomView == null) && wvMaterialDisplay.canGoBack()) {
                wvMaterialDisplay.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    class myWebChromeClient extends WebChromeClient {

        private View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                // Only one custom view can be shown at a time: a second request is refused at once
                // by reporting it hidden.
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            wvMaterialDisplay.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (mCustomView == null)
                return;

            wvMaterialDisplay.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            customViewContainer.removeView(mCustomView);
            // Notifying the callback lets the WebView leave its fullscreen state. Clearing
            // mCustomView afterwards makes inCustomView return false, so the next fullscreen
            // request is accepted.
            customViewCallback.onCustomViewHidden();

            mCustomView = null;
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Both flags stay set once raised, so the two events can arrive in either order. For example,
     * a call with (true, false) followed later by (false, true) runs animateDataIn on the second
     * call. Once both flags are set, any later call, such as the next onResume, runs animateDataIn
     * again.
     */
    public void populatePage(boolean dataReceived, boolean animationFinished) {

        if (dataReceived) {
            isDataRecv = true;
        }
        if (animationFinished) {
            isAnimFinished = true;
        }

        if (isDataRecv && isAnimFinished) {
            animateDataIn();
        }
    }

    @Override
    public void onDestroy() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        wvMaterialDisplay.destroy();
        super.onDestroy();
    }

}
