/*
 * Delivers a bitmap that is already cached to a request's callback; ImageLoadThread posts it
 * through the loader's handler.
 */
package com.mivorio.dev281355.app281827;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedDisplayTask implements Runnable {
    final ImageLoadThread worker;
    final ImageRequest request;

    CachedDisplayTask( final ImageLoadThread worker, final ImageRequest request ) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if ( request.callback != null ) {
            // The cache is read again when the task runs; if it now yields null, the callback is
            // not called at all.
            Bitmap bitmap = worker.loader.cache.getBitmap( request.url );
            if ( bitmap != null ) {
                request.callback.onDrawableLoaded( new BitmapDrawable( bitmap ) );
            }
        }
    }
}
