/*
 * A single process-wide tracker whose opt-out flag is static, so every caller shares it. init
 * loads the flag from the choice AnalyticsHelper has stored. setOptOut changes the flag and tells
 * the one registered PrefsOptOutListener. Each track method formats a text hit, which send writes
 * to the log only while the user has not opted out.
 */
package com.mivorio.dev281355.app281827;

import android.content.Context;
import android.util.Log;

/**
 * The secondary tracker: it logs screens, pings and events unless the user opted out, and tells
 * its listener when the opt-out state changes.
 */
public final class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    private static boolean optedOut = false;

    private PrefsOptOutListener listener;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public static boolean isDisabled() {
        return optedOut;
    }

    public final void init( Context context ) {
        optedOut = !AnalyticsHelper.isAnalyticsEnabled( context );
    }

    public final void setListener( PrefsOptOutListener listener ) {
        this.listener = listener;
    }

    public final void setOptOut( boolean optOut ) {
        // Only an actual change is passed on, so setting the same value twice reaches the listener
        // once.
        if ( optOut != optedOut ) {
            optedOut = optOut;
            if ( listener != null ) {
                listener.onOptOutChanged( optOut );
            }
        }
    }

    public final void trackScreen( String screenName ) {
        send( "screen: " + screenName );
    }

    public final void trackPing() {
        send( "ping" );
    }

    public final void trackEvent( String category, String action, String label, Long value ) {
        send( "event: " + category + " / " + action + " / " + label + " / " + value );
    }

    private void send( String hit ) {
        if ( !optedOut ) {
            Log.i( "AnalyticsManager", hit );
        }
    }
}
