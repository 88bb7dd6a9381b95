/*
 * Robolectric tests for the gallery grid, which lists the images a content provider registered
 * under the "media" authority returns, sends a tapped image to the crop screen and passes the crop
 * result on to the editor. Each test calls open, which writes one PNG per colour into the cache
 * directory, serves their paths from a stub provider and replaces the activity held in g. The
 * helpers idle, tap and photo all read that current g or the editor it started. Thumbnails appear
 * only after the main looper is advanced and real time passes, so tests poll with idle.
 */
package com.velvovex.neonlightingtextphoto;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.*;

import com.AppConstants;
import com.soundcloud.android.crop.CropImageActivity;
import com.velvovex.neonlightingtextphoto.Splash.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Holds the generated PNGs and the "Cropped" file that the crop output is checked against.
     */
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();
    /**
     * Launch intent for the plain gallery case, with "reopen" explicitly false.
     */
    private final Intent start = new Intent().putExtra("reopen", false);
    private GalleryListActivity g;

    /**
     * Each colour becomes a 40x30 PNG named after its int value, for example Color.RED gives
     * "-65536.png", and its path is added as a "_data" row. Calling it with no colours yields an
     * empty cursor and so an empty grid.
     */
    private void open(Intent in, int... colors) throws Exception {
        MatrixCursor c = new MatrixCursor(new String[]{"_data"});
        for (int color : colors) {
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            b.eraseColor(color);
            File f = new File(cache, color + ".png");
            b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
            c.addRow(new Object[]{f.getPath()});
        }
        // The provider ignores the projection, selection and sort order and always returns the
        // same cursor, so every media query sees exactly these rows.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return c; }
            public boolean onCreate() { return true; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return u; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        g = Robolectric.buildActivity(GalleryListActivity.class, in).setup().get();
    }

    /**
     * Advances the main looper by 50 ms and then sleeps 10 ms, giving background loading time to
     * post its results before the next check.
     */
    private void idle() throws Exception {
        shadowOf(g.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(10);
    }

    private GridView grid() { return (GridView) g.findViewById(R.id.gridGallery); }

    /**
     * Clicks position 0 and returns the intent it started, or null if nothing was started.
     */
    private Intent tap() {
        grid().performItemClick(grid().getChildAt(0), 0, 0);
        return shadowOf(g).getNextStartedActivity();
    }

    /**
     * Assumes the editor's iv_img holds a BitmapDrawable; any other drawable would throw a
     * ClassCastException here.
     */
    private Bitmap photo(EditFrameActivity e) {
        return ((BitmapDrawable) ((ImageView) e.findViewById(R.id.iv_img)).getDrawable()).getBitmap();
    }

    @Test // Start: the media store's images as thumbnails; none: empty grid
    public void startGrid() throws Exception {
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        s.findViewById(R.id.btnStart).performClick();
        Intent in = shadowOf(s).getNextStartedActivity();
        assertEquals(".GalleryListActivity", in.getComponent().getShortClassName());
        open(in, Color.RED, Color.BLUE);
        Bitmap b = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        // Draws the second cell into a 9x9 bitmap until its centre pixel turns blue, allowing up
        // to 99 rounds, because the thumbnail loads asynchronously.
        for (int i = 0; i < 99 && b.getPixel(5, 5) != Color.BLUE; i++, idle()) grid().getChildAt(1).draw(new Canvas(b));
        assertEquals(Color.BLUE, b.getPixel(5, 5));
        // Reopening with no colours re-registers the provider with an empty cursor.
        open(in);
        assertEquals(0, grid().getCount());
    }

    @Test // tapped image cropped to "Cropped"; Done: editor shows it
    public void tapCropEdit() throws Exception {
        open(start, Color.GREEN);
        Intent r = tap();
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, r).setup().get();
        // Done is pressed repeatedly until the crop activity finishes, since one press may come
        // before the image has loaded.
        for (int i = 0; i < 99 && !c.isFinishing(); i++, idle()) c.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        // Hands the crop's result back to the gallery as the answer to request r, which makes the
        // gallery start the editor.
        shadowOf(g).receiveResult(r, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        Intent e = shadowOf(g).getNextStartedActivity();
        assertEquals(".EditFrameActivity", e.getComponent().getShortClassName());
        Bitmap p = photo(Robolectric.buildActivity(EditFrameActivity.class, e).setup().get());
        // The editor must show exactly the bitmap the crop wrote to cache/Cropped.
        assertTrue(p.sameAs(BitmapFactory.decodeFile(cache + "/Cropped")));
    }

    @Test // menu: pick an image, then crop it; no picker: crop__pick_error
    public void menuPick() throws Exception {
        open(start);
        g.onOptionsItemSelected(new RoboMenuItem(R.id.gallery));
        Intent r = shadowOf(g).getNextStartedActivity();
        // Action and type are concatenated so that a single assertion checks both.
        assertEquals(Intent.ACTION_GET_CONTENT + "image/*", r.getAction() + r.getType());
        Uri picked = Uri.parse("content://media/7");
        shadowOf(g).receiveResult(r, RESULT_OK, new Intent().setData(picked));
        r = shadowOf(g).getNextStartedActivity();
        assertEquals(picked, r.getData());
        assertEquals(Uri.fromFile(new File(cache, "Cropped")), r.getParcelableExtra("output"));
        // With checkActivities on, starting an intent that no activity resolves fails, so the next
        // pick takes the error path and shows a toast.
        shadowOf(g.getApplication()).checkActivities(true);
        g.onOptionsItemSelected(new RoboMenuItem(R.id.gallery));
        assertEquals(g.getString(R.string.crop__pick_error), ShadowToast.getTextOfLatestToast());
    }

    @Test // crop error 404: its message
    public void cropError() throws Exception {
        open(start, Color.RED);
        // An unknown result code of 404 with an "error" Exception extra must show that exception's
        // message.
        shadowOf(g).receiveResult(tap(), 404, new Intent().putExtra("error", new Exception("bad")));
        assertEquals("bad", ShadowToast.getTextOfLatestToast());
    }

    @Test // up closes
    public void upFinishes() throws Exception {
        open(start);
        g.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(g.isFinishing());
    }

    @Test // editor's camera: the crop returns OK and replaces the photo
    public void reopen() throws Exception {
        // The editor opens with this 1x1 red bitmap from the static AppConstants.selectedBitmap.
        AppConstants.selectedBitmap = Bitmap.createBitmap(new int[]{Color.RED}, 1, 1, Bitmap.Config.ARGB_8888);
        EditFrameActivity e = Robolectric.buildActivity(EditFrameActivity.class).setup().get();
        e.findViewById(R.id.iv_camera).performClick();
        Intent in = shadowOf(e).getNextStartedActivity();
        open(in, Color.BLUE);
        // An OK crop result pointing at the blue PNG makes the gallery, opened from the editor,
        // finish with RESULT_OK instead of starting a new editor.
        shadowOf(g).receiveResult(tap(), RESULT_OK, new Intent().putExtra("output", Uri.fromFile(new File(cache, Color.BLUE + ".png"))));
        assertTrue(g.isFinishing() && shadowOf(g).getResultCode() == RESULT_OK);
        // The editor receives OK with no data and must then show the blue image in place of the
        // red one.
        shadowOf(e).receiveResult(in, RESULT_OK, null);
        assertEquals(Color.BLUE, photo(e).getPixel(0, 0));
    }
}
