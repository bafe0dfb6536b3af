/*
 * Single access point to the app's preferences file and one build resource. Every getter and
 * setter opens the same named preferences file through the application context, and the class
 * holds no state of its own apart from the singleton. The support settings are kept as one JSON
 * string and converted with Gson in both directions.
 */
package com.rallavex.engageapp.shawn.Singletons;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rallavex.engageapp.App;
import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.SupportItem;

/**
 * The app's stored settings: the course filters, which filter sections show, and the institute
 * settings from the portal.
 */
public class SharedPrefs {
    private static final String PREFS_NAME = "engageapp";
    private static final String KEY_ONLINE_FILTER = "online_course_filter";
    private static final String KEY_ORG_ID_FILTER = "online_course_org_id_filter";
    private static final String KEY_SHOW_TYPE_FILTER = "show_course_type_filter";
    private static final String KEY_SHOW_BRANCH_FILTER = "show_course_branch_filter";
    private static final String KEY_SUPPORT_ITEM = "support_item";

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static SharedPrefs instance;

    /**
     * Being synchronized means the lazy creation happens only once, even when two threads call at
     * the same moment.
     */
    public static synchronized SharedPrefs getInstance() {
        if (instance == null) {
            instance = new SharedPrefs();
        }
        return instance;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. The framework caches one SharedPreferences object per file
     * name, so repeated calls share the same in-memory copy.
     */
    private SharedPreferences prefs() {
        return App.getApplication().getSharedPreferences(PREFS_NAME, 0);
    }

    /** The institute this build of the app serves. */
    public int getInstitutionId() {
        // Comes from an integer resource, so it is fixed when the app is built and is never stored
        // in preferences.
        return App.getApplication().getResources().getInteger(R.integer.institution_id);
    }

    /** 1 online only, -1 classroom, 0 not chosen. */
    public int getOnlineCourseFilter() {
        // Reads 0 until a value has been stored.
        return prefs().getInt(KEY_ONLINE_FILTER, 0);
    }

    public void setIsOnlineCourseFilter(int value) {
        // apply returns at once and writes to disk in the background. A read right after it still
        // sees the new value, because the in-memory copy is updated first.
        prefs().edit().putInt(KEY_ONLINE_FILTER, value).apply();
    }

    /** The chosen branch's organisation id, "" when none. */
    public String getOnlineCourseOrgIdFilter() {
        // Stored as a string even though branch ids arrive as ints in InstitutionItem.
        return prefs().getString(KEY_ORG_ID_FILTER, "");
    }

    public void setOnlineCourseOrgIdFilter(String orgId) {
        prefs().edit().putString(KEY_ORG_ID_FILTER, orgId).apply();
    }

    public boolean getShowCourseTypeFilter() {
        // Both show flags default to true, so the sections appear until a false value is stored.
        return prefs().getBoolean(KEY_SHOW_TYPE_FILTER, true);
    }

    public boolean getShowCourseBranchFilter() {
        return prefs().getBoolean(KEY_SHOW_BRANCH_FILTER, true);
    }

    /** Null until the splash screen has stored one. */
    public SupportItem getSupportItem() {
        // A missing key gives null, and Gson.fromJson returns null for a null string; that is
        // where the null result comes from.
        return new Gson().fromJson(prefs().getString(KEY_SUPPORT_ITEM, null), SupportItem.class);
    }

    public void setSupportItem(SupportItem item) {
        // The whole item is written as one JSON string, so all its fields are replaced together. A
        // null item is stored as the text null, which reads back as null.
        prefs().edit().putString(KEY_SUPPORT_ITEM, new Gson().toJson(item)).apply();
    }
}
