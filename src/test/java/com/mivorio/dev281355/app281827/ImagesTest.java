/*
 * Robolectric tests of the image and view helpers. The loader is tested against a local HTTP
 * server, with a soft cache in front of it, and awaitDrawable gathers results that arrive on the
 * main looper. Further tests cover callbacks matched by view tag, sampled decoding under a texture
 * limit, the screen probe that measures that limit, the pull-to-refresh header states, in-place
 * view replacement and the small-screen check. Native graphics mode gives the bitmaps real pixels,
 * so sizes and colours can be asserted. BitmapSampler's static limits are shared between tests, so
 * each test that depends on them sets them first.
 */
package com.mivorio.dev281355.app281827;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest {

    /**
     * Polls up to 500 times at 10 ms, about five seconds, and idles the main looper on each pass
     * so work posted to the main thread runs. It removes and returns the first drawable, or
     * returns null on timeout.
     */
    static Drawable awaitDrawable(List<Drawable> received) throws InterruptedException {
        for (int i = 0; i < 500 && received.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return received.isEmpty() ? null : received.remove(0);
    }

    @Test
    public void imageIsDownloadedOnceThenServedFromTheCache() throws Exception {
        // A 6 by 4 red PNG gives the test a known width and pixel colour to check after decoding.
        Bitmap image = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port on loopback; the real port is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served, and each request counts one hit. Other paths, such as
        // /missing.png, get the server's not-found reply.
        server.createContext("/image.png", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            List<Drawable> received = new ArrayList<>();
            DrawableCallback callback = drawable -> received.add(drawable);
            SoftBitmapCache cache = new SoftBitmapCache();
            ImageLoader loader = new ImageLoader(cache);

            // A URL that fails calls nothing; the next request still arrives.
            loader.load(base + "/missing.png", callback);
            loader.load(base + "/image.png", callback);
            Bitmap first = ((BitmapDrawable) awaitDrawable(received)).getBitmap();
            assertEquals(6, first.getWidth());
            assertEquals(Color.RED, first.getPixel(0, 0));
            // Nothing else arrived, so the failed URL produced no callback.
            assertTrue(received.isEmpty());
            // A failed download leaves nothing in the cache.
            assertNull(cache.getBitmap(base + "/missing.png"));

            loader.load(base + "/image.png", callback);
            // The same bitmap object comes back, and the server saw only one hit, so the second
            // load was served from the cache.
            assertSame(first, ((BitmapDrawable) awaitDrawable(received)).getBitmap());
            assertEquals(1, hits.get());
        } finally {
            // Stopping with no delay frees the port at once, even if an assertion above failed.
            server.stop(0);
        }
    }

    @Test
    public void imageViewTakesDrawableOnlyForItsTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        Drawable drawable = new ColorDrawable(Color.BLUE);
        // A tag other than the wanted one leaves the view empty.
        view.setTag("other");
        new ImageViewCallback(view, "wanted").onDrawableLoaded(drawable);
        assertNull(view.getDrawable());
        // WANTED still matches wanted, so the tag comparison ignores case.
        view.setTag("WANTED");
        new ImageViewCallback(view, "wanted").onDrawableLoaded(drawable);
        assertSame(drawable, view.getDrawable());
        // Once it has accepted a drawable, the callback clears the tag.
        assertNull(view.getTag());
        new ImageViewCallback(view, "any").onDrawableLoaded(new ColorDrawable(Color.GREEN));
        // With the tag now null, a later callback is ignored and the blue drawable stays.
        assertTrue(view.getDrawable() != drawable);
    }

    @Test
    public void sampledDecodeFitsTheSizeAndTheTextureLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Zero limits mean no texture size has been measured, so only the requested size applies.
        BitmapSampler.maxTextureWidth = 0;
        BitmapSampler.maxTextureHeight = 0;
        // The 24 x 24 arrow: 24 fits 30, halving once fits 12, halving twice fits 10.
        assertEquals(24, BitmapSampler.decodeSampledResource(activity.getResources(), R.drawable.pulltorefresh_up_arrow, 30, 30).getWidth());
        assertEquals(12, BitmapSampler.decodeSampledResource(activity.getResources(), R.drawable.pulltorefresh_up_arrow, 12, 100).getWidth());
        // 24 halved gives 12, which is still over 10, so it is halved again to 6.
        assertEquals(6, BitmapSampler.decodeSampledResource(activity.getResources(), R.drawable.pulltorefresh_up_arrow, 10, 10).getWidth());
        // The measured texture limit caps a larger request.
        BitmapSampler.maxTextureWidth = 8;
        BitmapSampler.maxTextureHeight = 8;
        // A 100 by 100 request is capped at 8: 24 halves to 12, which is over 8, then to 6.
        assertEquals(6, BitmapSampler.decodeSampledResource(activity.getResources(), R.drawable.pulltorefresh_up_arrow, 100, 100).getWidth());
    }

    @Test
    public void screenMeasuresTheTextureSizeOnceDrawn() {
        // Resetting the limits makes the values checked below come only from this screen's probe.
        BitmapSampler.maxTextureWidth = 0;
        BitmapSampler.maxTextureHeight = 0;
        Website158605 screen = Robolectric.buildActivity(Website158605.class).setup().get();
        ViewGroup root = (ViewGroup) screen.findViewById(android.R.id.content);
        // The probe is expected as the last child of the window's content root.
        View probe = root.getChildAt(root.getChildCount() - 1);
        assertTrue(probe instanceof MaxTextureSizeView);
        View decor = screen.getWindow().getDecorView();
        // Drawing the decor into a bitmap canvas runs the probe's draw, which records that
        // canvas's maximum bitmap size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        decor.draw(canvas);
        assertEquals(canvas.getMaximumBitmapWidth(), BitmapSampler.maxTextureWidth);
        assertEquals(canvas.getMaximumBitmapHeight(), BitmapSampler.maxTextureHeight);
        // The probe removes itself through posted work, so the looper must run before it is
        // detached.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(probe.getParent());
    }

    @Test
    public void pullToRefreshHeaderShowsEachState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With 2 the header shows the up arrow; with 0, below, it shows the down arrow.
        PullToRefreshHeader header = new PullToRefreshHeader(activity, 2, "Release", "Pull", "Loading");
        TextView label = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        ImageView arrow = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        ProgressBar progress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);
        assertEquals(R.drawable.pulltorefresh_up_arrow, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        header.showPullState();
        assertEquals("Pull", label.getText().toString());
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        // The release state starts an animation on the arrow instead of swapping its image.
        header.showReleaseState();
        assertEquals("Release", label.getText().toString());
        assertNotNull(arrow.getAnimation());
        header.showRefreshingState();
        assertEquals("Loading", label.getText().toString());
        // While refreshing, the arrow stays INVISIBLE and keeps its space, and the progress bar
        // shows.
        assertEquals(View.INVISIBLE, arrow.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The return state puts back the pull text.
        header.showReturnState();
        assertEquals("Pull", label.getText().toString());

        PullToRefreshHeader down = new PullToRefreshHeader(activity, 0, "Release", "Pull", "Loading");
        ImageView downArrow = (ImageView) down.findViewById(R.id.pull_to_refresh_image);
        assertEquals(R.drawable.pulltorefresh_down_arrow, shadowOf(downArrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void viewIsReplacedInPlaceAndSmallScreensAreTold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        View first = new View(activity);
        View second = new View(activity);
        parent.addView(first);
        parent.addView(second);
        // The layout is inflated and placed at the old view's index, so the later sibling keeps
        // its position.
        View replacement = ViewReplacer.replaceWithLayout(first, R.layout.millennial_media_user);
        assertSame(replacement, parent.getChildAt(0));
        assertSame(second, parent.getChildAt(1));
        assertEquals(R.id.adContainer, replacement.getId());

        // Robolectric's default screen is 470 pixels high.
        assertTrue(ScreenUtils.isSmallScreen(activity));
        // A null context gives false and does not throw.
        assertFalse(ScreenUtils.isSmallScreen(null));
    }
}
