/*
 * The settings activity; AnalyticsHelper builds the analytics preference into it.
 */
package com.mivorio.dev281355.app281827;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The settings screen: the analytics choice.
 */
public class Settings extends SherlockPreferenceActivity {

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Runs after super.onCreate, so the activity is already created when its preferences are
        // set up.
        AnalyticsHelper.setupAnalyticsPreference( this );
    }
}
