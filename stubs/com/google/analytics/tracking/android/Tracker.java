/*
 * Stand-in for the Google Analytics SDK's Tracker, which no package registry serves: it logs each
 * view and event with android.util.Log and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
    static final String TAG = "EasyTracker";

    public void sendEvent(String category, String action, String label, Long value) {
        Log.i(TAG, "event: " + category + " / " + action + " / " + label + " / " + value);
    }

    public void sendView(String screenName) {
        Log.i(TAG, "view: " + screenName);
    }
}
