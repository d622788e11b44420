package com.mivorio.dev281355.app281827;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads images by URL on a worker thread, keeps them in a BitmapCache and hands each one to its
 * callback on the main thread.
 */
public final class ImageLoader {
    final List<ImageRequest> pending = Collections.synchronizedList( new ArrayList<ImageRequest>() );
    final BitmapCache cache;
    final Handler handler = new Handler( Looper.getMainLooper() );
    private final ImageLoadThread worker = new ImageLoadThread( this );

    public ImageLoader( BitmapCache cache ) {
        this.cache = cache;
    }

    public final void load( String url, DrawableCallback callback ) {
        ImageRequest request = new ImageRequest( this );
        request.url = url;
        request.callback = callback;
        pending.add( request );
        // The worker drains the list under its own lock, so threads started together take turns.
        new Thread( worker ).start();
    }
}
