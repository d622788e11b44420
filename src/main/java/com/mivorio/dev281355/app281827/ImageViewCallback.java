package com.mivorio.dev281355.app281827;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Holds the view only softly, so a pending load does not keep the view alive.
 */
public final class ImageViewCallback implements DrawableCallback {
    private final SoftReference<ImageView> viewRef;
    private final String expectedTag;

    public ImageViewCallback( ImageView view, String expectedTag ) {
        this.viewRef = new SoftReference<ImageView>( view );
        this.expectedTag = expectedTag;
    }

    @Override
    public final void onDrawableLoaded( Drawable drawable ) {
        ImageView view = viewRef.get();
        if ( view != null ) {
            String tag = (String) view.getTag();

            // If a tag exists, check whether or not it matches the expected tag.  If it
            // does, use the drawable and reset the tag in preparation for the next view.
            // If it doesn't, don't use the drawable. Otherwise, set the drawable.
            boolean do_set = tag != null ? tag.equalsIgnoreCase( expectedTag ) : true;
            if ( do_set ) {
                view.setImageDrawable( drawable );
                view.setTag( null );
            }
        }
    }
}
