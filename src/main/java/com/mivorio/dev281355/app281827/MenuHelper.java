package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * The action bar parts every website screen shares: list navigation of the five screens, whose
 * titles are the string-array navigation_entries in the same order, and the About and Settings
 * items.
 */
public final class MenuHelper {
    static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            Website158311.class, Website158605.class, Website158606.class, Website158610.class,
            Website160267.class );

    /**
     * The screen's entry in the navigation list, or -1 for a screen that is not in it.
     */
    public static int getNavigationMode( Activity activity ) {
        return SCREENS.indexOf( activity.getClass() );
    }

    public static void setupActionBar( ActionBar actionBar, boolean homeAsUp, int backgroundResId ) {
        actionBar.setDisplayHomeAsUpEnabled( homeAsUp );
        actionBar.setBackgroundDrawable( actionBar.getThemedContext().getResources().getDrawable( backgroundResId ) );
    }

    public static void initNavigationMode( ActionBar actionBar, int entry ) {
        Context context = actionBar.getThemedContext();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                context, R.array.navigation_entries, R.layout.sherlock_spinner_item );
        adapter.setDropDownViewResource( R.layout.sherlock_spinner_dropdown_item );
        actionBar.setDisplayShowTitleEnabled( false );
        actionBar.setNavigationMode( ActionBar.NAVIGATION_MODE_LIST );
        actionBar.setListNavigationCallbacks( adapter, new NavigationListener( context, entry ) );
        actionBar.setSelectedNavigationItem( entry );
    }

    public static void restoreNavigationMode( ActionBar actionBar, int entry ) {
        if ( actionBar != null && actionBar.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST ) {
            actionBar.setSelectedNavigationItem( entry );
        }
    }

    public static void addCommonItems( MenuInflater menuInflater, Menu menu ) {
        menuInflater.inflate( R.menu.common_options_menu, menu );
    }

    /**
     * Starts the screen of an About or Settings item; returns false for any other item.
     */
    public static boolean handleItemSelected( Activity activity, MenuItem item ) {
        Class<? extends Activity> screen;
        switch ( item.getItemId() ) {
            case R.id.about:
                screen = About28273.class;
                break;
            case R.id.settings:
                screen = Settings.class;
                break;
            default:
                return false;
        }
        activity.startActivity( new Intent( activity, screen ) );
        return true;
    }
}
