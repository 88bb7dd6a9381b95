/*
 * Robolectric tests for StartActivity: its buttons, menu, up arrow and back handling, the app feed
 * it downloads, the promo web view and LabelView's corner drawing. reset clears the static caches,
 * which are statically imported from StartActivity, and points the feed at port 1 on loopback, so
 * feed requests fail unless a test starts its own server. start replaces the shared activity a,
 * which intent, next and menu all act on. The network state is switched through the shadow
 * ConnectivityManager.
 */
package com.velvovex.neonlightingtextphoto.Splash;

import static org.junit.Assert.*;
import static com.velvovex.neonlightingtextphoto.Splash.StartActivity.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.net.*;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.*;

import com.*;
import com.sun.net.httpserver.HttpServer;
import com.velvovex.neonlightingtextphoto.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Store link for this app's package, the target of rate and share.
     */
    static final String STORE = "market://details?id=com.velvovex.neonlightingtextphoto";
    Application app = RuntimeEnvironment.getApplication();
    StartActivity a;
    /**
     * Network info saved by online(false) so that online(true) can restore it.
     */
    NetworkInfo net;

    @Before
    public void reset() {
        mainAppCache = new ArrayList<>();
        backAppCache = new ArrayList<>();
        allAppCache = new ArrayList<>();
        AppConstants.appListUrl = "http://127.0.0.1:1/apps.json";
    }

    private ViewPager start() {
        a = Robolectric.buildActivity(StartActivity.class).setup().get();
        return (ViewPager) a.findViewById(R.id.viewpagerSpash);
    }

    /**
     * Going offline saves the current info and then clears it, and going online restores the saved
     * value. Calling online(true) first would therefore set null.
     */
    private void online(boolean on) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        if (!on) net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? net : null);
    }

    private Intent intent() {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Returns null if nothing started. Intents with no component, such as link views, are reported
     * by their data string, and others by their short class name, for example ".MyStoredActivity".
     */
    private String next() {
        Intent i = intent();
        return i == null ? null : i.getComponent() == null ? i.getDataString() : i.getComponent().getShortClassName();
    }

    private void menu(int id) {
        a.onOptionsItemSelected(new RoboMenuItem(id));
    }

    @Test
    public void startPageButtons() {
        start();
        a.findViewById(R.id.btnStart).performClick();
        // peek leaves the intent queued for next. "reopen" defaults to true here, so the assertion
        // shows the extra is set to false.
        assertFalse(shadowOf(a).peekNextStartedActivity().getBooleanExtra("reopen", true));
        assertEquals(".GalleryListActivity", next());
        a.findViewById(R.id.btnMyCreation).performClick();
        assertEquals(".MyStoredActivity", next());
    }

    @Test
    public void menuRateShareMoreAndPrivacy() {
        start();
        // With checkActivities on, the store intent fails until a ResolveInfo for it is
        // registered.
        shadowOf(app).checkActivities(true);
        menu(R.id.menu_rate);
        assertEquals("You don't have Google Play installed", getTextOfLatestToast());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), new ResolveInfo());
        menu(R.id.menu_rate);
        assertEquals(STORE, next());
        shadowOf(app).checkActivities(false);
        menu(R.id.menu_share);
        Intent send = intent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A cached app entry gives "More apps" a URL to open; offline, the same item shows a
        // toast.
        AppItem item = new AppItem();
        item.url = "http://short.example/x";
        mainAppCache.add(item);
        menu(R.id.menu_more);
        assertEquals(item.url, next());
        online(false);
        menu(R.id.menu_more);
        assertEquals("No Internet Connection..", getTextOfLatestToast());
        menu(R.id.menu_privacy);
        WebPrivateActivity w = Robolectric.buildActivity(WebPrivateActivity.class, intent()).setup().get();
        assertEquals("http://short.example/privacy", shadowOf((WebView) w.findViewById(R.id.webPrivate)).getLastLoadedUrl());
    }

    @Test
    public void upArrowOnPage1OnlyAndHomeGoesToPage0() {
        ViewPager pager = start();
        pager.setCurrentItem(1);
        // Bit 4 is ActionBar.DISPLAY_HOME_AS_UP. It is set on page 1 and cleared after home
        // returns to page 0.
        assertEquals(4, a.getSupportActionBar().getDisplayOptions() & 4);
        menu(android.R.id.home);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, a.getSupportActionBar().getDisplayOptions() & 4);
    }

    @Test
    public void feedFillsCachesListsAndTiles() throws Exception {
        // Port 0 picks a free port. Each request is answered with the file at stubs/feed plus the
        // request path, so the feed and its icons come from disk.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] b = Files.readAllBytes(Paths.get("stubs/feed" + x.getRequestURI().getPath()));
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AppConstants.appListUrl = base + "apps.json";
        GridView grid = start().getChildAt(0).findViewById(R.id.gridApps);
        // Polls up to 200 rounds until the grid has tiles and the first icon has loaded.
        for (int i = 0; i < 200 && (grid.getChildCount() == 0 || icon(grid) == null); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        server.stop(0);
        assertNotNull(icon(grid));
        assertEquals(5, allAppCache.size());
        // The lists must also be saved under their keys, not only held in the caches.
        ArrayList<AppItem> main = loadAppList(a, mainListKey);
        assertEquals("Glow Sketch", main.get(1).name);
        assertEquals(base + "icons/glow_sketch.png", main.get(1).icon);
        assertEquals("Mirror Photo", loadAppList(a, backListKey).get(1).name);
        assertTrue(StartActivityTest.texts(grid).containsAll(Arrays.asList("Photo Blur", "Glow Sketch", "Name Art")));
        // A fresh, recreated activity must rebuild its tiles from the saved data.
        a = Robolectric.buildActivity(StartActivity.class).setup().recreate().get();
        ViewPager again = (ViewPager) a.findViewById(R.id.viewpagerSpash);
        grid = again.getChildAt(0).findViewById(R.id.gridApps);
        assertTrue(StartActivityTest.texts(again).containsAll(Arrays.asList("Name Art", "Collage Maker", "Mirror Photo")));
        assertEquals("Hot", ((LabelView) grid.getChildAt(1).findViewById(R.id.labelApp)).text);
        // The third tile opens its app link.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("http://short.example/nameart", next());
    }

    /**
     * Null until the first tile's icon has finished loading.
     */
    private static Object icon(GridView grid) {
        return ((ImageView) grid.findViewById(R.id.imgAppIcon)).getDrawable();
    }

    @Test
    public void feedWithoutServerChangesNothing() throws Exception {
        start();
        CountDownLatch done = new CountDownLatch(1);
        // The latch runs only after tasks queued earlier on the serial executor, so the feed
        // attempt has ended once it counts down. The real-time limit is 9 s.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(9, TimeUnit.SECONDS));
        // Runs whatever the finished task posted to the main thread before the caches are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(allAppCache.isEmpty());
        assertNull(loadAppList(a, mainListKey));
        menu(R.id.menu_more);
        assertNull(next());
    }

    @Test
    public void backWithoutListTwiceWithin2s() {
        start();
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", getTextOfLatestToast());
        // After 2 s the exit window has passed, so the next press only repeats the toast, and the
        // press after it exits.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backWithListPage1ThenExitDialog() {
        // A saved back list, even an empty one, makes back first move to page 1 and then open the
        // exit dialog.
        saveAppList(app, backListKey, new ArrayList<>());
        ViewPager pager = start();
        a.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnDialogNo).performClick();
        assertFalse(d.isShowing());
        // The dialog can be reopened after No; Rate opens the store and Yes exits.
        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnDialogRate).performClick();
        assertEquals(STORE, next());
        d.findViewById(R.id.btnDialogYes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void promoLoadsOnFirstOnlineStartOnly() {
        // An offline start loads no promo, the first online start loads it and a later start does
        // not.
        online(false);
        assertNull(promo());
        online(true);
        assertEquals("http://short.example/promo", promo());
        assertNull(promo());
    }

    /**
     * Builds a new activity on each call and returns the URL its promo web view last loaded, or
     * null.
     */
    private String promo() {
        return shadowOf((WebView) start().getRootView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void labelViewCornersAsTriangleOrBand() {
        // k from 0 to 3 draws a fixed-corner triangle and k from 4 to 7 a band, each in the four
        // corners in turn.
        String[] g = {"left|top", "right|top", "left|bottom", "right|bottom"};
        for (int k = 0; k < 8; k++) {
            LabelView v = new LabelView(app, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.labelFillColor, "#ff0000").addAttribute(R.attr.labelCornerFixed, "" + (k < 4))
                    .addAttribute(R.attr.labelGravity, g[k % 4]).addAttribute(R.attr.labelCornerSize, "100px")
                    .addAttribute(R.attr.labelTextOffset, "20px").addAttribute(R.attr.labelText, "ab")
                    .addAttribute(R.attr.labelTextColor, "#0000ff").addAttribute(R.attr.labelTextSize, "10px").build());
            // Unspecified measure specs; the measured width must equal the 100px corner size.
            v.measure(0, 0);
            assertEquals(100, v.getMeasuredWidth());
            v.layout(0, 0, 100, 100);
            Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            int n = 0;
            // Counts blue text pixels in the triangle where u + v < 99, as seen through px's
            // mirroring, so the text must lie in the label's corner.
            for (int p = 0; p < 10000; p++) if (p % 100 + p / 100 < 99 && Color.blue(px(b, k, p % 100, p / 100)) > 200) n++;
            String c = "" + k;
            assertTrue(c, n > 5);
            // Near the corner, the triangle is filled red while the band leaves it transparent.
            // (5,35) falls on red in both modes, and the opposite corner stays empty.
            assertEquals(c, k < 4 ? 0xffff0000 : 0, px(b, k, 5, 5));
            assertEquals(c, 0xffff0000, px(b, k, 5, 35));
            assertEquals(c, 0, px(b, k, 95, 95));
        }
    }

    /**
     * Mirrors the coordinates so every gravity is checked as if it were left|top. For example, k=3
     * (right|bottom) maps (5,5) to (94,94).
     */
    private static int px(Bitmap b, int k, int u, int v) {
        return b.getPixel(k % 2 == 0 ? u : 99 - u, k % 4 < 2 ? v : 99 - v);
    }
}
