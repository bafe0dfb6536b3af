/*
 * Drives the course-selling screens under Robolectric against the local portal that setUp starts.
 * On the category screen, course JSON handed to the page's JavaScript interface fills a three-tab
 * pager. A package screen lists its courses and opens a nested course, and the profile screen
 * opens institute links read from SharedPrefs. Adapters, clicks and started activities settle only
 * after posted work runs, so each step waits on the main looper with idleUntil or idleFor before
 * asserting.
 */
package com.rallavex.engageapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.SupportItem;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.MyProfileAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackageDetailAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.TopCategoriesDetailsAct;
import com.rallavex.engageapp.shawn.Singletons.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.rallavex.engageapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {
    /**
     * JSON passed straight to displayCourses: one course category with one package (bundle id 10),
     * two test-series categories with empty course lists, and one live category with one package
     * (bundle id 20). The three top-level keys become the three tabs.
     */
    private static final String COURSES = "{\"courses\":[{\"resource_name\":\"Engineering\",\"courses\":"
            + "[{\"institution_bundle_id\":10,\"bundle_name\":\"JEE Package\"}]}],"
            + "\"test_series\":[{\"resource_name\":\"Mock tests\",\"courses\":[]},{\"resource_name\":\"Weekly\",\"courses\":[]}],"
            + "\"live_courses\":[{\"resource_name\":\"Live\",\"live_courses\":[{\"institution_bundle_id\":20,\"bundle_name\":\"Live Biology\"}]}]}";

    @Before
    public void setUp() throws Exception {
        // Starts the shared portal server once. startPortal swallows the BindException raised when
        // another sandbox in the same run already serves the port.
        startPortal();
    }

    /**
     * Measures the list at an exact 1080 by 1920 and lays it out at that size, so the RecyclerView
     * binds and attaches rows that getChildAt can then return.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads the text of a TextView inside a row; a missing id gives a NullPointerException and a
     * view of another type gives a ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryDetailsLoadsThePortalPageAndFillsThreeTabs() throws Exception {
        // The extras give the category name and stream 11. The assert below shows the page loads
        // fetch-courses.php on ROOT_DOMAIN with profileId=1.
        TopCategoriesDetailsAct screen = launch(TopCategoriesDetailsAct.class,
                new Intent().putExtra("bundle_name", "Engineering").putExtra("stream_id", 11));
        WebView page = screen.findViewById(R.id.webView);
        assertEquals(app().ROOT_DOMAIN + "/portal/includes/fetch-courses.php?profileId=1", shadowOf(page).getLastLoadedUrl());

        ((TopCategoriesDetailsAct) shadowOf(page).getJavascriptInterface("JSInterface")).displayCourses(COURSES);
        // COURSES has been delivered through the JSInterface object, which is the activity itself.
        // The pager fills only after posted work runs, so the test waits for an adapter and a
        // first page.
        ViewPager pager = screen.findViewById(R.id.viewpager);
        idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        // There is one tab per top-level list in COURSES, so three tabs, and tab 1 is labelled
        // Test Series.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Test Series", tabs.getTabAt(1).getText().toString());

        // Page 0 lists categories. COURSES has one there, so the count is 1, and its nested
        // rvTopCourses holds the single JEE package.
        RecyclerView categories = laidOut((RecyclerView) pager.getChildAt(0));
        assertEquals(1, categories.getAdapter().getItemCount());
        View category = categories.getChildAt(0);
        assertEquals("Engineering", text(category, R.id.tvTopCourseName));
        RecyclerView packages = laidOut(category.findViewById(R.id.rvTopCourses));
        assertEquals("JEE Package", text(packages.getChildAt(0), R.id.tvPackageName));
        // Clicking the package row starts PackageDetailAct carrying that package's
        // institution_bundle_id, 10 from COURSES.
        packages.getChildAt(0).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(PackageDetailAct.class.getName(), details.getComponent().getClassName());
        assertEquals(10, details.getIntExtra("institution_bundle_id", 0));

        // Moving to page 2 and running the looper for 500 ms lets the pager create its pages.
        // Every page it holds must show at least one row: the test-series tab has two categories
        // even though both have empty course lists.
        pager.setCurrentItem(2);
        idleFor(500);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView tab = (RecyclerView) pager.getChildAt(i);
            assertTrue(tab.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void packageDetailListsItsCoursesAndOpensOne() throws Exception {
        // The toolbar title comes from course_name. The course list comes from the portal, so the
        // test waits for an adapter.
        PackageDetailAct pkg = launch(PackageDetailAct.class,
                new Intent().putExtra("institution_bundle_id", 10).putExtra("course_name", "JEE Package"));
        assertEquals("JEE Package", ((TextView) pkg.findViewById(R.id.tvToolbarTitle)).getText().toString());
        RecyclerView courses = pkg.findViewById(R.id.rvCourses);
        idleUntil(() -> courses.getAdapter() != null);
        // Laying out makes the first row exist. The portal returns two courses for package 10, the
        // first being Physics with serial label COURSE 1:.
        View physics = laidOut(courses).getChildAt(0);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("COURSE 1:", text(physics, R.id.tvCourseSerial));
        assertEquals("Physics", text(physics, R.id.tvCourseName));
        assertEquals("Mechanics, optics and modern physics", text(physics, R.id.tvCourseDesc));
        // The click starts an activity for result carrying course_id 101 and the same bundle id.
        // Relaunching PackageDetailAct with that intent lists the course's topics, first
        // Mechanics, in the same rvCourses list.
        physics.performClick();

        Intent course = shadowOf(pkg).getNextStartedActivityForResult().intent;
        assertEquals(101, course.getIntExtra("course_id", 0));
        assertEquals(10, course.getIntExtra("institution_bundle_id", 0));
        PackageDetailAct physicsScreen = launch(PackageDetailAct.class, course);
        RecyclerView topics = physicsScreen.findViewById(R.id.rvCourses);
        idleUntil(() -> topics.getAdapter() != null);
        assertEquals("Mechanics", text(laidOut(topics).getChildAt(0), R.id.tvCourseName));
    }

    @Test
    public void profileRowsOpenTheInstitutePagesAndIgnoreDoublePresses() throws Exception {
        // The links are stored in SharedPrefs before launch, because the profile screen reads them
        // from there.
        SupportItem support = new SupportItem();
        support.privacy_policy_url = "https://academy.example/privacy-policy";
        support.terms_condition_url = "https://academy.example/terms";
        support.about_us_url = "https://academy.example/about-us";
        SharedPrefs.getInstance().setSupportItem(support);
        MyProfileAct profile = launch(MyProfileAct.class, new Intent());
        idleFor(1000);

        // Two presses straight after each other start only one ACTION_VIEW intent; the second
        // getNextStartedActivity returns null.
        press(profile.llTermsOfUse);
        press(profile.llTermsOfUse);
        idleFor(1000);
        assertEquals("https://academy.example/terms", shadowOf(profile).getNextStartedActivity().getDataString());
        assertNull(shadowOf(profile).getNextStartedActivity());

        press(profile.llPrivacyPolicy);
        idleFor(1000);
        Intent privacy = shadowOf(profile).getNextStartedActivity();
        // Each row opens its stored URL with ACTION_VIEW. The test waits 1500 ms before the About
        // us press, after which that press starts its own intent.
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://academy.example/privacy-policy", privacy.getDataString());
        idleFor(1500);
        press(profile.llAboutUs);
        idleFor(1000);
        assertEquals("https://academy.example/about-us", shadowOf(profile).getNextStartedActivity().getDataString());
    }
}
