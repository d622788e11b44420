package com.mivorio.dev281355.app281827;

import android.content.Context;

/**
 * Finds the action bar background for a style: the drawable named actionbar_<style>.
 */
public final class ActionBarTheme {

    public final int forStyle( Context context, String style ) {
        return context.getResources().getIdentifier( "actionbar_" + style, "drawable", context.getPackageName() );
    }
}
