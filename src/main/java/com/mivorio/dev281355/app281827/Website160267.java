/*
 * Shows a web page in a WebView with a themed action bar, a banner ad and a refresh item that
 * doubles as a loading spinner. onCreate sets up the WebView's clients and settings, then loads an
 * asset page named by an intent extra, the saved history, or a default URL from string resources.
 * Lifecycle callbacks forward to AdLifecycle and AnalyticsHelper, keep cookie syncing in step, and
 * pause or resume the WebView. showLoadingIndicator and hideLoadingIndicator do nothing until
 * onCreateOptionsMenu has stored refreshItem.
 */
package com.mivorio.dev281355.app281827;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website160267 extends SherlockActivity
{
	WebView webView;
	/**
	 * The screen's entry in the action bar's navigation list; -1 means not read yet. onCreate reads
	 * it from MenuHelper only then, so a value set before onCreate is kept.
	 */
	int navigationMode = -1;
	private int lastSavedIndex = -1;
	/**
	 * Null until onCreateOptionsMenu finds the refresh item.
	 */
	private MenuItem refreshItem;
	boolean cacheEnabled = false;
	/**
	 * If true when the menu is built, the refresh item starts out showing the spinner.
	 */
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	/**
	 * One flag drives all four zoom and viewport settings in onCreate.
	 */
	private boolean zoomEnabled = true;
	
	private static ActionBarTheme themeProvider = new ActionBarTheme();
	
	// calls a no-argument WebView method by name, ignoring it where the platform lacks it
	private void invokeWebViewMethod(String method)
	{
		if(webView != null)
		{
			try
			{
				// getMethod finds only public methods with no parameters; exceptions thrown inside
				// the invoked method are swallowed too.
				Method webviewMethod = WebView.class.getMethod(method);
				webviewMethod.invoke(webView);
			}
			catch(NoSuchMethodException e)
			{ 
			}
			catch(IllegalAccessException e)
			{
			}
			catch(InvocationTargetException e)
			{
			}
		}
	}
	
	protected final void showLoadingIndicator()
	{
		if(refreshItem != null)
		{
			// Swaps the refresh icon for an indeterminate progress view; setting null in
			// hideLoadingIndicator brings the icon back.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideLoadingIndicator()
	{
		if(refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		AdLifecycle.onBack(this);
		super.onBackPressed(); 
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website160267);
		
		AnalyticsHelper.initTrackers(this);
		
		if(navigationMode == -1)
		{
			navigationMode = MenuHelper.getNavigationMode(this);
		}
		
		final ActionBar actionBar = getSupportActionBar();
		
		if(actionBar != null)
		{
			// The "classic" background sets up the bar first, then list navigation opens with the
			// stored navigationMode entry selected.
			MenuHelper.setupActionBar(actionBar, false, themeProvider.forStyle(this, "classic"));
		
			MenuHelper.initNavigationMode(actionBar, navigationMode);
		}
		
		// Must come before onPause and onResume, which call CookieSyncManager.getInstance.
		CookieSyncManager.createInstance(this);
		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeHandler(this));
		
		if(geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		WebViewClientHandler clientHandler = new WebViewClientHandler(this);
		webView.setWebViewClient(clientHandler);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// setPluginState is only called on SDK versions above 7.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
	
		webView.setDownloadListener(new DownloadHandler(this));
		
		String navigateUrl = "";
		
		Intent intent = getIntent();
		if(intent != null)
		{
			// getStringExtra gives null when the extra is absent, which the check below treats
			// like an empty string.
			navigateUrl = intent.getStringExtra("com.mivorio.dev281355.app281827.NAVIGATION_PAGE");
		}
		
		if(navigateUrl == null || navigateUrl.equals(""))
		{
			if(savedInstanceState != null)
			{
				webView.restoreState(savedInstanceState);
			}
			else
			{
				webView.loadUrl(getString(R.string.Website160267_webview_content));
			}	
		}
		else
		{
			String pageUrl = "file:///android_asset/Website160267" + navigateUrl;
			webView.loadUrl(pageUrl);
		}
	
		LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
		// NONE adds the banner to contentLayout without a slide animation.
		AdLifecycle.attach(this, contentLayout, SlideDirection.NONE);															
			
		ActivityInitializer.init(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		switch(id) 
		{
		// Only dialog id 0 is built here, and onPrepareDialog refreshes it each time it is shown.
		case 0:
			dialog = DialogFactory.create(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater menuInflater = getSupportMenuInflater();
		
		menuInflater.inflate(R.menu.webview_options_menu,menu);
		
		MenuHelper.addCommonItems(menuInflater, menu);
	
		// Captured so the loading indicator methods can change its action view.
		refreshItem = menu.findItem(R.id.refresh);
		
		if(showProgress)
		{
			showLoadingIndicator();
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() 
	{
		AdLifecycle.destroy(this);
		super.onDestroy();
	}
	
	//method is called when key is pressed down
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back steps through the WebView's page history before it can leave the activity.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) 
		{
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up to the default
		// system behavior
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean eventHandled = true;
		
		switch(item.getItemId())
		{
			case R.id.refresh:
				if(webView != null)
				{
					webView.reload();
				}
				break;
			default:
				// Items MenuHelper does not claim fall through to the superclass, whose result is
				// returned.
				if(!MenuHelper.handleItemSelected(this, item))
				{
					eventHandled = super.onOptionsItemSelected(item);
				}
				break;
		}
		
		return eventHandled;
	}
	
	@Override
	protected void onPause()
	{
		AdLifecycle.release();
		AdLifecycle.pause(this);
		
		super.onPause();
		// The WebView is paused after the activity and ad refresh, and cookie syncing stops until
		// onResume starts it again.
		invokeWebViewMethod("onPause");
	
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
		switch(id) 
		{
		case 0:
			DialogFactory.prepare(dialog);
			break;
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		invokeWebViewMethod("onResume");
		
		CookieSyncManager.getInstance().startSync();
		
		AdLifecycle.resume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The saved history is what onCreate passes to restoreState when no page extra is given.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		
		AdLifecycle.start(this);
		
		// The navigation list selects this screen's entry again on every start, using the index
		// kept from onCreate.
		MenuHelper.restoreNavigationMode(getSupportActionBar(), navigationMode);
		
		// Opens an analytics session named "Website" that endSession closes in onStop.
		AnalyticsHelper.startSession(this, "Website");		
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		
		AdLifecycle.stop();
		
		AnalyticsHelper.endSession(this);
	}
}
