/*
 * Sets up a Millennial Media banner inside the inflated layout and keeps it refreshing through a
 * RefreshHandler. initView configures the ad view, requests the first ad and creates the handler.
 * After that, onShow stops the 30-second refresh cycle and onHide starts it.
 */
package com.mivorio.dev281355.app281827;

import android.view.View;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

public final class MillennialMediaBanner extends AdViewHelper {
    RefreshHandler adHandler;
    private int layoutId = R.layout.millennial_media_user;
    private String apid;

    public MillennialMediaBanner( final String apid ) {
        this.apid = apid;
    }

    @Override
    protected final boolean isEnabled() {
        return true;
    }

    @Override
    protected final boolean initView( View view ) {
        boolean success = false;

        if ( view != null ) {
            MMAdView mmAdView = (MMAdView) view.findViewById(R.id.adView);
            if ( null != mmAdView ) {
                mmAdView.setApid( apid );
                mmAdView.setTransitionType( 0 );
                mmAdView.setMMRequest( new MMRequest() );
                // Replaces the layout's id with the SDK default, so R.id.adView no longer finds
                // this view afterwards.
                mmAdView.setId( MMSDK.getDefaultAdId() );
                // The listener gets the inflated root and its id, and uses them to show or hide
                // the banner.
                mmAdView.setListener( new BannerRequestListener( view, view.getId(), listener ) );
                mmAdView.getAd();
                // Until initView succeeds, adHandler stays null and onShow and onHide do nothing.
                adHandler = new RefreshHandler( mmAdView );

                mmAdView.setVisibility( View.VISIBLE );
                success = true;
            }
        }

        return success;
    }

    @Override
    protected final int getLayoutId() {
        return layoutId;
    }

    @Override
    protected final void onShow() {
        if ( adHandler != null ) {
            adHandler.stopRefresh();
        }
    }

    @Override
    protected final void onHide() {
        if ( adHandler != null ) {
            adHandler.startRefresh();
        }
    }
}
