/*
 * Shows the courses of one bundle in three tabs, with the data fetched through a WebView rather
 * than a direct request. Each resume loads a server page for the current institution. Script on
 * that page can call displayCourses through the "JSInterface" bridge with a JSON string, which is
 * parsed into coursesObj and reported to populatePage. The tabs are built only after both that
 * data and the entry animation have arrived.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.rallavex.engageapp.App;
import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.ClassCurriculum.Adapter.FragmentAdapter;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Anim.TopCategoriesDetailsAnim;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Fragments.CoursesFragment;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Fragments.LiveClassesFrag;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Fragments.TestSeriesFragment;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;

public class TopCategoriesDetailsAct extends TopCategoriesDetailsAnim {
    public JSONObject coursesObj;
    public RelativeLayout rlData;
    public int stream_id;
    FragmentAdapter adapter;
    int count;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_categories_details);
        Bundle extras = getIntent().getExtras();
        String bundle_name = extras.getString("bundle_name");
        stream_id = extras.getInt("stream_id");
        initTopToolbar(this, Toolbars.SIMPLE_TOOLBAR, bundle_name, Toolbars.BTM_NONE, R.array.mainNavBar);
        rlData = findViewById(R.id.rlData);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        // The TabLayout takes its tab titles from the pager's adapter, which is set later in
        // setupViewPager.
        tabLayout.setupWithViewPager(viewPager);
        webView = findViewById(R.id.webView);
        initWebView(webView, app.enableCache, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSellingWebview();
    }

    public void populatePage(boolean dataReceived, boolean animationFinished) {

        if (dataReceived) {
            isDataRecv = true;
        }
        if (animationFinished) {
            isAnimFinished = true;
        }

        if (isDataRecv && isAnimFinished) {
            // Every call made after both flags are set builds a fresh FragmentAdapter and replaces
            // the pager's adapter, so each new displayCourses result rebuilds all three tabs.
            setupViewPager(viewPager);
            animateDataIn();
        }
    }

    private void setupViewPager(ViewPager viewPager) {

        adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new CoursesFragment(), "Lesson Plan");
        adapter.addFragment(new TestSeriesFragment(), "Test Series");
        adapter.addFragment(new LiveClassesFrag(), "Live Courses");
        viewPager.setAdapter(adapter);

    }

    public void loadSellingWebview() {
        // The bridge is registered before loadUrl so that it is present when the page's script
        // runs. The query sends the stored institution id as profileId.
        webView.addJavascriptInterface(this, "JSInterface");
        webView.loadUrl(((App) App.getApplication()).ROOT_DOMAIN + "/portal/includes/fetch-courses.php?profileId="+ sharedPrefs.getInstitutionId());

    }

    @JavascriptInterface
    public void displayCourses(final String data) {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    coursesObj = new JSONObject(data);
                } catch (Exception e) {
                    // not courses JSON: say so rather than fill the tabs with missing or old data
                    connFailure(e.getMessage());
                    return;
                }
                // Reached only after a successful parse, so coursesObj already holds the new data
                // when the tabs are built.
                populatePage(true, false);
            }
        });
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
