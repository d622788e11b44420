/*
 * Robolectric tests of what the menus and settings lead to. Every screen kind in
 * WebsiteScreenTest.KINDS must start About28273 and Settings from its About and Settings items.
 * The About link must open its URL as a view intent. Clicking the analytics checkbox must uncheck
 * it and store false.
 */
package com.mivorio.dev281355.app281827;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {

    @Test
    public void menuItemsStartAboutAndSettings() {
        // Each screen kind gets a freshly built activity, so intents started by one never reach
        // the next one's queue.
        for (Class<? extends SherlockActivity> screen : WebsiteScreenTest.KINDS) {
            SherlockActivity activity = Robolectric.buildActivity(screen).setup().get();
            assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
            // getNextStartedActivity removes the intent it returns, so the Settings check below
            // sees the Settings intent rather than the About one.
            assertEquals(About28273.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
            assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // An item MenuHelper does not know is left to the screen.
        SherlockActivity activity = Robolectric.buildActivity(Website158311.class).setup().get();
        // R.id.refresh matches neither case in handleItemSelected, so it falls to the default
        // branch and returns false.
        assertFalse(MenuHelper.handleItemSelected(activity, new com.actionbarsherlock.internal.view.menu.MenuItemWrapper(new RoboMenuItem(R.id.refresh))));
    }

    @Test
    public void aboutLinkOpensItsUrl() {
        About28273 about = Robolectric.buildActivity(About28273.class).setup().get();
        about.findViewById(R.id.about_link).performClick();
        Intent opened = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The link's click listener passes the about_url string, unchanged, as the intent's data.
        assertEquals(about.getString(R.string.about_url), opened.getDataString());
    }

    @Test
    public void analyticsCheckboxStoresTheChoice() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Analytics starts out enabled on a fresh install, so the checkbox must begin checked.
        assertTrue(AnalyticsHelper.isAnalyticsEnabled(settings));
        CheckBoxPreference checkBox = (CheckBoxPreference) settings.findPreference("enable_analytics");
        assertTrue(checkBox.isChecked());
        // A click on position 0 of the preference screen toggles its first preference, which this
        // test expects to be the analytics checkbox.
        settings.getPreferenceScreen().onItemClick(null, null, 0, 0);
        assertFalse(checkBox.isChecked());
        // The default of true means this fails if the click never wrote the key, not just if it
        // wrote true.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("enable_analytics", true));
        assertFalse(AnalyticsHelper.isAnalyticsEnabled(settings));
    }
}
