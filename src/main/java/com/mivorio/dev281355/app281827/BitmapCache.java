package com.mivorio.dev281355.app281827;

import android.graphics.Bitmap;

/**
 * Name-keyed bitmap store; ImageLoadThread trusts an entry only when hasBitmap and a non-null
 * getBitmap agree.
 */
public interface BitmapCache {

    public Bitmap getBitmap( String name );
    public void putBitmap( String name, Bitmap bitmap );
    public boolean hasBitmap( String name );
}
