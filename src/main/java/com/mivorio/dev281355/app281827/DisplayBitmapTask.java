/*
 * Hands a freshly downloaded bitmap, wrapped in a BitmapDrawable, to the request's callback
 * through the loader's handler.
 */
package com.mivorio.dev281355.app281827;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DisplayBitmapTask implements Runnable {
    final ImageLoadThread worker;
    final ImageRequest request;
    /**
     * The bitmap is carried along so the task needs no cache lookup, which could come back empty
     * by the time it runs.
     */
    final Bitmap bitmap;

    DisplayBitmapTask( final ImageLoadThread worker, final ImageRequest request, final Bitmap bitmap ) {
        this.worker = worker;
        this.request = request;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        if ( request.callback != null ) {
            request.callback.onDrawableLoaded( new BitmapDrawable( bitmap ) );
        }
    }
}
