/*
 * Decodes drawable resources at a reduced size in two passes. The first pass reads only the image
 * bounds. calculateSampleSize then picks a power-of-two divisor, and the second pass decodes with
 * it. Requested sizes are capped by the static texture limits, which read as 0 until they are set.
 * A limit of 0 means a 1024 cap.
 */
package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewGroup;

public final class BitmapSampler {
    static int maxTextureWidth;
    static int maxTextureHeight;

    private static int calculateSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Caps the request by the texture limits; an unset limit, zero or negative, counts as
        // 1024.
        final int myMaxWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
        final int myMaxHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;

        reqWidth = Math.min( reqWidth, myMaxWidth );
        reqHeight = Math.min( reqHeight, myMaxHeight );

        if (height > reqHeight || width > reqWidth) {
            // Doubles until both sides fit. Example, 3000x2000 requested at 800x600: a divisor of
            // 2 gives 1500x1000 and 4 gives 750x500, so 4 is returned.
            while ( (height / inSampleSize) > reqHeight || (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledResource( Resources res, int resId, int reqWidth, int reqHeight ) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource( res, resId, options );

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize( options, reqWidth, reqHeight );

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource( res, resId, options );
    }

    public static void detectMaxTextureSize( Activity activity ) {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
            // Measures only while either limit is still unset, so repeated calls add no further
            // views.
            boolean just_set_it = !( maxTextureWidth > 0 && maxTextureHeight > 0 );
            if ( just_set_it ) {
                // Measure the limits with a view attached to the content root, if there is one.
                ViewGroup root = (ViewGroup) activity.findViewById( android.R.id.content );
                if ( null != root ) {
                    // Without a content root the limits stay unset, and decoding keeps the 1024
                    // cap.
                    root.addView( new MaxTextureSizeView( activity ) );
                }
            }
        } else {
            // Fall back to 1024 x 1024.
            maxTextureWidth = 1024;
            maxTextureHeight = 1024;
        }
    }
}
