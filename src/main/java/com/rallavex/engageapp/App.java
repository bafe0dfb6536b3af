package com.rallavex.engageapp;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The application: holds the portal's domains and the WebView cache setting, read from
 * res/values/settings.xml.
 */
public class App extends Application {
    /**
     * Set in onCreate and null before that.
     */
    private static App application;

    /** The portal's root, without a trailing slash. */
    public String ROOT_DOMAIN;
    /** The API base, ending with "/". */
    public String BASE_DOMAIN;
    public boolean isDebug;
    public boolean enableCache;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ROOT_DOMAIN = getString(R.string.portal_domain);
        // For example, a root of "host:8080" gives "host:8080/".
        BASE_DOMAIN = ROOT_DOMAIN + "/";
        // True only when the debuggable flag is set in the app's manifest.
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        enableCache = getResources().getBoolean(R.bool.enable_cache);
    }

    public static Application getApplication() {
        return application;
    }
}
