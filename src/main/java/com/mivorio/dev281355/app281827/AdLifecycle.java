package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Ties the app's ads to a website screen's lifecycle. Each screen has a banner of its own, which
 * refreshes while the screen is resumed: MillennialMediaBanner starts its refresh in onHide and
 * stops it in onShow.
 */
public final class AdLifecycle {
    private static final Map<Activity, AdViewHelper> banners = new HashMap<Activity, AdViewHelper>();

    public static void attach( Activity activity, ViewGroup contentLayout, SlideDirection slideDirection ) {
        AdViewHelper banner = AdConfigHolder.instance.newBanner();
        banners.put( activity, banner );
        banner.show( activity, contentLayout, slideDirection );
    }

    public static void start( Activity activity ) {
        // Nothing to do: the banner was requested in attach.
    }

    public static void resume( Activity activity ) {
        banners.get( activity ).onHide();
    }

    public static void release() {
        // Nothing to do: the banner keeps its view until destroy.
    }

    public static void pause( Activity activity ) {
        banners.get( activity ).onShow();
    }

    public static void stop() {
        // Nothing to do: refresh already stopped in pause.
    }

    /**
     * Lets go of the screen's banner, and with it the screen's views, which would otherwise stay
     * held here.
     */
    public static void destroy( Activity activity ) {
        banners.remove( activity );
    }

    public static void onBack( Activity activity ) {
        AdConfigHolder.instance.interstitial.canShowInterstitial( activity );
    }
}
