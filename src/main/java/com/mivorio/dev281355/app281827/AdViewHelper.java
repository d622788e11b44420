package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An ad that shows itself in a container: its layout is inflated, set up by initView and added to
 * the container. onShow and onHide are hooks for subclasses.
 */
public abstract class AdViewHelper {
    /**
     * Told when the ad loads or fails; set before initView runs.
     */
    protected AdListener listener;

    protected abstract boolean isEnabled();
    protected abstract boolean initView( View view );
    protected abstract int getLayoutId();

    public View inflate( LayoutInflater inflater ) {
        return inflater.inflate( getLayoutId(), null );
    }

    /**
     * Returns whether the ad view was added to the container.
     */
    public boolean show( Activity activity, ViewGroup adContainer, SlideDirection slideDirection ) {
        if ( !isEnabled() ) {
            return false;
        }
        View view = inflate( activity.getLayoutInflater() );
        listener = new AdListener( view, slideDirection );
        if ( !initView( view ) ) {
            return false;
        }
        adContainer.addView( view );
        onShow();
        return true;
    }

    protected void onShow() {
    }

    protected void onHide() {
    }
}
