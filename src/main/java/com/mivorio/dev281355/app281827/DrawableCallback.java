package com.mivorio.dev281355.app281827;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded drawable; a failed load produces no call at all.
 */
public interface DrawableCallback {
    /**
     * Called when the drawable has been loaded. Errors are not reported.
     */
    public void onDrawableLoaded( Drawable drawable );
}
