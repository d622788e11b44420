/*
 * Starts the launcher screen and gathers what a user would see: the action-bar navigation entries
 * and selection, the options-menu titles, the page the web view loaded and the banner. The helper
 * find walks the decor's view tree for the first view of a wanted type. The whole decor is drawn
 * into a bitmap, written out as a PNG and summarised on standard output. The assertions come last,
 * so the summary and the screenshot exist even when a check fails.
 */
package com.mivorio.dev281355.app281827;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;

import com.millennialmedia.android.MMAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the launcher screen, prints what it shows and writes
 * target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /**
     * Depth-first, pre-order search that includes the starting view itself. It returns the first
     * view of the type, or null when none is found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void launcherShowsNavigationMenuPageAndBanner() throws Exception {
        Website158311 screen = Robolectric.buildActivity(Website158311.class).setup().get();
        View decor = screen.getWindow().getDecorView();

        // The first Spinner in the decor is taken to be the action bar's navigation list.
        Spinner navigation = find(decor, Spinner.class);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < navigation.getAdapter().getCount(); i++) {
            entries.add(navigation.getAdapter().getItem(i).toString());
        }
        RoboMenu menu = new RoboMenu(screen);
        // Fills a RoboMenu the way the system fills the options panel, so the menu titles can be
        // read without opening it.
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i).getTitle().toString());
        }
        String page = shadowOf(screen.webView).getLastLoadedUrl();
        MMAdView banner = find(decor, MMAdView.class);

        // The bitmap matches the decor's laid-out size, so the whole window is captured.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // FileOutputStream throws if the target directory does not exist, so it must already be
        // there.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Navigation: " + entries + ", selected: " + navigation.getSelectedItem());
        System.out.println("Menu items: " + items);
        System.out.println("Page: " + page);
        System.out.println("Banner: " + (banner.isShown() ? "shown" : "hidden") + ", "
                + banner.getWidth() + " x " + banner.getHeight() + " px below the page");
        System.out.println("Screenshot: target/launcher.png");

        assertEquals(5, entries.size());
        // When first launched, the screen selects the first navigation entry.
        assertEquals(entries.get(0), navigation.getSelectedItem().toString());
        assertEquals(List.of("Refresh", "About", "Settings"), items);
        // The loaded URL is compared with the screen's string resource, not a literal.
        assertEquals(screen.getString(R.string.Website158311_webview_content), page);
        assertTrue(banner.isShown());
    }
}
