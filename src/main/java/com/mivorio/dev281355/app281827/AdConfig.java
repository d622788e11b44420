package com.mivorio.dev281355.app281827;

/**
 * The app's ads: a new Millennial Media banner for each screen, and one interstitial for its
 * placement.
 */
public final class AdConfig {
    static final String APID = "281827";

    final InterstitialController interstitial = new MillennialInterstitial( APID );

    AdViewHelper newBanner() {
        return new MillennialMediaBanner( APID );
    }
}
