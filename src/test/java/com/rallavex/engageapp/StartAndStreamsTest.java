/*
 * Covers app start and stream choice against the local portal. The splash screen fetches the
 * institute, stores it in SharedPrefs and opens the stream picker. When the server answers with an
 * error or cannot be reached, it shows a toast and stays; the tests force these cases by pointing
 * BASE_DOMAIN elsewhere. The stream picker lists streams, opens the course browser for the tapped
 * one, and slides its content back in from the left when that browser returns OK.
 */
package com.rallavex.engageapp;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallavex.SplashScreenAct;
import com.rallavex.engageapp.shawn.NewFeatures.BrowseCourses.BrowseCoursesAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.SelectStreamAct;
import com.rallavex.engageapp.shawn.Singletons.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.URI;

import static com.rallavex.engageapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndStreamsTest {
    @Before
    public void setUp() throws Exception {
        startPortal();
    }

    @Test
    public void splashStoresTheInstituteAndOpensTheStreamPicker() throws Exception {
        SplashScreenAct splash = launch(SplashScreenAct.class, new Intent());
        ShadowActivity shadow = shadowOf(splash);
        // Waiting on isFinishing lets the network reply and the move to the picker complete before
        // the started activity and the stored SupportItem are checked.
        idleUntil(splash::isFinishing);
        assertEquals(SelectStreamAct.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals("Rallavex Academy", SharedPrefs.getInstance().getSupportItem().name);
        assertEquals("Enrol for free", SharedPrefs.getInstance().getSupportItem().customText.free_enrol_btn_text);
    }

    @Test
    public void splashReportsAServerErrorAndStays() throws Exception {
        // The portal answers 404 for a path under ROOT_DOMAIN that it does not serve. The splash
        // reports this as Server error (404) and stores nothing.
        app().BASE_DOMAIN = app().ROOT_DOMAIN + "/missing/";
        SplashScreenAct splash = launch(SplashScreenAct.class, new Intent());
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server error (404)", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertNull(SharedPrefs.getInstance().getSupportItem());
    }

    @Test
    public void splashReportsNoServer() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port. Closing the socket leaves nothing listening there, so
        // the splash cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        app().BASE_DOMAIN = "http://" + URI.create(app().ROOT_DOMAIN).getHost() + ":" + closedPort + "/";
        SplashScreenAct splash = launch(SplashScreenAct.class, new Intent());
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connection failed"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tappingAStreamOpensItsCoursesAndAnOkReturnSlidesInFromTheLeft() throws Exception {
        // Built through a controller so that the test can later pause and resume the picker around
        // the returned result.
        ActivityController<SelectStreamAct> controller = Robolectric.buildActivity(SelectStreamAct.class).setup();
        SelectStreamAct picker = controller.get();
        ViewGroup streams = picker.findViewById(R.id.llStreams);
        // Three stream rows arrive from the portal; the second is Medical, with stream id 12.
        idleUntil(() -> streams.getChildCount() == 3);
        TextView medical = (TextView) streams.getChildAt(1);
        assertEquals("Medical", medical.getText().toString());
        medical.performClick();
        idleFor(1000);
        Intent next = shadowOf(picker).peekNextStartedActivityForResult().intent;
        assertEquals(BrowseCoursesAct.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("streamId", 0));
        assertEquals("Medical", next.getStringExtra("streamName"));

        // A result is delivered between pause and resume, as when a started screen returns. On
        // resume the content starts one screen width to the left and then animates to 0.
        controller.pause();
        shadowOf(picker).receiveResult(next, Activity.RESULT_OK, new Intent());
        controller.resume();
        assertEquals(-picker.getResources().getDisplayMetrics().widthPixels, picker.svData.getTranslationX(), 0);
        idleUntil(() -> picker.svData.getTranslationX() == 0);

        // Back then finishes the picker with RESULT_OK once the looper has run.
        picker.onBackPressed();
        idleFor(1000);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    @Test
    public void browseCoursesShowsTheStreamAndBackReturnsOk() {
        // The toolbar title comes from streamName. The toolbar back button finishes the screen
        // with RESULT_OK straight away, without idling.
        BrowseCoursesAct browse = launch(BrowseCoursesAct.class,
                new Intent().putExtra("streamId", 12).putExtra("streamName", "Medical"));
        assertEquals("Medical", ((TextView) browse.findViewById(R.id.tvToolbarTitle)).getText().toString());
        browse.findViewById(R.id.btnToolbarBack).performClick();
        assertTrue(browse.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browse).getResultCode());
    }
}
