/*
 * Handles Millennial Media banner request callbacks. When an ad arrives it shows the ad view and
 * tells an AdListener. When a request fails it hides the view and reports the failure. The view
 * and the listener are held weakly, so if either has been collected that step is skipped. The
 * overlay, tap and caching callbacks do nothing.
 */
package com.mivorio.dev281355.app281827;

import android.view.View;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.RequestListener;

import java.lang.ref.WeakReference;

public final class BannerRequestListener implements RequestListener {
        /**
         * Weak references keep this callback from holding the view or the listener in memory after
         * the screen is gone.
         */
        final WeakReference<View> viewRef;
        final WeakReference<AdListener> listenerRef;
        final int attempts;
        final int viewId;

        public BannerRequestListener( View view, int viewId, AdListener listener ) {
            viewRef = new WeakReference<View>( view );
            attempts = 0;
            this.viewId = viewId;
            listenerRef = new WeakReference<AdListener>( listener );
        }

        @Override
        public final void requestCompleted( MMAd ad ) {
            View view = viewRef.get();
            if ( null != view ) {
                view.setVisibility( View.VISIBLE );
            }
            AdListener listener = listenerRef.get();
            if ( null != listener ) {
                listener.onAdLoaded();
            }
        }

        @Override
        public final void requestFailed( MMAd mmAd, MMException exception ) {
            if ( viewRef != null ) {
                View view = viewRef.get();
                // Failures with code 12 return early: the view stays as it is and the listener is
                // not told.
                if ( view != null && exception.getCode() != 12 ) {
                    // findViewById also matches the view itself, so when viewId is the view's own
                    // id the whole view is hidden.
                    View mmAdView = view.findViewById( viewId );
                    if ( mmAdView != null ) {
                        mmAdView.setVisibility( View.GONE );
                    }
                    AdListener listener = listenerRef.get();
                    if ( null != listener ) {
                        listener.onAdFailed( view );
                    }
                }
            }
        }

        @Override
        public final void MMAdOverlayLaunched( MMAd ad ) {
            // Ignore
        }

        @Override
        public final void MMAdOverlayClosed( MMAd ad ) {
            // Ignore
        }

        @Override
        public final void onSingleTap( MMAd ad ) {
            // Ignore
        }

        @Override
        public final void MMAdRequestIsCaching( MMAd ad ) {
            // Ignore
        }
    }
