package com.mivorio.dev281355.app281827;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * Starts the website screen chosen in the action bar's navigation list. Choosing the screen's own
 * entry, as selecting it again does, starts nothing.
 */
final class NavigationListener implements ActionBar.OnNavigationListener {
    final Context context;
    final int entry;

    NavigationListener( Context context, int entry ) {
        this.context = context;
        this.entry = entry;
    }

    @Override
    public final boolean onNavigationItemSelected( int position, long id ) {
        if ( position != entry ) {
            context.startActivity( new Intent( context, MenuHelper.SCREENS.get( position ) ) );
        }
        return true;
    }
}
