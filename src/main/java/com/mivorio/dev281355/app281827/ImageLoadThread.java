/*
 * Worker that drains the loader's pending list from the front. It posts cached bitmaps straight to
 * their callbacks; otherwise it downloads the image, caches it and posts the result. A download
 * that yields null drops the request with no callback.
 */
package com.mivorio.dev281355.app281827;

import android.graphics.Bitmap;

final class ImageLoadThread implements Runnable {
    final ImageLoader loader;

    ImageLoadThread( final ImageLoader loader ) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        synchronized ( this ) {
            while ( loader.pending.size() > 0 ) {
                final ImageRequest request = loader.pending.remove( 0 );
                // A key may stay present after its bitmap is gone, so a null bitmap sends the
                // request to be downloaded again.
                if ( loader.cache.hasBitmap( request.url ) && loader.cache.getBitmap( request.url ) != null ) {
                    loader.handler.post( new CachedDisplayTask( this, request ) );
                } else {
                    final Bitmap bitmap = BitmapDownloader.download( request.url );
                    if ( null != bitmap ) {
                        loader.cache.putBitmap( request.url, bitmap );
                        loader.handler.post( new DisplayBitmapTask( this, request, bitmap ) );
                    }
                }
            }
        }
    }
}
