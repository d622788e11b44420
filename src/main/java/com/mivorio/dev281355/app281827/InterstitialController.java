/*
 * Throttles interstitial ads with two values kept in one private preferences file: a time before
 * which calls are skipped, and a countdown of events. Each canShowInterstitial call decrements the
 * countdown. When it reaches zero, the subclass's loadAd runs, further calls are blocked for ten
 * minutes, and the countdown is reset to a random 2 to 4. Subclasses decide whether ads are
 * enabled and how an ad is loaded.
 */
package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public abstract class InterstitialController {
    boolean enabled = true;

    protected abstract boolean isEnabled();
    protected abstract boolean loadAd( Activity activity );

    /**
     * Requests an interstitial if ads are enabled, no ad was requested in the last ten
     * minutes and the event countdown has run out.
     *
     * We return 'true' if an ad was requested and 'false' if the event was ignored.
     */
    public final boolean canShowInterstitial( Activity activity ) {
        boolean should_preload = false;
        if ( activity != null ) {
            if ( isEnabled() ) {
                SharedPreferences master_prefs = activity.getSharedPreferences(
                        "com.mivorio.dev281355.app281827.interstitial",Context.MODE_PRIVATE
                );
                // A missing expiration reads as -1, so the first call always passes the time
                // check.
                long expiration = master_prefs.getLong( "interstitialAdExpiration", -1L );
                if ( System.currentTimeMillis() > expiration ) {
                    int count_down = 0;
                    SharedPreferences prefs = activity.getSharedPreferences(
                            "com.mivorio.dev281355.app281827.interstitial",Context.MODE_PRIVATE
                    );
                    if ( null != prefs ) {
                        count_down = prefs.getInt( "interstitialAdEventCount", -1 );
                        // -1 means no count is stored yet, as on first use, so a fresh random
                        // count is drawn.
                        if ( count_down == -1 ) {
                            count_down = resetEventCount( activity );
                        }
                    }

                    // With a stored 3, the next events store 2, 1 and 0, and the fourth event
                    // requests the ad.
                    if ( count_down > 0 ) {
                        // Not ready to display an ad yet.
                        --count_down;
                        saveEventCount( activity, count_down );
                    } else {
                        should_preload = true;
                    }

                    if ( should_preload ) {
                        // The result of loadAd is not checked; once the countdown is spent the
                        // method returns true.
                        loadAd( activity );
                        master_prefs = activity.getSharedPreferences(
                                "com.mivorio.dev281355.app281827.interstitial",Context.MODE_PRIVATE
                        );

                        // Disable the ads for ten minutes
                        SharedPreferences.Editor master_editor = master_prefs.edit();
                        // While this time still lies ahead, calls return early without counting,
                        // so the countdown stays frozen.
                        master_editor.putLong(
                                "interstitialAdExpiration", System.currentTimeMillis() + 600000
                        );
                        master_editor.commit();

                        // Reset the event count
                        resetEventCount( activity );
                    }
                }
            }
        }

        return should_preload;
    }

    private static void saveEventCount( Activity activity, int event_count ) {
        SharedPreferences prefs = activity.getSharedPreferences(
                "com.mivorio.dev281355.app281827.interstitial", Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt( "interstitialAdEventCount", event_count );
        editor.commit();
    }

    private static int resetEventCount( Activity activity ) {
        Random random = new Random();
        // nextInt(3) yields 0 to 2, giving a countdown of 2 to 4 events.
        int count_down = random.nextInt( 3 ) + 2;
        saveEventCount( activity, count_down );
        return count_down;
    }
}
