/*
 * Sends tracking calls to up to two trackers, each guarded by a static flag: analyticsEnabled
 * drives EasyTracker and secondaryEnabled drives AnalyticsManager. Website160267 calls
 * initTrackers in onCreate, then startSession and endSession from onStart and onStop. The user's
 * choice is stored in default SharedPreferences under "enable_analytics". setupAnalyticsPreference
 * shows that choice as a checkbox on a settings screen.
 */
package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.google.analytics.tracking.android.EasyTracker;

public final class AnalyticsHelper
{
	static void endSession(Activity activity)
	{
		if(analyticsEnabled)
		{
			EasyTracker.getInstance().activityStop(activity);
		}
		
		if(secondaryEnabled)
		{
			AnalyticsManager.getInstance().trackPing();
		}
		
		if(tertiaryEnabled)
		{
			AdConfig adConfig = AdConfigHolder.instance;
		}
	}
	
	static void startSession(Activity activity, String sessionName)
	{
		if(analyticsEnabled)
		{
			EasyTracker.getInstance().activityStart(activity);
		}
		
		if(secondaryEnabled)
		{
			AnalyticsManager secondaryTracker = AnalyticsManager.getInstance();
			secondaryTracker.trackScreen(sessionName);
		}
		
		if(tertiaryEnabled)
		{
			AdConfig adConfig = AdConfigHolder.instance;
		}
	}
	
	static void initTrackers(Context context) 
	{
		if(analyticsEnabled)
		{
			EasyTracker.getInstance().setContext(context);
		}
		
		if(secondaryEnabled)
		{
			AnalyticsManager secondaryTracker = AnalyticsManager.getInstance();
			secondaryTracker.init(context);
		}
		
		if(tertiaryEnabled)
		{
			AdConfig adConfig = AdConfigHolder.instance;
		}
	}
	
	static void setupAnalyticsPreference(SherlockPreferenceActivity settings)
	{
		// check for analytics state
		if(!isAnyTrackingEnabled())
		{
			return;
		}
		
		// Nothing is added when every tracker flag is off, since the early return above ends the
		// method first.
		settings.addPreferencesFromResource(R.xml.analytics_prefs);
	
		CheckBoxPreference analyticsPref = (CheckBoxPreference)settings.findPreference("enable_analytics");
		if(analyticsPref != null)
		{
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
			if(prefs != null)
			{
				// With secondary tracking on, AnalyticsManager reports opt-out changes to this
				// listener and checkbox changes go to AnalyticsToggleListener; the tertiary branch
				// installs AnalyticsToggleListenerLegacy instead.
				PrefsOptOutListener optOutListener = new PrefsOptOutListener(prefs, analyticsPref);
			
				if(secondaryEnabled)
				{	
					AnalyticsManager.getInstance().setListener(optOutListener);
					analyticsPref.setOnPreferenceChangeListener(new AnalyticsToggleListener());
				} 
				else if(tertiaryEnabled)
				{
					AdConfig adConfig = AdConfigHolder.instance;
					analyticsPref.setOnPreferenceChangeListener(new AnalyticsToggleListenerLegacy());
				}
			}
		}
	}
	
	static void trackEventAll(final String category, 
							  final String action,
							  final String label) 
	{
		// Each call below checks its own flag, so an event reaches only the enabled trackers.
		trackEvent(category, action, label);
		trackEventSecondary(category, action, label);
		initTertiaryTracker();
	}
	
	static void trackEvent(final String category, 
			 final String action,
			 final String label) 
	{
		if(analyticsEnabled)
		{
			EasyTracker.getInstance();
			EasyTracker.getTracker().sendEvent(category, action, label, null);
		}
	}
	
	static void trackScreen(final String screenName) 
	{
		if(analyticsEnabled)
		{
			EasyTracker.getInstance();
			EasyTracker.getTracker().sendView(screenName);
		}
	}
	
	static boolean isAnalyticsEnabled(Context context)
	{
		boolean isEnabled = false;
		
		if(context != null)
		{
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			if(prefs != null)
			{
				// A missing preference counts as enabled, while a null context or null prefs gives
				// false.
				isEnabled = prefs.getBoolean("enable_analytics", true);
			}
		}
		
		return isEnabled;		
	}
	
	static void setAnalyticsEnabled(Context context, boolean enabled)
	{
		if(context != null)
		{
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			if(prefs != null)
			{
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("enable_analytics", enabled);
				// commit writes synchronously, so the value is stored before the method returns.
				editor.commit();
			}
		}
	}
	
	static void trackEventSecondary(final String category, 
							 final String action,
							 final String label) 
	{
	
		if(secondaryEnabled)
		{
			AnalyticsManager.getInstance();
			
			// Secondary events also need AnalyticsManager not to report itself disabled, on top of
			// the static flag.
			if(!AnalyticsManager.isDisabled())
			{
				AnalyticsManager.getInstance().trackEvent(category, action, label, null);
			}
		}
	}
	
	static boolean isAnyTrackingEnabled()
	{
		return AnalyticsHelper.analyticsEnabled || 
			   AnalyticsHelper.secondaryEnabled || 
			   AnalyticsHelper.tertiaryEnabled;
	}
	
	static void initTertiaryTracker()
	{
		if(tertiaryEnabled)
		{
			AdConfig adConfig = AdConfigHolder.instance;
		}
	}
	
	/**
	 * With these values only the EasyTracker calls run, and isAnyTrackingEnabled returns true.
	 */
	private static boolean analyticsEnabled = true;
	private static boolean secondaryEnabled = false;
	private static boolean tertiaryEnabled = false;
}
