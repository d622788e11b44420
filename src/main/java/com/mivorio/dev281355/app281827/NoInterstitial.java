package com.mivorio.dev281355.app281827;

import android.app.Activity;

/**
 * Controller whose isEnabled is false, so canShowInterstitial always returns false.
 */
public final class NoInterstitial extends InterstitialController {
    @Override protected final boolean isEnabled() { return false; }
    @Override protected final boolean loadAd( Activity activity ) { return false; }
}
