/*
 * Robolectric tests of the web-view screens. Most tests loop over KINDS, so each behaviour is
 * checked for both code paths. They drive the screens' WebView clients, download listener and
 * chrome client through Robolectric shadows, and read back URLs, history, dialogs, started intents
 * and the action-bar state. The helpers webView and spinner find the page view and a visible
 * loading indicator.
 */
package com.mivorio.dev281355.app281827;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebsiteScreenTest {
    /**
     * Intent extra key whose value is a page path inside the screen's asset folder.
     */
    static final String PAGE = "com.mivorio.dev281355.app281827.NAVIGATION_PAGE";
    /** Website158311 stands for the four screens that share its code; Website160267 has its own. */
    static final List<Class<? extends SherlockActivity>> KINDS = Arrays.asList(Website158311.class, Website160267.class);

    static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    /**
     * Depth-first search for the first ProgressBar that isShown, which requires every ancestor to
     * be visible as well. It returns null when no loading indicator is on screen.
     */
    static ProgressBar spinner(View view) {
        if (view instanceof ProgressBar && view.isShown()) {
            return (ProgressBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ProgressBar found = spinner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachScreenLoadsItsOwnDefaultPage() {
        for (Class<? extends Activity> screen : MenuHelper.SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            String name = screen.getSimpleName();
            assertEquals("https://example.com/" + name.toLowerCase(), shadowOf(webView(activity)).getLastLoadedUrl());
        }
    }

    @Test
    public void pageExtraWinsOverSavedStateWhichWinsOverDefault() {
        for (Class<? extends SherlockActivity> screen : KINDS) {
            Intent intent = new Intent().putExtra(PAGE, "/x.html");
            ActivityController<? extends SherlockActivity> withPage = Robolectric.buildActivity(screen, intent);
            withPage.setup(new Bundle());
            assertEquals("file:///android_asset/" + screen.getSimpleName() + "/x.html",
                    shadowOf(webView(withPage.get())).getLastLoadedUrl());

            ActivityController<? extends SherlockActivity> plain = Robolectric.buildActivity(screen).setup();
            shadowOf(webView(plain.get())).pushEntryToHistory("https://example.com/first");
            shadowOf(webView(plain.get())).pushEntryToHistory("https://example.com/second");
            Bundle saved = new Bundle();
            plain.saveInstanceState(saved);
            // The web view's state must be stored in the view hierarchy part of the saved bundle,
            // since the restore below depends on it.
            assertNotNull(saved.getBundle("android:viewHierarchyState"));
            plain.recreate();
            WebView restored = webView(plain.get());
            assertEquals("https://example.com/second", restored.getUrl());
            // After recreate, both the last URL and the earlier history entry are back.
            assertTrue(restored.canGoBack());
        }
    }

    @Test
    public void refreshReloadsAndShowsSpinnerWhileLoading() {
        for (Class<? extends SherlockActivity> screen : KINDS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            WebView web = webView(activity);
            assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
            // The refresh menu item must reload the page exactly once.
            assertEquals(1, shadowOf(web).getReloadInvocations());

            View decor = activity.getWindow().getDecorView();
            shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.com/", null);
            // The spinner is shown through posted work, so the looper is idled before each check.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(spinner(decor));
            shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.com/");
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(spinner(decor));

            // A page that starts loading before the menu exists shows the spinner once it is built.
            ActivityController<? extends SherlockActivity> early = Robolectric.buildActivity(screen).create();
            WebView earlyWeb = webView(early.get());
            shadowOf(earlyWeb).getWebViewClient().onPageStarted(earlyWeb, "https://example.com/", null);
            early.start().postCreate(null).resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(spinner(early.get().getWindow().getDecorView()));
        }
    }

    /**
     * Sends down then up, as a hardware back key does, since some handlers act only on the key's
     * release.
     */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        for (Class<? extends SherlockActivity> screen : KINDS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            WebView web = webView(activity);
            shadowOf(web).pushEntryToHistory("https://example.com/first");
            shadowOf(web).pushEntryToHistory("https://example.com/second");
            pressBack(activity);
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertEquals("https://example.com/first", web.getUrl());
            assertFalse(activity.isFinishing());
            // With no history left, back finishes the activity, and the goBack count stays at 1.
            pressBack(activity);
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void failedPageShowsDialogSayingWhetherNetworkIsMissing() {
        for (boolean online : new boolean[] {true, false}) {
            for (Class<? extends SherlockActivity> screen : KINDS) {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                if (!online) {
                    // A null active network makes the screen see no connection.
                    shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
                }
                WebView web = webView(activity);
                shadowOf(web).getWebViewClient().onReceivedError(web, -2, "failed", "https://example.com/");
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(dialog.isShowing());
                // Online, the dialog shows the page error text; offline, it shows the no-network
                // text.
                assertEquals(activity.getString(online ? R.string.page_error : R.string.no_network),
                        shadowOf(dialog).getMessage());
            }
        }
    }

    @Test
    public void downloadLinkIsHandedToTheSystem() {
        for (Class<? extends SherlockActivity> screen : KINDS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(webView(activity)).getDownloadListener()
                    .onDownloadStart("https://example.com/file.zip", "agent", "attachment", "application/zip", 10);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("https://example.com/file.zip", started.getDataString());
        }
    }

    @Test
    public void geolocationIsAnsweredWithTheScreensFlag() {
        // A one-element array lets the anonymous callback record the last answer for the checks
        // below.
        final boolean[] allowed = new boolean[1];
        GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                allowed[0] = allow;
            }
        };
        Website158311 screen = Robolectric.buildActivity(Website158311.class).setup().get();
        shadowOf(screen.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
        // With the flag at its default, the prompt is denied.
        assertFalse(allowed[0]);
        screen.geolocationEnabled = true;
        shadowOf(screen.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
        assertTrue(allowed[0]);

        Website160267 other = Robolectric.buildActivity(Website160267.class).setup().get();
        // The other screen kind must also answer with its own flag.
        other.geolocationEnabled = true;
        shadowOf(other.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
        assertTrue(allowed[0]);
    }

    @Test
    public void navigationListStartsChosenScreenAndReselectsOwnEntry() {
        for (Class<? extends SherlockActivity> screen : KINDS) {
            ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(screen).setup();
            ActionBar bar = controller.get().getSupportActionBar();
            int own = MenuHelper.SCREENS.indexOf(screen);
            assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
            assertEquals(5, bar.getNavigationItemCount());
            assertEquals(own, bar.getSelectedNavigationIndex());
            // Setting up selects the screen's own entry without starting another activity.
            assertNull(shadowOf(controller.get()).getNextStartedActivity());

            // Choosing entry 2 must start the screen at that index, Website158606.
            bar.setSelectedNavigationItem(2);
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(Website158606.class.getName(), started.getComponent().getClassName());

            controller.pause().stop().restart().start().resume();
            // Coming back to the front selects the screen's own entry again, not the entry last
            // picked.
            assertEquals(own, bar.getSelectedNavigationIndex());
        }
    }
}
