/*
 * Shows web content in a WebView inside an action-bar activity that also carries an ad area.
 * onCreate sets up the action bar and the WebView, then picks what to show: an asset page named by
 * the launching intent, else the saved WebView state, else a URL from a string resource. The
 * lifecycle callbacks pause and resume the WebView, cookie syncing, the ad helper and an analytics
 * session in step with the activity. The refresh menu item reloads the page. startProgress and
 * stopProgress swap that item for a spinner and back, and showProgress holds the spinner state
 * until the menu exists.
 */
package com.mivorio.dev281355.app281827;

import android.app.Dialog;
import android.content.Intent;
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

public class Website158311 extends SherlockActivity {

	/**
	 * Static, so one theme helper serves every instance; onCreate asks it for the "classic" style.
	 */
	private static ActionBarTheme helper = new ActionBarTheme();

	/**
	 * The {@link android.webkit.WebView} that displays the website
	 */
	WebView webView;

	/**
	 * The refresh item that shows the progress indicator
	 */
	private MenuItem menuItem;

	/**
	 * The screen's entry in the action bar's navigation list
	 */
	int navigationMode = -1;

	private int pendingValue = -1;

	boolean ready = false;

	/**
	 * A flag if to show progress indictor in {@link #onCreateOptionsMenu}
	 */
	boolean showProgress = false;

	/**
	 * Shows the progress indicator in place of the refresh item
	 */
	protected final void startProgress() {
		if (menuItem != null) {
			menuItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Clears the action view so the plain refresh icon returns; like startProgress it does nothing
	 * before onCreateOptionsMenu has stored the item.
	 */
	protected final void stopProgress() {
		if (menuItem != null) {
			menuItem.setActionView(null);
		}
	}

	/**
	 * Read only in onCreate, so it must be true before onCreate runs for the WebView to get
	 * geolocation.
	 */
	boolean geolocationEnabled = false;

	/**
	 * Helper method for calling WebView methods
	 * 
	 * @param methodName name of a WebView method without arguments
	 */
	private void callWebViewMethod(String methodName) {
		// Looks up a public no-argument WebView method by name and invokes it. If no such method
		// exists on the running platform, or the invoked method throws, the exception is swallowed
		// and the call has no effect. A null webView also leaves it a no-op.
		if (webView != null) {
			try {
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * One switch for four zoom settings in onCreate: built-in controls, zoom support, overview
	 * mode and wide viewport all take this value.
	 */
	private boolean zoomEnabled = true;

	@Override
	public void onBackPressed() {
		// The ad helper sees the back press before the default handling, which may finish the
		// activity.
		AdLifecycle.onBack(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website158311);

		AnalyticsHelper.initTrackers(this);
		// -1 means no mode has been chosen yet, and only then is the mode read from MenuHelper.
		// onStart re-applies whatever value ends up here.
		if (navigationMode == -1) {
			navigationMode = MenuHelper.getNavigationMode(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			MenuHelper.setupActionBar(actionBar, false, helper.forStyle(this, "classic"));
			MenuHelper.initNavigationMode(actionBar, navigationMode);
		}

		// Creates the cookie sync singleton that onPause and onResume reach through getInstance,
		// so it has to exist before either runs.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website158311ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Website158311WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name, so a package a.b gives
		// /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath(
				"/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// The plugin state is set only on platforms newer than ECLAIR_MR1 (API 7), that is, API 8
		// and up.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Website158311DownloadListener(this));

		// Starts empty so that a null intent falls through to the later branches. getStringExtra
		// can still return null, which the next check covers.
		String navigationPage = "";
		Intent i = getIntent();
		if (i != null) {
			navigationPage = i
					.getStringExtra("com.mivorio.dev281355.app281827.NAVIGATION_PAGE");
		}
		if (navigationPage != null && !navigationPage.equals("")) {
			String path = "file:///android_asset/Website158311" + navigationPage;
			webView.loadUrl(path);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(this.getString(R.string.Website158311_webview_content));
		}

		AdLifecycle.attach(this,
				(LinearLayout) findViewById(R.id.contentLayout),
				SlideDirection.NONE);

		ActivityInitializer.init(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only dialog id 0 is built here, by DialogFactory; any other id gets the default result.
		switch (id) {
		case 0:
			dialog = DialogFactory.create(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		MenuHelper.addCommonItems(menuInflater, menu);
		// Keeps the refresh item for startProgress and stopProgress. If a load set showProgress
		// before the menu existed, the spinner appears now.
		menuItem = menu.findItem(R.id.refresh);
		if (showProgress) {
			startProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		AdLifecycle.destroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventHandled;
		// Back first steps through the WebView's own history, and only with no history left does
		// the key go to the default handling. webView is used without a null check, so onCreate
		// must have run first.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			eventHandled = true;
		} else {
			eventHandled = super.onKeyDown(keyCode, event);
		}
		return eventHandled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true, so refresh and any item MenuHelper handles count as consumed; only items
		// neither handles take the superclass result.
		boolean eventHandled = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			if (!MenuHelper.handleItemSelected(this, item)) {
				eventHandled = super.onOptionsItemSelected(item);
			}
			break;
		}
		return eventHandled;
	}

	@Override
	protected void onPause() {
		// Ads are released and paused before super.onPause, while the WebView pause and the cookie
		// sync stop come after it; onResume runs the mirror order.
		AdLifecycle.release();
		AdLifecycle.pause(this);
		super.onPause();
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
		case 0:
			DialogFactory.prepare(dialog);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AdLifecycle.resume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView history in the bundle that onCreate passes to restoreState, which it
		// uses only when the intent names no page.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Ads and an analytics session named "Website" start here and end in onStop, covering the
		// time the screen is visible.
		AdLifecycle.start(this);

		ActionBar actionBar = getSupportActionBar();
		// Re-applies the navigation mode settled in onCreate each time the activity becomes
		// visible.
		MenuHelper.restoreNavigationMode(actionBar, navigationMode);

		AnalyticsHelper.startSession(this, "Website");
	}

	@Override
	protected void onStop() {
		super.onStop();

		AdLifecycle.stop();

		AnalyticsHelper.endSession(this);
	}
}
