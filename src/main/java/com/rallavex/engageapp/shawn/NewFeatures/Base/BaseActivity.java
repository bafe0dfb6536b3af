/*
 * Supplies every screen with shared services set in onCreate: App, SharedPrefs, an ApiService on
 * BASE_DOMAIN and the screen width. It also provides the top toolbar and its motion, the loading
 * dialog and error toasts. A screen calls initTopToolbar with a ToolbarCallback. From then on,
 * back presses and the end of each animateToolbars run go to that callback, carrying an app-state
 * code such as LOAD_PAGE, NEXT_ACTIVITY or FINISH_ACTIVITY. Both error helpers call loaderHide
 * before showing their toast.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rallavex.engageapp.App;
import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.CCAvenueUtility.LoadingDialog;
import com.rallavex.engageapp.shawn.Singletons.SharedPrefs;
import com.rallavex.engageapp.shawn.retrofit_model.ApiClient;
import com.rallavex.engageapp.shawn.retrofit_model.ApiService;

import okhttp3.ResponseBody;

/**
 * The screens' common base: the top toolbar, its animations, the blocking loader, API access and
 * error reporting. Each screen's load runs in two halves, data and entrance animation, tracked by
 * isDataRecv and isAnimFinished.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * App-state codes passed through animateToolbars to callback_from_toolbar; each subclass
     * decides what they do.
     */
    public static final int LOAD_PAGE = 1;
    public static final int NEXT_ACTIVITY = 2;
    public static final int FINISH_ACTIVITY = 3;

    /**
     * Duration of a real toolbar move; an animator that moves nothing gets 0 instead.
     */
    private static final long TOOLBAR_ANIM_MS = 350;

    /**
     * Turned on by a subclass's populatePage halves; the page is filled only once both are true.
     */
    protected boolean isDataRecv;
    protected boolean isAnimFinished;
    /**
     * True until the first entrance animation has run; together with isReturn it picks which entry
     * motion a screen uses.
     */
    protected boolean isFirstLoad = true;
    protected boolean isReturn;
    protected int screenWidth;
    protected SharedPrefs sharedPrefs;
    protected ApiService apiService;
    protected App app;

    private ToolbarCallback toolbarCallback;
    private View topToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        sharedPrefs = SharedPrefs.getInstance();
        // The API client is built from App's BASE_DOMAIN, so App.onCreate must already have run.
        apiService = ApiClient.create(app.BASE_DOMAIN);
        // Pixel width used as the distance for sideways toolbar and panel moves.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Sets up the layout's top toolbar: the title, and a back button that calls
     * callback_onBackClicked; NONE_GONE hides the bar.
     */
    protected void initTopToolbar(ToolbarCallback toolbarCallback, int toolbarType, String title, int leftButton, int rightButton) {
        // The callback is saved before the view lookup, so back presses still reach it on layouts
        // without a toolbar.
        this.toolbarCallback = toolbarCallback;
        topToolbar = findViewById(R.id.topToolbar);
        if (topToolbar == null) {
            return;
        }
        // Only NONE_GONE hides the bar; any other type shows it.
        topToolbar.setVisibility(toolbarType == Toolbars.NONE_GONE ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText(title);
        findViewById(R.id.btnToolbarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so a later initTopToolbar call with another
                // callback redirects the button.
                BaseActivity.this.toolbarCallback.callback_onBackClicked();
            }
        });
    }

    /**
     * Moves the top toolbar as its mode says, starting after delayMs, then hands nextAppState to
     * callback_from_toolbar.
     */
    protected void animateToolbars(int topToolbarMode, int bottomToolbarMode, final int nextAppState, long delayMs) {
        // from and to default to 0, and each mode sets one end. On a 1080 px screen, FLY_LEFT_IN
        // animates translationX from 1080 to 0, and FLY_LEFT_OUT from 0 to -1080.
        String property = "translationX";
        float from = 0, to = 0;
        switch (topToolbarMode) {
            case Toolbars.KEEP_TOOLBAR_FLY_LEFT_IN:
                from = screenWidth;
                break;
            case Toolbars.KEEP_TOOLBAR_FLY_RIGHT_IN:
                from = -screenWidth;
                break;
            case Toolbars.KEEP_TOOLBAR_FLY_LEFT_OUT:
                to = -screenWidth;
                break;
            case Toolbars.KEEP_TOOLBAR_FLY_RIGHT_OUT:
                to = screenWidth;
                break;
            case Toolbars.KEEP_TOOLBAR_DROP_DOWN:
                property = "translationY";
                // DROP_DOWN starts the bar one toolbar height above its place; a bar not yet laid
                // out has height 0, which makes this no move.
                from = topToolbar == null ? 0 : -topToolbar.getHeight();
                break;
        }
        // An unknown mode, a hidden or missing bar, or from equal to to all count as no move.
        boolean moves = topToolbar != null && topToolbar.getVisibility() == View.VISIBLE && from != to;
        // with nothing to move, an empty animation still keeps the delay and the callback
        ValueAnimator animator = moves ? ObjectAnimator.ofFloat(topToolbar, property, from, to) : ValueAnimator.ofFloat(0, 1);
        animator.setDuration(moves ? TOOLBAR_ANIM_MS : 0);
        // The delay applies even when nothing moves, so the callback still fires delayMs later.
        animator.setStartDelay(delayMs);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires once per call with the caller's state. toolbarCallback must already be set
                // by initTopToolbar, or this throws a NullPointerException.
                toolbarCallback.callback_from_toolbar(nextAppState);
            }
        });
        animator.start();
    }

    @Override
    public void onBackPressed() {
        // With a registered callback the screen decides what back does; otherwise the platform
        // default applies.
        if (toolbarCallback != null) {
            toolbarCallback.callback_onBackClicked();
        } else {
            super.onBackPressed();
        }
    }

    /** Shows the loader, which blocks input until loaderHide. */
    protected void loaderShowBlock() {
        LoadingDialog.showLoadingDialog(this, getString(R.string.loading));
    }

    protected void loaderHide() {
        LoadingDialog.cancelLoading();
    }

    /**
     * Hides the loader first so a failed call does not leave input blocked, then shows the HTTP
     * code in the server_error text.
     */
    protected void handleApiError(int code, ResponseBody errorBody) {
        loaderHide();
        Toast.makeText(this, getString(R.string.server_error, code), Toast.LENGTH_LONG).show();
    }

    /**
     * Like handleApiError, but for a call that got no reply; message comes from the throwable and
     * may be null.
     */
    protected void connFailure(String message) {
        loaderHide();
        Toast.makeText(this, getString(R.string.connection_failed, message), Toast.LENGTH_LONG).show();
    }

    /** The screen was opened without the extras it needs: says so and closes it. */
    protected void bundleError() {
        Toast.makeText(this, R.string.bundle_error, Toast.LENGTH_LONG).show();
        // finish does not stop the caller's method, so a caller should return right after
        // bundleError.
        finish();
    }

    protected void initWebView(WebView webView, boolean enableCache, boolean enableJs) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(enableJs);
        settings.setDomStorageEnabled(true);
        // LOAD_DEFAULT lets the WebView use its cache, while LOAD_NO_CACHE goes to the network
        // each time; DOM storage is on in both cases.
        settings.setCacheMode(enableCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }
}
