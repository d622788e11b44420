/*
 * Checks what the analytics code writes through the tracker, by reading the tracker's log lines in
 * order. One test runs each screen kind through start and stop and expects exactly one
 * session-start and one session-stop line. The other test calls AnalyticsHelper directly and
 * expects one event line and one view line.
 */
package com.mivorio.dev281355.app281827;

import static org.junit.Assert.assertEquals;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Collects the tracker's messages in the order they were logged, so tests can compare whole
     * sequences.
     */
    static List<String> hits() {
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EasyTracker")) {
            hits.add(item.msg);
        }
        return hits;
    }

    @Test
    public void screenStartAndStopOpenAndCloseASession() {
        for (Class<? extends SherlockActivity> screen : WebsiteScreenTest.KINDS) {
            // Clearing for each screen makes the two lines compared belong only to that screen.
            ShadowLog.clear();
            ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(screen).setup();
            controller.pause().stop();
            String name = screen.getSimpleName();
            assertEquals(List.of("session start: " + name, "session stop: " + name), hits());
        }
    }

    @Test
    public void eventsAndScreensReachTheTracker() {
        ShadowLog.clear();
        AnalyticsHelper.trackEventAll("page", "open", "home");
        AnalyticsHelper.trackScreen("About");
        // The fourth event field prints as null because trackEventAll passes no value.
        assertEquals(List.of("event: page / open / home / null", "view: About"), hits());
    }
}
