/*
 * Interstitial controller that is never enabled, so canShowInterstitial returns false before it
 * touches any preferences or loads anything.
 */
package com.mivorio.dev281355.app281827;

import android.app.Activity;

public final class DisabledInterstitial extends InterstitialController {

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final boolean loadAd( final Activity activity ) {
        return false;
    }
}
