/*
 * Stand-in for the Millennial Media ad SDK, which no package registry serves: what an ad tells
 * about its request and overlay.
 */
package com.millennialmedia.android;

public interface RequestListener {
    void requestCompleted(MMAd ad);

    void requestFailed(MMAd ad, MMException exception);

    void MMAdOverlayLaunched(MMAd ad);

    void MMAdOverlayClosed(MMAd ad);

    void onSingleTap(MMAd ad);

    void MMAdRequestIsCaching(MMAd ad);
}
