/*
 * Stand-in for the Millennial Media ad SDK, which no package registry serves: a full-screen ad.
 * The ad service is not rebuilt: fetch answers the listener later on the main thread with a plain
 * blank ad, and display shows nothing but is recorded in the log.
 */
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MMInterstitial implements MMAd {
    private String apid;
    private RequestListener listener;
    private boolean adAvailable;

    public MMInterstitial(Context context) {
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setMMRequest(MMRequest request) {
        // No ad service reads the request.
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void fetch() {
        Log.i("MMInterstitial", "interstitial requested for apid " + apid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adAvailable = true;
                if (listener != null) {
                    listener.requestCompleted(MMInterstitial.this);
                }
            }
        });
    }

    public boolean isAdAvailable() {
        return adAvailable;
    }

    public void display() {
        Log.i("MMInterstitial", "interstitial displayed for apid " + apid);
        adAvailable = false;
    }
}
