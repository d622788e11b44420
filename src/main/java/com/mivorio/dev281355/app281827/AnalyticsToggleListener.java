package com.mivorio.dev281355.app281827;

import android.preference.Preference;

/**
 * Hands the analytics checkbox's changes to AnalyticsManager as its opt-out state.
 */
final class AnalyticsToggleListener implements Preference.OnPreferenceChangeListener {

    @Override
    public final boolean onPreferenceChange( Preference preference, Object newValue ) {
        AnalyticsManager.getInstance().setOptOut( !( (Boolean) newValue ) );
        return true;
    }
}
