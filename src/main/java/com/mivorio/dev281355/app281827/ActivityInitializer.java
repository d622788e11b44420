package com.mivorio.dev281355.app281827;

import android.app.Activity;

/**
 * Work each screen does once its content is set up.
 */
public final class ActivityInitializer {

    public static void init( Activity activity ) {
        BitmapSampler.detectMaxTextureSize( activity );
    }
}
