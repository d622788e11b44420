/*
 * Treats a screen as small when its display height is 500 pixels or less, so the answer follows
 * the current orientation.
 */
package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils 
{
	public static boolean isSmallScreen(Context context) 
	{
        boolean result = true;
 
        DisplayMetrics displayMetrics = new DisplayMetrics();
        
        if (context != null) 
        {

            // Activities read the default display's metrics, and other contexts use their
            // resources' metrics.
            if (context instanceof Activity) 
            {
            	((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);	
            } 
            else 
            {
                Resources resources = context.getResources();

                displayMetrics = new DisplayMetrics();

                if (resources != null) 
                {
                    displayMetrics = resources.getDisplayMetrics();
                }
            }
        }
        
        // A null context gives false. A height of 480 gives true and 800 gives false.
        result = context != null && displayMetrics != null && displayMetrics.heightPixels <= 500;
        
        return result;
	}
}
