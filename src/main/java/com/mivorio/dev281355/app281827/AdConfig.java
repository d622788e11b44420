package com.mivorio.dev281355.app281827;

/**
 * The app's ads: a Millennial Media banner and interstitial for its placement.
 */
public final class AdConfig {
    static final String APID = "281827";

    final AdViewHelper banner = new MillennialMediaBanner( APID );
    final InterstitialController interstitial = new MillennialInterstitial( APID );
}
