package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ties the app's ads to a website screen's lifecycle. The banner refreshes while the screen is
 * resumed: MillennialMediaBanner starts its refresh in onHide and stops it in onShow.
 */
public final class AdLifecycle {
    private static View bannerView;

    public static void attach( Activity activity, ViewGroup contentLayout, SlideDirection slideDirection ) {
        int before = contentLayout.getChildCount();
        if ( AdConfigHolder.instance.banner.show( activity, contentLayout, slideDirection ) ) {
            bannerView = contentLayout.getChildAt( before );
        }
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

    public static void destroy() {
        if ( bannerView != null && bannerView.getParent() != null ) {
            ( (ViewGroup) bannerView.getParent() ).removeView( bannerView );
        }
        bannerView = null;
    }

    public static void onBack( Activity activity ) {
        AdConfigHolder.instance.interstitial.canShowInterstitial( activity );
    }
}
