/*
 * Shows a free-preview course material in a full-screen, landscape WebView. The page URL is built
 * from intent extras and points either at the support item's portal link or at the app's base
 * domain. onCreate reads the extras, configures the WebView and loads that URL. myWebChromeClient
 * swaps the WebView for a full-screen custom view (such as HTML5 video) in customViewContainer,
 * and mCustomView records whether one is showing. The back key and onStop check that state before
 * anything else, and onResume feeds the inherited isDataRecv/isAnimFinished gate that triggers
 * animateDataIn.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.rallavex.engageapp.App;
import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim.MaterialViewerFreePreviewAnim;

import java.net.URLEncoder;

public class MaterialViewerFreePreviewAct extends MaterialViewerFreePreviewAnim {

    public WebView wvMaterialDisplay;

    public RelativeLayout rlData;

    private myWebChromeClient mWebChromeClient;
    private myWebViewClient mWebViewClient;

    /**
     * Non-null exactly while a custom view is attached to customViewContainer; inCustomView,
     * onKeyDown and onStop all depend on this.
     */
    private View mCustomView;
    FrameLayout customViewContainer;
    /**
     * Kept so onHideCustomView can tell the WebView that its custom view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    public int currPage;
    String type;
    String externalUrl;
    /**
     * Numeric id sent as the vimeo_url parameter; it is -1 when the extra is absent.
     */
    long vimeoUrl;
    int materialId,external_video_play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Block screenshots and screen recording
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Make to run in Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake during playback without user interaction.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_material_viewer_free_preview);
        // Locks landscape; the chrome client ignores the orientation that a custom view requests,
        // so this stays in force.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        wvMaterialDisplay = findViewById(R.id.wvMaterialDisplay);
        rlData = findViewById(R.id.rlData);
        customViewContainer = findViewById(R.id.customViewContainer);

        initTopToolbar(this, Toolbars.NONE_GONE, "Materials", Toolbars.BTM_NONE, R.array.mainNavBar);

        // INITIALISATION

        Bundle extras = getIntent().getExtras();
        // Absent extras fall back to material_id -1, vimeoUrl -1, empty strings and
        // external_video_play 0; with no bundle at all, the fields keep Java defaults (0 and
        // null).
        if (extras != null) {
            materialId = extras.getInt("material_id", -1);
            vimeoUrl = extras.getLong("vimeoUrl", -1);
            externalUrl=extras.getString("externalUrl","");
            type=extras.getString("type","");
            external_video_play=extras.getInt("external_video_play",0);
            currPage = extras.getInt("currPage", 0);

        } else {
            bundleError();
        }

        // Hardware layer on KitKat and later, software layer on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvMaterialDisplay.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        }
        else {
            wvMaterialDisplay.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }

        // WebView remote debugging for debuggable builds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is turned on only when the installed app carries the debuggable
            // flag.
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        mWebViewClient = new myWebViewClient();
        wvMaterialDisplay.setWebViewClient(mWebViewClient);

        mWebChromeClient = new myWebChromeClient();
        wvMaterialDisplay.setWebChromeClient(mWebChromeClient);

        wvMaterialDisplay.getSettings().setAllowFileAccess(true);
        wvMaterialDisplay.getSettings().setAllowFileAccessFromFileURLs(true);

        wvMaterialDisplay.getSettings().setJavaScriptEnabled(true);
        wvMaterialDisplay.getSettings().setAppCacheEnabled(true);
        wvMaterialDisplay.getSettings().setSaveFormData(true);
        wvMaterialDisplay.getSettings().setBuiltInZoomControls(true);
        wvMaterialDisplay.getSettings().setDisplayZoomControls(false);

        // Must run after the extras are read, because every query parameter comes from those
        // fields.
        wvMaterialDisplay.loadUrl(getWebviewUrl());

        wvMaterialDisplay.setLongClickable(true);
        // Returning true consumes the long press, so the WebView's own long-press handling such as
        // text selection never starts.
        wvMaterialDisplay.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * Goes through the chrome client so the container, visibility and mCustomView are all reset
     * together.
     */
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
        // Marks data as received; content only animates in once the animation side has also
        // reported finished.
        populatePage(true, false);
        wvMaterialDisplay.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses an open custom view when the screen stops, so the player is not left attached
        // in the container.
        if (inCustomView()) {
            hideCustomView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a custom view, then steps back through WebView history, and only
        // otherwise reaches the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // if a view is displayed and we receive a 'back' event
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

    /********************************************** HELPER METHODS ***********************************************/

    private String getWebviewUrl() {
        try {
            // A non-null, non-empty portal link selects the portal URL, which also carries
            // is_debug; otherwise BASE_DOMAIN is used. For example, material_id 5 with no vimeo
            // extra gives "material_id=5&…&vimeo_url=-1". externalUrl is URL-encoded as UTF-8, so
            // a space becomes "+".
            if((null!=sharedPrefs.getSupportItem().portal_link)&&(!sharedPrefs.getSupportItem().portal_link.equals(""))) {
                return   sharedPrefs.getSupportItem().portal_link+
                        "/webviews/displayMaterialFreePreview.php?material_id=" + materialId +
                        "&external_url=" + URLEncoder.encode(externalUrl, "UTF-8") +
                        "&vimeo_url=" + vimeoUrl + "&type=" + type +
                        "&external_video_play=" + external_video_play +
                        "&end_point=" + ((App) App.getApplication()).ROOT_DOMAIN +
                        "&is_debug=" + ((App) App.getApplication()).isDebug;
            }else {
                return ((App) App.getApplication()).BASE_DOMAIN + "webviews/app/displayMaterialFreePreview.php?material_id=" + materialId +
                        "&external_url=" + URLEncoder.encode(externalUrl, "UTF-8") +
                        "&vimeo_url=" + vimeoUrl + "&type=" + type +
                        "&external_video_play=" + external_video_play +
                        "&end_point=" + ((App) App.getApplication()).ROOT_DOMAIN;
            }
        } catch (Exception e) {
            // Any exception while building the URL triggers the back-click callback, and the
            // method then falls through to return an empty string.
            callback_onBackClicked();
        }
        return "";
    }

    /**
     * Both flags are sticky. A call with (true,false) followed later by (false,true) runs
     * animateDataIn on the second call, and every later call runs it again.
     */
    public void populatePage(boolean dataRecv, boolean animFinished) {
        if (dataRecv) {
            isDataRecv = true;
        }
        if (animFinished) {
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

    /***************************************************** INNER CLASS ***********************************************************/

    private class myWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Defers to the default, which lets the WebView load the navigated URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    class myWebChromeClient extends WebChromeClient{
        private View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback)
        {
            // Drops requestedOrientation and delegates to the two-argument overload.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                // Rejects the new view at once, so only one custom view is ever shown.
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            // Hides the WebView while the custom view fills the container.
            wvMaterialDisplay.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Guards against hide calls when nothing is shown, for example from onStop.
            if (mCustomView == null)
                return;

            wvMaterialDisplay.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            customViewContainer.removeView(mCustomView);
            // Lets the WebView resume its inline state after the view is removed.
            customViewCallback.onCustomViewHidden();

            // Cleared last, so inCustomView reports false only after cleanup is complete.
            mCustomView = null;
        }

    }

}
