package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reads the canvas's maximum bitmap size the first time it is drawn, stores it in BitmapSampler
 * and then removes itself from its parent.
 */
public final class MaxTextureSizeView extends View implements Runnable {

    public MaxTextureSizeView( Activity activity ) {
        super( activity );
    }

    @Override
    protected final void onDraw( Canvas canvas ) {
        BitmapSampler.maxTextureWidth = canvas.getMaximumBitmapWidth();
        BitmapSampler.maxTextureHeight = canvas.getMaximumBitmapHeight();
        // Removing a view while its parent draws is unsafe, so it is done on the next message.
        post( this );
    }

    @Override
    public final void run() {
        ViewGroup parent = (ViewGroup) getParent();
        if ( parent != null ) {
            parent.removeView( this );
        }
    }
}
