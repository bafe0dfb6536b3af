/*
 * Checks the course filter screen. A radio group picks classroom or online-only, a spinner lists
 * branches loaded from the portal, and each choice is written to SharedPrefs as it is made. open
 * waits until the branch spinner is enabled before a test touches the screen. Two flags in the
 * engageapp preferences file decide whether the type and branch sections show. Continue is refused
 * until a filter is chosen; otherwise it finishes with RESULT_OK, except when the screen was
 * opened from details.
 */
package com.rallavex.engageapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.FilterCoursesAct;
import com.rallavex.engageapp.shawn.Singletons.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.rallavex.engageapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterCoursesTest {
    /**
     * This is the same singleton the screen writes to, so tests can read back the filter state it
     * saves.
     */
    private final SharedPrefs prefs = SharedPrefs.getInstance();

    @Before
    public void setUp() throws Exception {
        startPortal();
    }

    /**
     * The spinner stays disabled until the branches arrive. Waiting on isEnabled keeps a test from
     * choosing a type before the list exists.
     */
    private FilterCoursesAct open(Intent intent) throws Exception {
        FilterCoursesAct filter = launch(FilterCoursesAct.class, intent);
        Spinner branches = filter.findViewById(R.id.spInstitute);
        idleUntil(branches::isEnabled);
        return filter;
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Writes both show flags; the next screen launched reads them when it builds its sections.
     */
    private static void showSections(boolean type, boolean branch) {
        app().getSharedPreferences("engageapp", 0).edit().putBoolean("show_course_type_filter", type)
                .putBoolean("show_course_branch_filter", branch).apply();
    }

    @Test
    public void continueIsRefusedUntilAFilterIsChosen() throws Exception {
        FilterCoursesAct filter = open(new Intent());
        // The portal's branch list gives the spinner two entries.
        assertEquals(2, ((Spinner) filter.findViewById(R.id.spInstitute)).getAdapter().getCount());
        // With nothing chosen, Continue shows a toast and leaves the screen open.
        press(filter.findViewById(R.id.btnContinue));
        assertEquals("Please select at least one filter", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        ((RadioGroup) filter.findViewById(R.id.rgCourses)).check(R.id.rbOnlineOnly);
        // Checking online-only stores 1 as the online filter and clears the branch id to an empty
        // string. Continue then finishes with RESULT_OK once the looper has run for 1500 ms.
        assertEquals(1, prefs.getOnlineCourseFilter());
        assertEquals("", prefs.getOnlineCourseOrgIdFilter());
        press(filter.findViewById(R.id.btnContinue));
        idleFor(1500);
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
    }

    @Test
    public void classroomTakesTheFirstBranchAndOnlineClearsIt() throws Exception {
        FilterCoursesAct filter = open(new Intent());
        RadioGroup type = filter.findViewById(R.id.rgCourses);
        // Choosing classroom stores -1 and the first branch's id, 501, and shows the branch row.
        // Switching back to online-only clears the id and hides the row again.
        type.check(R.id.rbClassroom);
        assertEquals(-1, prefs.getOnlineCourseFilter());
        assertEquals("501", prefs.getOnlineCourseOrgIdFilter());
        assertEquals(View.VISIBLE, visibility(filter, R.id.llBranch));
        type.check(R.id.rbOnlineOnly);
        assertEquals("", prefs.getOnlineCourseOrgIdFilter());
        assertEquals(View.GONE, visibility(filter, R.id.llBranch));
    }

    @Test
    public void classroomBeforeTheBranchesLoadChoosesNoBranch() throws Exception {
        // Built with create only, so the branch list has not loaded. Choosing classroom still
        // stores -1, but the branch id stays empty because there is no first branch to take.
        FilterCoursesAct filter = Robolectric.buildActivity(FilterCoursesAct.class, new Intent()).create().get();
        ((RadioGroup) filter.findViewById(R.id.rgCourses)).check(R.id.rbClassroom);
        assertEquals(-1, prefs.getOnlineCourseFilter());
        assertEquals("", prefs.getOnlineCourseOrgIdFilter());
    }

    @Test
    public void aSavedBranchIsRestoredOnlyWhileItIsListed() throws Exception {
        // A saved id of 502 sits at position 1 of the two-entry spinner, so classroom is checked
        // and that position is selected. The id 999 is not listed, so no type is checked and the
        // radio group reports -1.
        prefs.setOnlineCourseOrgIdFilter("502");
        FilterCoursesAct filter = open(new Intent());
        assertEquals(R.id.rbClassroom, ((RadioGroup) filter.findViewById(R.id.rgCourses)).getCheckedRadioButtonId());
        assertEquals(1, ((Spinner) filter.findViewById(R.id.spInstitute)).getSelectedItemPosition());

        prefs.setOnlineCourseOrgIdFilter("999");
        FilterCoursesAct stale = open(new Intent());
        assertEquals(-1, ((RadioGroup) stale.findViewById(R.id.rgCourses)).getCheckedRadioButtonId());
    }

    @Test
    public void showFlagsHideTheirSections() throws Exception {
        // With both flags false, the type and branch sections are GONE even though a saved branch
        // exists; with both flags true they are VISIBLE.
        showSections(false, false);
        prefs.setOnlineCourseOrgIdFilter("501");
        FilterCoursesAct filter = open(new Intent());
        assertEquals(View.GONE, visibility(filter, R.id.llType));
        assertEquals(View.GONE, visibility(filter, R.id.llBranch));
        showSections(true, true);
        FilterCoursesAct shown = open(new Intent());
        assertEquals(View.VISIBLE, visibility(shown, R.id.llType));
        assertEquals(View.VISIBLE, visibility(shown, R.id.llBranch));
    }

    @Test
    public void fromDetailsContinueGoesBack() throws Exception {
        // Opened with isFromDetails 1 and the online filter set, Continue finishes the screen
        // without setting RESULT_OK.
        prefs.setIsOnlineCourseFilter(1);
        FilterCoursesAct filter = open(new Intent().putExtra("isFromDetails", 1));
        press(filter.findViewById(R.id.btnContinue));
        idleFor(1500);
        assertTrue(filter.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
    }
}
