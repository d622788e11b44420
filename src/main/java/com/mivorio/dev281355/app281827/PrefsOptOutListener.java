/*
 * Mirrors AnalyticsManager's opt-out flag, inverted, into both the stored "enable_analytics" value
 * and the checkbox on screen.
 */
package com.mivorio.dev281355.app281827;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;

/**
 * Keeps "enable_analytics" and its checkbox in step with AnalyticsManager's opt-out state.
 */
public final class PrefsOptOutListener {
    private final SharedPreferences prefs;
    private final CheckBoxPreference checkBox;

    public PrefsOptOutListener( SharedPreferences prefs, CheckBoxPreference checkBox ) {
        this.prefs = prefs;
        this.checkBox = checkBox;
    }

    public final void onOptOutChanged( boolean optedOut ) {
        // commit writes synchronously, so the stored value is in place before the checkbox
        // changes. Opted out is stored as false.
        prefs.edit().putBoolean( "enable_analytics", !optedOut ).commit();
        checkBox.setChecked( !optedOut );
    }
}
