/*
 * Passes the checkbox's new Boolean value to AnalyticsHelper, using the preference's own context.
 */
package com.mivorio.dev281355.app281827;

import android.preference.Preference;

/**
 * Stores the analytics checkbox's changes through AnalyticsHelper.
 */
final class AnalyticsToggleListenerLegacy implements Preference.OnPreferenceChangeListener {

    @Override
    public final boolean onPreferenceChange( Preference preference, Object newValue ) {
        AnalyticsHelper.setAnalyticsEnabled( preference.getContext(), (Boolean) newValue );
        // Returning true lets the checkbox take on the new state.
        return true;
    }
}
