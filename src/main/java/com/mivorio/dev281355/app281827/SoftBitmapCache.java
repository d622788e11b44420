/*
 * Keeps each bitmap behind a SoftReference in a HashMap. The garbage collector may clear bitmaps
 * when memory runs low, while their names stay in the map.
 */
package com.mivorio.dev281355.app281827;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Cache of soft bitmap references. There is no way to set capacity.
 */
public final class SoftBitmapCache implements BitmapCache {
    private final HashMap<String, SoftReference<Bitmap>> cache;

    public SoftBitmapCache() {
        cache = new HashMap<String, SoftReference<Bitmap>>();
    }

    @Override
    public final Bitmap getBitmap( String name ) {
        SoftReference<Bitmap> softReference = cache.get( name );
        // Returns null both for an unknown name and for a cleared reference.
        return softReference == null ? null : softReference.get();
    }

    @Override
    public final void putBitmap( String name, Bitmap bitmap ) {
        cache.put( name, new SoftReference<Bitmap>( bitmap ) );
    }

    @Override
    public final boolean hasBitmap( String name ) {
        // Still true after the bitmap has been cleared, so callers also need to check getBitmap.
        return cache.containsKey( name );
    }
}
