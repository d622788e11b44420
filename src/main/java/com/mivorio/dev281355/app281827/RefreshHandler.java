package com.mivorio.dev281355.app281827;

import android.os.Handler;
import android.os.Message;

import com.millennialmedia.android.MMAdView;

import java.lang.ref.WeakReference;

/**
 * Re-requests the banner every 30 seconds while refresh is running; holds the view weakly.
 */
public final class RefreshHandler extends Handler {
    private WeakReference<MMAdView> viewRef;

    public RefreshHandler( MMAdView adView ) {
        viewRef = new WeakReference<MMAdView>( adView );
    }

    public final void stopRefresh() {
        // Drops queued refreshes, including the pending delayed one, which ends the cycle.
        removeMessages( 4 );
    }

    public final void startRefresh() {
        // Refreshes at once; each handled message schedules the next. A pending refresh is
        // dropped first so that only one cycle runs.
        removeMessages( 4 );
        sendEmptyMessage( 4 );
    }

    @Override
    public final void handleMessage( Message msg ) {
        switch (msg.what) {
            case 4:
                // Refresh the banner and schedule the next refresh in 30 seconds
                if ( null != viewRef ) {
                    MMAdView adView = viewRef.get();
                    // Once the view is collected no further refresh is scheduled, so the cycle
                    // ends by itself.
                    if ( null != adView ) {
                        adView.setTransitionType( 0 );
                        adView.getAd();
                        sendEmptyMessageDelayed( 4, 30000 );
                    }
                }
                break;
        }
    }
}
