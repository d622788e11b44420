/*
 * Stand-in for the Google Analytics SDK's EasyTracker, which no package registry serves: it logs
 * each session start and stop with android.util.Log and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
    private static final EasyTracker INSTANCE = new EasyTracker();
    private static final Tracker TRACKER = new Tracker();

    public static EasyTracker getInstance() {
        return INSTANCE;
    }

    public static Tracker getTracker() {
        return TRACKER;
    }

    public void setContext(Context context) {
        // Nothing is read from the context, since no settings or server are asked.
    }

    public void activityStart(Activity activity) {
        Log.i(Tracker.TAG, "session start: " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Log.i(Tracker.TAG, "session stop: " + activity.getClass().getSimpleName());
    }
}
