/*
 * Tests the two web-view viewers. The free-preview screen builds its page URL from the intent and
 * the stored portal link, and the slider screen loads inline HTML around an escaped video URL.
 * Both use fullscreenAndBack, which drives the WebChromeClient custom-view calls and the back key.
 * The hidden array counts how often the custom-view callback is told to hide.
 */
package com.rallavex.engageapp;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.SupportItem;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.MaterialViewerFreePreviewAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.SliderVideoAct;
import com.rallavex.engageapp.shawn.Singletons.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.rallavex.engageapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewerScreensTest {
    /**
     * A one-element array lets the lambda below increment a count that the test can read; each
     * hide request on the custom view adds one.
     */
    private final int[] hidden = new int[1];
    private final WebChromeClient.CustomViewCallback callback = () -> hidden[0]++;

    private static Intent preview() {
        // The URL holds slashes and a space, so the expected query shows form encoding: each slash
        // becomes %2F and the space becomes +.
        return new Intent().putExtra("material_id", 7).putExtra("externalUrl", "https://v.example/a b")
                .putExtra("type", "video").putExtra("external_video_play", 1);
    }

    private static String previewUrl(Intent intent) {
        MaterialViewerFreePreviewAct viewer = launch(MaterialViewerFreePreviewAct.class, intent);
        return shadowOf(viewer.wvMaterialDisplay).getLastLoadedUrl();
    }

    private static void setPortalLink(String link) {
        SupportItem support = new SupportItem();
        support.portal_link = link;
        SharedPrefs.getInstance().setSupportItem(support);
    }

    @Test
    public void previewUrlComesFromThePortalLinkOrTheBaseDomain() {
        // With a portal link, the page is webviews/displayMaterialFreePreview.php under that link
        // and is_debug is appended. With an empty link, it is webviews/app/ under BASE_DOMAIN and
        // has no is_debug. vimeo_url is -1 in both.
        setPortalLink("https://portal.example");
        assertEquals("https://portal.example/webviews/displayMaterialFreePreview.php?material_id=7"
                + "&external_url=https%3A%2F%2Fv.example%2Fa+b&vimeo_url=-1&type=video&external_video_play=1"
                + "&end_point=" + app().ROOT_DOMAIN + "&is_debug=" + app().isDebug, previewUrl(preview()));

        setPortalLink("");
        assertEquals(app().BASE_DOMAIN + "webviews/app/displayMaterialFreePreview.php?material_id=7"
                + "&external_url=https%3A%2F%2Fv.example%2Fa+b&vimeo_url=-1&type=video&external_video_play=1"
                + "&end_point=" + app().ROOT_DOMAIN, previewUrl(preview()));

        // With no extras, the viewer finishes at once.
        MaterialViewerFreePreviewAct bare = launch(MaterialViewerFreePreviewAct.class, new Intent());
        assertTrue(bare.isFinishing());
    }

    /** Fullscreen video goes into the container; back leaves it, then walks the page history, then the screen. */
    private void fullscreenAndBack(Activity screen, WebView page) {
        // The first custom view replaces the page inside the container. A second show while one is
        // up calls the callback once, taking the count to 1.
        View video = new View(screen);
        View container = screen.findViewById(R.id.customViewContainer);
        shadowOf(page).getWebChromeClient().onShowCustomView(video, callback);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, page.getVisibility());
        assertSame(video, ((android.view.ViewGroup) container).getChildAt(0));
        shadowOf(page).getWebChromeClient().onShowCustomView(new View(screen), callback);
        assertEquals(1, hidden[0]);

        // The first back press leaves fullscreen, calling the callback again and restoring the
        // page. With page history, the next press calls goBack; without history, onBackPressed
        // finishes the screen after the looper runs.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(2, hidden[0]);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());

        shadowOf(page).setCanGoBack(true);
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        shadowOf(page).setCanGoBack(false);
        screen.onBackPressed();
        idleFor(1500);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void previewFullscreenVideoAndBack() {
        setPortalLink("");
        MaterialViewerFreePreviewAct viewer = launch(MaterialViewerFreePreviewAct.class, preview());
        fullscreenAndBack(viewer, viewer.wvMaterialDisplay);
    }

    @Test
    public void sliderVideoShowsTheEscapedUrlFullSize() {
        // The URL contains & and double quotes, which must appear in the src attribute as &amp;
        // and &quot;. The absolute position with 100% width and height makes the video fill the
        // view.
        SliderVideoAct slider = launch(SliderVideoAct.class,
                new Intent().putExtra("video_url", "https://v.example/embed?a=1&b=\"x\""));
        String page = shadowOf(slider.wvMaterialDisplay).getLastLoadData().data;
        assertTrue(page.contains("src=\"https://v.example/embed?a=1&amp;b=&quot;x&quot;\""));
        assertTrue(page.contains("position: absolute;width:100%;height:100%;"));
        fullscreenAndBack(slider, slider.wvMaterialDisplay);
    }
}
