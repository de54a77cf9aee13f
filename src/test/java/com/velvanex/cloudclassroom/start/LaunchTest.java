/*
 * Drives the start-up screens against the test backend: the consent dialog on a fresh splash, a
 * repeat launch through the cached start advert to the web page or the main screen, a push link
 * carried through the advert countdown to a course, and the first-run guide. launchAgain is the
 * shared setup: it marks consent and the guide done, runs one splash so the advert is cached,
 * drains that launch's intent, then starts a second splash with the given launcher and returns
 * where it routed.
 */
package com.velvanex.cloudclassroom.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.ohter.StartDataBean;
import com.velvanex.cloudclassroom.ui.activity.app.AdverActivity;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.app.SplashActivityNew;
import com.velvanex.cloudclassroom.ui.activity.cut.CutActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.start.LaunchActivity;
import com.velvanex.cloudclassroom.ui.activity.web.NewWebViewActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launcher's routes, the start-up advert and the first-run guide. */
public class LaunchTest extends AppTestBase {

    /** The start advert the backend serves (show_type 2). */
    private static JsonObject startAdvert() {
        // Returns the first seed advert with show_type 2; the tests compare the advert intent's
        // thumb and the web view's URL against its fields.
        for (com.google.gson.JsonElement advert : server.state().seed.getAsJsonArray("adverts")) {
            if (advert.getAsJsonObject().get("show_type").getAsInt() == 2) {
                return advert.getAsJsonObject();
            }
        }
        throw new AssertionError("no start advert in the seed");
    }

    /**
     * A launch after consent and the guide, with storage granted, and after an earlier launch that
     * cached the advert: the splash routes on its own.
     */
    private static Intent launchAgain(Intent launcher) {
        // Both flags are stored before the first splash so it skips the consent dialog and the
        // guide and routes by itself.
        SpUtils.setParam(app(), "privacy", true);
        SpUtils.setParam(app(), "firstlaunch", true);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(SplashActivityNew.class);
        // The second launch reads the advert from ACache under ADVERTDATA, so the first splash
        // must have stored it before continuing.
        waitFor("the advert cached", () -> ACache.get(app()).getAsObject("ADVERTDATA") != null);
        // Drops the first splash's started intent so the next nextStarted call returns the second
        // splash's route.
        nextStarted();
        SplashActivityNew splash = start(SplashActivityNew.class, launcher);
        Intent next = nextStarted();
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void privacyTermsOpenFromTheConsentDialogAndDisagreeingClosesTheApp() {
        SplashActivityNew splash = start(SplashActivityNew.class);
        waitFor("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        TextView terms = inDialog(R.id.tv_content);
        Spanned text = (Spanned) terms.getText();
        // The terms carry exactly two clickable spans; the second must open WebViewActivity with
        // the privacy page as its url extra.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(terms);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://api.sample-school.example/index/help/privacy", page.getStringExtra("url"));

        // Declining, then idling the main looper so posted work runs, must finish the splash, keep
        // the privacy flag false and start nothing else.
        inDialog(R.id.ll_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getPrivacy());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void laterLaunchShowsTheCachedAdvertWhoseLinkOpensTheWebPageThenMain() {
        // A launcher intent with no data goes to AdverActivity, which receives the cached advert
        // as the serializable data extra.
        Intent next = launchAgain(new Intent(app(), SplashActivityNew.class));
        assertEquals(AdverActivity.class.getName(), next.getComponent().getClassName());
        StartDataBean advert = (StartDataBean) next.getSerializableExtra("data");
        assertEquals(startAdvert().get("thumb").getAsString(), advert.getThumb());

        AdverActivity adverActivity = follow(next);
        assertEquals("3 | 跳过", ((TextView) adverActivity.findViewById(R.id.tv_time)).getText().toString());
        click(adverActivity, R.id.iv_advertising);
        Intent page = nextStarted();
        assertEquals(NewWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(adverActivity.isFinishing());

        NewWebViewActivity web = follow(page);
        WebView webView = web.findViewById(R.id.web_view);
        // The page loads the seed advert's link; pressing back starts MainActivity and finishes
        // the page, so the detour ends on the main screen.
        assertEquals(startAdvert().get("link").getAsString(), shadowOf(webView).getLastLoadedUrl());
        web.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void pushPayloadRidesThroughTheAdvertCountdownToTheCourseItNames() {
        // The push URI's course_id 5 must survive the splash and the advert to choose what
        // MainActivity opens next.
        Intent launcher = new Intent(Intent.ACTION_VIEW, Uri.parse("cloudclassroom://push?notice_type=1&course_id=5"));
        launcher.setClass(app(), SplashActivityNew.class);
        AdverActivity adverActivity = follow(launchAgain(launcher));
        TextView time = adverActivity.findViewById(R.id.tv_time);
        // Countdown traced: after one second the label still reads 3, after two it reads 2 and
        // nothing has started, and only after three does MainActivity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3 | 跳过", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 | 跳过", time.getText().toString());
        assertNull(shadowOf(app()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        follow(main);
        Intent course = nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(5, course.getIntExtra("course_id", 0));
    }

    @Test
    public void firstRunGuideShowsStartOnItsLastPageWhichLeadsToTheExamChoice() {
        // Three guide pages; the start button is invisible on index 1 and visible on the last
        // page, index 2.
        LaunchActivity guide = start(LaunchActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_launch);
        View startButton = guide.findViewById(R.id.bt_launch_start);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, startButton.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, startButton.getVisibility());
        // Pressing start opens CutActivity, leaves SpUtils.isFristLogin true and finishes the
        // guide.
        click(guide, R.id.bt_launch_start);
        Intent next = nextStarted();
        assertEquals(CutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SpUtils.isFristLogin(app()));
        assertTrue(guide.isFinishing());
    }
}
