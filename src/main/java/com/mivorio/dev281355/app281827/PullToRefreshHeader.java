/*
 * Header view for a pull-to-refresh list that inflates its layout into itself. It switches a
 * label, a rotating arrow and a progress bar between states, and the caller drives the order.
 * showPullState shows the arrow, showReleaseState turns it up and showReturnState turns it back.
 * showRefreshingState swaps the arrow for the progress bar. The label setters take effect on the
 * next state change.
 */
package com.mivorio.dev281355.app281827;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {
    private final TextView label;
    private final ImageView arrow;
    private final ProgressBar progress;

    private final Animation flipUp;
    private final Animation flipDown;

    private String pullLabel;
    private String releaseLabel;
    private String refreshingLabel;

    public PullToRefreshHeader(Context context,
                               int arrow_position,
                               String release_to_refresh,
                               String pull_to_refresh,
                               String refreshing) {
        super( context );

        LayoutInflater inflater = LayoutInflater.from( context );
        // Inflating with this as root attaches the layout to this frame and returns the frame, so
        // the lookups below search it.
        ViewGroup header = (ViewGroup) inflater.inflate( R.layout.pull_to_refresh_header, this );

        label = (TextView) header.findViewById( R.id.pull_to_refresh_text );
        arrow = (ImageView) header.findViewById( R.id.pull_to_refresh_image );
        progress = (ProgressBar) header.findViewById( R.id.pull_to_refresh_progress );

        LinearInterpolator interpolator = new LinearInterpolator();
        flipUp = new RotateAnimation(0, -180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipUp.setInterpolator( interpolator );
        flipUp.setDuration( 150 );
        // Fill-after keeps the arrow at -180 degrees once the 150 ms turn ends, instead of letting
        // it snap back.
        flipUp.setFillAfter( true );

        // The exact reverse of flipUp: it turns the arrow from -180 degrees back to 0 around its
        // centre.
        flipDown = new RotateAnimation(-180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipDown.setInterpolator( interpolator );
        flipDown.setDuration( 150 );
        flipDown.setFillAfter( true );

        releaseLabel = release_to_refresh;
        pullLabel = pull_to_refresh;
        refreshingLabel = refreshing;

        switch ( arrow_position ) {
            // Position 2 selects the up arrow; every other value, including unknown ones, gets the
            // down arrow.
            case 2 :
                arrow.setImageResource( R.drawable.pulltorefresh_up_arrow );
                break;
            default :
                arrow.setImageResource( R.drawable.pulltorefresh_down_arrow );
                break;
        }
    }

    public final void showPullState() {
        label.setText( pullLabel );
        // Undoes showRefreshingState by bringing the arrow back and hiding the progress bar.
        arrow.setVisibility( View.VISIBLE );
        progress.setVisibility( View.GONE );
    }

    public final void showReleaseState() {
        label.setText( releaseLabel );
        // Clearing first stops any running turn, so the new one starts from a known state.
        arrow.clearAnimation();
        arrow.startAnimation( flipUp );
    }

    public final void showRefreshingState() {
        label.setText( refreshingLabel );

        arrow.clearAnimation();
        // INVISIBLE keeps the arrow's space in the layout, unlike the GONE used for the progress
        // bar.
        arrow.setVisibility( View.INVISIBLE );

        progress.setVisibility( View.VISIBLE );
    }

    public final void showReturnState() {
        label.setText( pullLabel );
        arrow.clearAnimation();
        arrow.startAnimation( flipDown );
    }

    public final void setPullLabel( String pullLabel ) {
        // Only stores the text; the shown label changes on the next state method that uses it.
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel( String refreshingLabel ) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel( String releaseLabel ) {
        this.releaseLabel = releaseLabel;
    }

    public final void setTextColor( int color ) {
        label.setTextColor( color );
    }
}
