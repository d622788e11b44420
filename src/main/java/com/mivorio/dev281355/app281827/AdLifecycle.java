package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ties the app's ads to a website screen's lifecycle. The banner refreshes while the screen is
 * resumed: MillennialMediaBanner starts its refresh in onHide and stops it in onShow.
 */
public final class AdLifecycle {

    public static void attach( Activity activity, ViewGroup contentLayout, SlideDirection slideDirection ) {
        AdConfigHolder.instance.banner.show( activity, contentLayout, slideDirection );
    }

    public static void start( Activity activity ) {
        // Nothing to do: the banner was requested in attach.
    }

    public static void resume( Activity activity ) {
        AdConfigHolder.instance.banner.onHide();
    }

    public static void release() {
        // Nothing to do: the banner keeps its view until destroy.
    }

    public static void pause() {
        AdConfigHolder.instance.banner.onShow();
    }

    public static void stop() {
        // Nothing to do: refresh already stopped in pause.
    }

    /**
     * Drops the banner's listener, and with it the screen's banner view, which the helper would
     * otherwise keep.
     */
    public static void destroy() {
        AdConfigHolder.instance.banner.listener = null;
    }

    public static void onBack( Activity activity ) {
        AdConfigHolder.instance.interstitial.canShowInterstitial( activity );
    }
}
