/*
 * Stand-in for the Millennial Media ad SDK, which no package registry serves: a banner view for a
 * layout. The ad service is not rebuilt: getAd answers its listener later on the main thread with
 * this plain blank ad, which shows only the view's background.
 */
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MMAdView extends View implements MMAd {
    private String apid;
    private RequestListener listener;

    public MMAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setTransitionType(int transitionType) {
        // A blank ad has no transition to play.
    }

    public void setMMRequest(MMRequest request) {
        // No ad service reads the request.
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void getAd() {
        Log.i("MMAdView", "banner requested for apid " + apid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.requestCompleted(MMAdView.this);
                }
            }
        });
    }
}
