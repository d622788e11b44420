/*
 * Loads a Millennial Media interstitial for the given apid when InterstitialController decides an
 * ad is due. It displays the ad as soon as the request completes with an ad available. Failures
 * and the other callbacks are ignored.
 */
package com.mivorio.dev281355.app281827;

import android.app.Activity;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

public final class MillennialInterstitial extends InterstitialController implements RequestListener {
    private MMInterstitial interstitial;
    private String apid;

    public MillennialInterstitial( String apid ) {
        this.apid = apid;
    }

    @Override
    protected final boolean isEnabled() {
        // Always enabled, so only the countdown and the ten-minute window gate the requests.
        return true;
    }

    @Override
    protected final boolean loadAd( Activity activity ) {
        boolean success = false;
        // Each load builds a new interstitial that replaces the previous one, so requestCompleted
        // consults only the latest.
        this.interstitial = new MMInterstitial( activity );
        if ( this.interstitial != null ) {
            MMRequest request = new MMRequest();
            this.interstitial.setMMRequest( request );
            this.interstitial.setApid( apid );
            this.interstitial.fetch();
            this.interstitial.setListener( this );
            success = true;
        }

        return success;
    }

    @Override
    public final void requestCompleted(MMAd mmAd) {
        if ( this.interstitial.isAdAvailable() ) {
            this.interstitial.display();
        }
    }

    /**
     * A failed fetch is not retried. The controller has already reset its countdown and its
     * window, so the next ad must wait for both to run out.
     */
    @Override
    public final void requestFailed( MMAd mmAd, MMException e) {
        // Ignore
    }

    @Override
    public final void MMAdOverlayLaunched( MMAd mmAd ) {
        // Ignore
    }

    @Override
    public final void MMAdOverlayClosed( MMAd mmAd ) {
        // Ignore
    }

    @Override
    public final void onSingleTap( MMAd mmAd ) {
        // Ignore
    }

    @Override
    public final void MMAdRequestIsCaching( MMAd mmAd ) {
        // Ignore
    }
}
