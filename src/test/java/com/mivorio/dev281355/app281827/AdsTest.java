/*
 * Robolectric tests of the ad code: where the banner sits, how its timed refresh follows the
 * activity lifecycle, how failed requests are handled, the slide-in animation and the countdown
 * that shows one interstitial. Activities are driven through ActivityController. The paused main
 * looper is advanced by hand with idle, so posted and delayed work runs only when a test asks for
 * it. Ad requests are counted either from log lines the ad classes write, read through ShadowLog,
 * or by a proxy listener that countAnswers installs on a banner.
 */
package com.mivorio.dev281355.app281827;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Counts every entry under the tag whose message begins with start. The count includes
     * everything logged since ShadowLog was last cleared, so tests that compare exact totals clear
     * the log first.
     */
    static int logged(String tag, String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Moves the main looper's clock forward and runs each task that falls due in that span.
     * idle(0) runs only tasks that are due already, such as work posted without a delay.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bannerIsShownBelowThePage() {
        Website158311 screen = Robolectric.buildActivity(Website158311.class).setup().get();
        idle(0);
        ViewGroup content = (ViewGroup) screen.findViewById(R.id.contentLayout);
        // The banner container must be the last child of the content layout, which puts it below
        // the page.
        View container = content.getChildAt(content.getChildCount() - 1);
        assertEquals(R.id.adContainer, container.getId());
        MMAdView banner = (MMAdView) container.findViewById(MMSDK.getDefaultAdId());
        assertTrue(banner.isShown());
        // A height above zero shows that the layout gave the banner room, and not just that it was
        // added.
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void bannerRefreshesEveryThirtySecondsWhileResumed() {
        // Clearing first makes the counts below exact totals for this activity.
        ShadowLog.clear();
        ActivityController<Website160267> controller = Robolectric.buildActivity(Website160267.class).setup();
        idle(0);
        // The first request at attach, then the refresh that resume starts at once.
        assertEquals(2, logged("MMAdView", "banner requested"));
        // One full period after the start adds exactly one request: 2 becomes 3.
        idle(30);
        assertEquals(3, logged("MMAdView", "banner requested"));
        controller.pause();
        // While paused, no request is made; 90 seconds would otherwise allow three more.
        idle(90);
        assertEquals(3, logged("MMAdView", "banner requested"));
        controller.resume();
        idle(0);
        assertEquals(4, logged("MMAdView", "banner requested"));
        // Starting again while a refresh is pending keeps a single 30-second cycle.
        AdLifecycle.resume(controller.get());
        idle(30);
        // 4 plus the immediate refresh from the second resume gives 5, and one request at 30
        // seconds gives 6. A second, overlapping cycle would push the total past 6.
        assertEquals(6, logged("MMAdView", "banner requested"));
    }

    static int[] countAnswers(Activity screen) {
        // A one-element array lets the lambda below change the count, because a lambda can capture
        // only effectively final locals.
        final int[] answers = new int[1];
        ((MMAdView) screen.findViewById(MMSDK.getDefaultAdId())).setListener((RequestListener) Proxy.newProxyInstance(
                RequestListener.class.getClassLoader(), new Class<?>[] {RequestListener.class},
                (proxy, method, args) -> answers[0]++));
        // The caller reads answers[0] later, after idling, to see how many callbacks arrived.
        return answers;
    }

    @Test
    public void eachScreenRefreshesItsOwnBannerWhileInFront() {
        // The sequence plays out one screen opening over another: first goes to the background,
        // second comes up, then first returns to the front and second is destroyed.
        ActivityController<Website158311> first = Robolectric.buildActivity(Website158311.class).setup();
        first.pause();
        ActivityController<Website158605> second = Robolectric.buildActivity(Website158605.class).setup();
        first.stop();
        second.pause();
        first.restart().start().resume();
        second.stop().destroy();
        // The counting listeners are attached only after the lifecycle steps, so only callbacks
        // that come after those steps are counted.
        int[] firstAnswers = countAnswers(first.get());
        int[] secondAnswers = countAnswers(second.get());
        // 61 seconds covers the refreshes due at 30 and 60 seconds on the resumed screen. The
        // destroyed screen must make none.
        idle(61);
        assertTrue("first: " + firstAnswers[0], firstAnswers[0] >= 2);
        assertEquals(0, secondAnswers[0]);
    }

    @Test
    public void failedRequestHidesTheBanner() throws Exception {
        Website158311 screen = Robolectric.buildActivity(Website158311.class).setup().get();
        ViewGroup content = (ViewGroup) screen.findViewById(R.id.contentLayout);
        View container = content.getChildAt(content.getChildCount() - 1);
        MMAdView banner = (MMAdView) container.findViewById(MMSDK.getDefaultAdId());
        // The private listener field is read by reflection so the test can call the listener the
        // app installed, the same way the ad view itself would.
        Field field = MMAdView.class.getDeclaredField("listener");
        field.setAccessible(true);
        RequestListener listener = (RequestListener) field.get(banner);

        // With error code 12 the container must stay attached and visible.
        listener.requestFailed(banner, new MMException(12));
        assertSame(content, container.getParent());
        assertEquals(View.VISIBLE, container.getVisibility());

        // With error code 2 the container is hidden and detached from the content layout.
        listener.requestFailed(banner, new MMException(2));
        assertEquals(View.GONE, container.getVisibility());
        assertNull(container.getParent());
    }

    @Test
    public void loadedAdSlidesInUnlessDirectionIsNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (SlideDirection direction : SlideDirection.values()) {
            FrameLayout frame = new FrameLayout(activity);
            assertTrue(new MillennialMediaBanner("test").show(activity, frame, direction));
            // Runs the posted work from show before the test checks the view and its animation.
            idle(0);
            View shown = frame.getChildAt(0);
            assertEquals(View.VISIBLE, shown.getVisibility());
            // Every direction except NONE must start exactly one animation on the shown view.
            assertEquals(direction == SlideDirection.NONE ? 0 : 1, shadowOf(shown).getAnimations().size());
        }
    }

    @Test
    public void backPressesCountDownToOneInterstitial() {
        ShadowLog.clear();
        Website158311 screen = Robolectric.buildActivity(Website158311.class).setup().get();
        int presses = 0;
        // Presses back until the interstitial log line appears. The cap of 10 stops the loop if
        // one never shows.
        while (logged("MMInterstitial", "interstitial displayed") == 0 && presses < 10) {
            screen.onBackPressed();
            idle(0);
            presses++;
        }
        assertTrue("presses: " + presses, presses >= 3 && presses <= 5);
        // Further presses made right after the interstitial fall inside the block window, so no
        // second interstitial may appear.
        for (int i = 0; i < 10; i++) {
            screen.onBackPressed();
        }
        idle(0);
        assertEquals(1, logged("MMInterstitial", "interstitial displayed"));
    }

    @Test
    public void countdownRequestsOnZeroThenBlocksForTenMinutes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialController controller = new MillennialInterstitial("test");
        // A null activity and NoInterstitial must both refuse.
        assertFalse(controller.canShowInterstitial(null));
        assertFalse(new NoInterstitial().canShowInterstitial(activity));

        // Starts at 1 because the call that finally returns true also counts as an event.
        int events = 1;
        while (!controller.canShowInterstitial(activity)) {
            events++;
        }
        assertTrue("events: " + events, events >= 3 && events <= 5);
        // The block starts at once, so the very next event is refused.
        assertFalse(controller.canShowInterstitial(activity));
        android.content.SharedPreferences prefs = activity.getSharedPreferences(
                "com.mivorio.dev281355.app281827.interstitial", Context.MODE_PRIVATE);
        // The block ends; a fresh countdown of 2 to 4 was stored with the request.
        prefs.edit().putLong("interstitialAdExpiration", System.currentTimeMillis() - 1).commit();
        int left = prefs.getInt("interstitialAdEventCount", -1);
        assertTrue(left >= 2 && left <= 4);
        assertFalse(controller.canShowInterstitial(activity));
        // An event after the block counts the stored value down by one, for example 3 to 2, and
        // still returns false.
        assertEquals(left - 1, prefs.getInt("interstitialAdEventCount", -1));
    }
}
