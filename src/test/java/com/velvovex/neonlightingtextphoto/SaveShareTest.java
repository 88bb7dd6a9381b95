/*
 * Robolectric tests for saving an edited photo, the share screen, the list of saved images and the
 * final preview with its save, wallpaper and share actions. Images live in dir, under external
 * storage plus AppConstants.folderName, and image records the last one it writes in the shared
 * field file. until drives the main looper for asynchronous work, while saved checks the editor's
 * whole save sequence: it started ShareImageActivity, it recorded lastSavedName and lastSavedPath,
 * and the written file matches the visible part of main_frm. Tests that open ShareImageActivity
 * set EditFrameActivity's static lastSaved fields first, because the screen reads them.
 */
package com.velvovex.neonlightingtextphoto;

import static android.content.Intent.*;
import static android.graphics.Bitmap.Config.ARGB_8888;
import static com.velvovex.neonlightingtextphoto.Splash.StartActivityTest.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.AppConstants;
import java.io.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * Directory that the editor saves into and that the saved-images list reads.
     */
    File dir = new File(Environment.getExternalStorageDirectory() + AppConstants.folderName);
    /**
     * Set by image to the file it last wrote.
     */
    File file;

    /**
     * Runs up to 200 rounds of 50 ms looper time plus a 5 ms sleep, then fails the test if the
     * condition still does not hold.
     */
    void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    <T extends Activity> T build(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Consumes the next started intent and checks its full class name; if nothing was started, i
     * is null and this throws.
     */
    Intent started(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Expects a chooser intent and returns the EXTRA_STREAM of the intent it wraps.
     */
    Uri chosen(Activity a) {
        Intent ch = shadowOf(a).getNextStartedActivity();
        return ((Intent) ch.getParcelableExtra(EXTRA_INTENT)).getParcelableExtra(EXTRA_STREAM);
    }

    /**
     * Builds a 20x10 bitmap whose pixel x = i % 20 is red for x below 10 and blue otherwise, so
     * the left half is red and the right half blue. It saves this as a JPEG at quality 100 and
     * returns the file's Uri.
     */
    Uri image(String name) throws Exception {
        int[] px = new int[200];
        for (int i = 0; i < 200; i++) px[i] = i % 20 < 10 ? Color.RED : Color.BLUE;
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file = new File(dir, name))) {
            Bitmap.createBitmap(px, 20, 10, ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Waits until the save has started an activity, because saving runs asynchronously.
     */
    Bitmap saved(EditFrameActivity a) throws Exception {
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        started(a, ShareImageActivity.class);
        File f = new File(EditFrameActivity.lastSavedName);
        assertEquals(dir, f.getParentFile());
        assertEquals("file://" + f, EditFrameActivity.lastSavedPath);
        View c = a.findViewById(R.id.main_frm);
        Bitmap shown = Bitmap.createBitmap(c.getWidth(), c.getHeight(), ARGB_8888);
        c.draw(new Canvas(shown));
        // The bounds start inverted, so the first non-transparent pixel sets all four and later
        // pixels widen them. If every pixel is transparent, r - l + 1 is negative and createBitmap
        // below throws.
        int l = 9999, t = 9999, r = -1, b = -1;
        for (int x = 0; x < shown.getWidth(); x++)
            for (int y = 0; y < shown.getHeight(); y++)
                if (shown.getPixel(x, y) != 0) {
                    l = Math.min(l, x); r = Math.max(r, x); t = Math.min(t, y); b = Math.max(b, y);
                }
        Bitmap file = BitmapFactory.decodeFile(f.getPath());
        // The saved file must equal main_frm's drawing trimmed to its non-transparent bounding
        // box.
        assertTrue(Bitmap.createBitmap(shown, l, t, r - l + 1, b - t + 1).sameAs(file));
        return file;
    }

    /**
     * Runs under a 200dp by 400dp screen configuration.
     */
    @Test
    @Config(qualifiers = "w200dp-h400dp")
    public void save() throws Exception {
        // A 2x1 opaque white photo, since -1 is 0xFFFFFFFF.
        AppConstants.selectedBitmap = Bitmap.createBitmap(new int[]{-1, -1}, 2, 1, ARGB_8888);
        EditFrameActivity a = build(EditFrameActivity.class, null);
        // Lets the layout settle so that main_frm has a size before it is saved.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.iv_done).performClick();
        // Height of the saved plain photo, used as the baseline.
        int photo = saved(a).getHeight();
        // Picks the first frame and the first sticker; this assumes each list's first child is a
        // ViewGroup holding the items.
        for (int list : new int[]{R.id.listFrames, R.id.listStickers})
            ((ViewGroup) ((ViewGroup) a.findViewById(list)).getChildAt(0)).getChildAt(0).performClick();
        // Opens the text dialog, enters "Neon" and confirms it, so text is added on top of the
        // frame and sticker.
        a.findViewById(R.id.iv_SnapText).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edittext)).setText("Neon");
        d.findViewById(R.id.iv_done).performClick();
        ShadowLooper.idleMainLooper();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // With a frame, a sticker and text added, the saved image must be taller than the plain
        // one.
        assertTrue(saved(a).getHeight() > photo);
    }

    @Test
    public void shareScreen() throws Exception {
        Uri uri = image("s.jpg");
        // Pretends the editor has just saved this file, since the share screen reads these static
        // fields.
        EditFrameActivity.lastSavedName = file.getPath();
        EditFrameActivity.lastSavedPath = uri.toString();
        ShareImageActivity s = build(ShareImageActivity.class, null);
        ShadowActivity.PermissionsRequest req = shadowOf(s).getLastRequestedPermission();
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", req.requestedPermissions[0]);
        // A denial (-1) while no rationale is due, followed by a result with empty arrays, must
        // not trigger a new request; assertSame shows the last request is unchanged.
        s.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        s.onRequestPermissionsResult(req.requestCode, new String[0], new int[0]);
        assertSame(req, shadowOf(s).getLastRequestedPermission());
        shadowOf(s.getPackageManager()).setShouldShowRequestPermissionRationale(req.requestedPermissions[0], true);
        // Once a rationale is due, a denial must cause a fresh permission request.
        s.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        assertNotSame(req, shadowOf(s).getLastRequestedPermission());
        // A grant (0) lets the saved image load into img.
        s.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{0});
        ImageView img = s.findViewById(R.id.img);
        until(() -> img.getDrawable() != null);
        assertEquals(0, ((ViewGroup) s.findViewById(R.id.native_ad_container)).getChildCount());
        s.findViewById(R.id.iv_Share_More).performClick();
        assertEquals(uri, chosen(s));
        int[] ids = {R.id.iv_whatsapp, R.id.iv_instagram, R.id.iv_facebook};
        String[] pkg = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"}, app = {"WhatsApp", "Instagram", "Facebook"};
        // For each app, checkActivities(true) makes the targeted start fail, which shows the
        // "<App> doesn't installed" toast. With it off, the send intent goes out aimed at the
        // app's package and carrying the image.
        for (int i = 0; i < 3; i++) {
            shadowOf(s.getApplication()).checkActivities(true);
            s.findViewById(ids[i]).performClick();
            assertEquals(app[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            shadowOf(s.getApplication()).checkActivities(false);
            s.findViewById(ids[i]).performClick();
            Intent sent = shadowOf(s).getNextStartedActivity();
            assertEquals(pkg[i], sent.getPackage());
            assertEquals(uri, sent.getParcelableExtra(EXTRA_STREAM));
        }
        s.findViewById(R.id.home).performClick();
        started(s, MyStoredActivity.class);
        assertTrue(s.isFinishing());
        // A fresh screen, because the previous one finished after home.
        s = build(ShareImageActivity.class, null);
        s.findViewById(R.id.ic_back).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void savedImagesList() throws Exception {
        MyStoredActivity m = build(MyStoredActivity.class, null);
        // With no images saved, the empty-state text is shown.
        assertEquals(View.VISIBLE, m.findViewById(R.id.txtEmpty).getVisibility());
        assertTrue(new File(dir, "folder").mkdir() && new File(dir, "a.png").createNewFile());
        m = build(MyStoredActivity.class, null);
        assertEquals(View.GONE, m.findViewById(R.id.txtEmpty).getVisibility());
        GridView grid = m.findViewById(R.id.grv_mycreation);
        // The subfolder is not counted, so only a.png appears.
        assertEquals(1, grid.getAdapter().getCount());
        // Clicks position 0 with a null view.
        grid.performItemClick(null, 0, 0);
        Intent preview = started(m, ImageSaveFinalActivity.class);
        assertEquals(dir + "/a.png", preview.getStringExtra("_url"));
        // home returns without finishing the list, while save_final's result makes the list
        // finish.
        for (int item : new int[]{android.R.id.home, R.id.save_final}) {
            ImageSaveFinalActivity f = build(ImageSaveFinalActivity.class, preview);
            f.onOptionsItemSelected(new RoboMenuItem(item));
            shadowOf(m).receiveResult(preview, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
            assertEquals(item == R.id.save_final, m.isFinishing());
        }
    }

    @Test
    public void finalPreview() throws Exception {
        ImageSaveFinalActivity a = null;
        Uri uri = null;
        // EXIF orientation 1 is normal, 6 rotates 90 degrees clockwise and 8 rotates 270 degrees
        // clockwise. The preview must apply each one.
        for (int tag : new int[]{1, 8, 6}) {
            // From the second round on, home must close the previous preview.
            if (a != null) assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)) && a.isFinishing());
            uri = image(tag + ".jpg");
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute("Orientation", "" + tag);
            exif.saveAttributes();
            a = build(ImageSaveFinalActivity.class, new Intent().putExtra("_url", uri.toString()));
            Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_holder)).getDrawable()).getBitmap();
            // The red left half stays on the left for tag 1 (x=2). Tag 6 turns it to the top
            // (y=2), and tag 8 to the bottom (y=17) of the 10x20 result.
            int red = tag == 1 ? shown.getPixel(2, 5) : shown.getPixel(5, tag == 6 ? 2 : 17);
            assertEquals(tag == 1 ? 20 : 10, shown.getWidth());
            // A threshold instead of exact red allows for JPEG artefacts.
            assertTrue(Color.red(red) > 200);
        }
        View decor = a.getWindow().getDecorView();
        a.findViewById(R.id.tv_save).performClick();
        // Intents are compared through toUri strings because Intent does not define equals.
        assertEquals(new Intent(ACTION_MEDIA_SCANNER_SCAN_FILE, uri).toUri(0), shadowOf(a).getBroadcastIntents().get(0).toUri(0));
        // The confirmation appears later as visible text in the window, so it is polled for.
        until(() -> texts(decor).contains("Image Saved"));
        a.findViewById(R.id.tv_set).performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        until(() -> texts(decor).contains("Wallpaper Set"));
        a.findViewById(R.id.tv_share).performClick();
        assertEquals(uri, chosen(a));
        // save_final returns RESULT_OK with ToHome set and closes the preview.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.save_final));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("ToHome", false));
        assertTrue(a.isFinishing());
    }
}
