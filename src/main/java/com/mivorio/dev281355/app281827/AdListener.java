package com.mivorio.dev281355.app281827;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a loaded ad view in from the given direction, and takes a failed one out of its
 * container.
 */
public final class AdListener {
    private final View view;
    private final SlideDirection slideDirection;

    public AdListener( View view, SlideDirection slideDirection ) {
        this.view = view;
        this.slideDirection = slideDirection;
    }

    public final void onAdLoaded() {
        // DOWN comes from above the view, UP from below it; NONE shows it where it stands.
        if ( slideDirection != SlideDirection.NONE ) {
            float fromY = slideDirection == SlideDirection.DOWN ? -1f : 1f;
            Animation slide = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, 0f );
            slide.setDuration( 300 );
            view.startAnimation( slide );
        }
    }

    public final void onAdFailed( View failedView ) {
        ViewGroup parent = (ViewGroup) failedView.getParent();
        if ( parent != null ) {
            parent.removeView( failedView );
        }
    }
}
