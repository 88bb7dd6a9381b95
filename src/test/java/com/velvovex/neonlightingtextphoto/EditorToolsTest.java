/*
 * Robolectric tests for EditFrameActivity's editing tools: panel switching, photo dragging, flip
 * and rotate, seek-bar adjustments, frames, the back-button exit prompt and the ad banner. Each
 * test calls open first. open seeds a 2 by 1 photo (PHOTO, then blue) and can report no network
 * before the activity is set up. Results are read from a panel-visibility string, from drawn
 * pixels compared within a tolerance, and from percentage labels.
 */
package com.velvovex.neonlightingtextphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AppConstants;
import com.BannerAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /**
     * TOOLS and PANELS run in parallel: the tool at each index opens the panel at the same index.
     */
    private static final int[] TOOLS = {R.id.iv_contrast, R.id.iv_brightness, R.id.iv_colorfilter,
            R.id.iv_colorfilter1, R.id.iv_opacity, R.id.iv_gallery, R.id.iv_sticker};
    private static final int[] PANELS = {R.id.llSeek, R.id.llSeekBright, R.id.llSeekColor,
            R.id.llSeekColorfilter, R.id.llSeekOpacity, R.id.llFrameList, R.id.llStickerList};
    private static final int PHOTO = Color.rgb(200, 100, 50);
    private EditFrameActivity a;

    private void open(boolean online) {
        // PHOTO is on the left and blue on the right, so a horizontal flip changes which one sits
        // at (0,0).
        AppConstants.selectedBitmap = Bitmap.createBitmap(new int[]{PHOTO, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888);
        ActivityController<EditFrameActivity> c = Robolectric.buildActivity(EditFrameActivity.class);
        if (!online) {
            // The null network is set on the built but not yet created activity, so it already
            // applies when setup runs.
            shadowOf((ConnectivityManager) c.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        a = c.setup().get();
    }

    private String shown() {
        String s = "";
        // One digit per panel, in PANELS order, with 1 for visible. For example, 0100000 means
        // only the brightness panel is showing.
        for (int p : PANELS) s += a.findViewById(p).getVisibility() == View.VISIBLE ? 1 : 0;
        return s;
    }

    private void click(int id) { a.findViewById(id).performClick(); }

    private void seek(int id, int p) { ((SeekBar) a.findViewById(id)).setProgress(p); }

    private String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private void touch(View v, int action, float x) {
        // x and y get the same value, so a move from 40 to 70 shifts both axes by 30.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int drawn(int id, float fx, float fy) {
        View v = a.findViewById(id);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // fx and fy are fractions of the view's width and height. In
        // adjustmentsAndFramesChangeWhatIsDrawn, the point (.25, .5) is expected to hit the PHOTO
        // pixel.
        return b.getPixel((int) (v.getWidth() * fx), (int) (v.getHeight() * fy));
    }

    private static void rgb(int r, int g, int b, int c) {
        String m = Integer.toHexString(c);
        // Requires full opacity and each channel within 3 of the target, which absorbs rounding
        // from colour filters. The hex value is the failure message.
        assertTrue(m, Color.alpha(c) == 255 && Math.abs(Color.red(c) - r) < 4 && Math.abs(Color.green(c) - g) < 4 && Math.abs(Color.blue(c) - b) < 4);
    }

    private static int pixel(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0); }

    @Test
    public void toolButtonsSwitchPanelsAndPhotoDragsAndTapsHideThem() {
        open(true);
        View photo = a.findViewById(R.id.iv_img);
        touch(photo, MotionEvent.ACTION_DOWN, 40);
        touch(photo, MotionEvent.ACTION_MOVE, 70);
        touch(photo, MotionEvent.ACTION_UP, 70);
        assertEquals(30, photo.getTranslationX(), 0.1);
        assertEquals(30, photo.getTranslationY(), 0.1);
        for (int i = 0; i < TOOLS.length; i++) {
            click(TOOLS[i]);
            // For i = 2 the expected string is 00 + 1 + 0000, which is 0010000, so only that
            // tool's panel is open.
            assertEquals("0000000".substring(0, i) + 1 + "000000".substring(i), shown());
        }
        // A tap on the photo without movement closes whichever panel is open.
        touch(photo, MotionEvent.ACTION_DOWN, 40);
        touch(photo, MotionEvent.ACTION_UP, 40);
        assertEquals("0000000", shown());
        click(R.id.iv_opacity);
        // A tap on the canvas frame closes panels as well.
        click(R.id.main_frm);
        assertEquals("0000000", shown());
    }

    @Test
    public void flipMirrorsEveryOtherTapAndRotateTurnsQuarter() {
        open(true);
        ImageView photo = (ImageView) a.findViewById(R.id.iv_img);
        click(R.id.iv_flip);
        // One flip puts the blue pixel at (0,0), and a second flip restores PHOTO.
        assertEquals(Color.BLUE, pixel(photo));
        click(R.id.iv_flip);
        assertEquals(PHOTO, pixel(photo));
        click(R.id.iv_rotate);
        click(R.id.iv_rotate);
        // Two taps read 180, so each tap is a quarter turn applied to the view's rotation, not to
        // the bitmap.
        assertEquals(180, photo.getRotation(), 0);
    }

    @Test
    public void adjustmentsAndFramesChangeWhatIsDrawn() {
        open(true);
        int base = drawn(R.id.iv_img, .25f, .5f);
        rgb(200, 100, 50, base);
        // Contrast progress 200 moves 200,100,50 to about 255,72,0 and reads 100%.
        seek(R.id.seekBarContrast, 200);
        rgb(255, 72, 0, drawn(R.id.iv_img, .25f, .5f));
        assertEquals("100%", text(R.id.txtContrastP));
        // Progress 155 reads -39%, which matches (155 - 255) / 255. Progress 255 gives back the
        // exact base pixel and 0%.
        seek(R.id.seekBarBright, 155);
        rgb(100, 0, 0, drawn(R.id.iv_img, .25f, .5f));
        assertEquals("-39%", text(R.id.txtBrightP));
        seek(R.id.seekBarBright, 255);
        assertEquals(base, drawn(R.id.iv_img, .25f, .5f));
        assertEquals("0%", text(R.id.txtBrightP));
        // Colour filter progress 120 leaves only the green channel, about 0,100,0.
        seek(R.id.seekBarColorfilter, 120);
        rgb(0, 100, 0, drawn(R.id.iv_img, .25f, .5f));
        ViewGroup row = (ViewGroup) ((ViewGroup) a.findViewById(R.id.listFrames)).getChildAt(0);
        // The frame list holds 26 thumbnails.
        assertEquals(26, row.getChildCount());
        row.getChildAt(3).performClick();
        ImageView frame = (ImageView) a.findViewById(R.id.iv_frm);
        assertSame(EditFrameActivity.frames.get(3), ((BitmapDrawable) frame.getDrawable()).getBitmap());
        rgb(255, 182, 26, drawn(R.id.iv_frm, .05f, .5f));
        seek(R.id.seekBarColor, 240);
        // Colour progress 240 turns the sampled frame pixel pure blue, and opacity 0 then makes it
        // fully transparent.
        rgb(0, 0, 255, drawn(R.id.iv_frm, .05f, .5f));
        seek(R.id.seekBarOpacity, 0);
        assertEquals(0, Color.alpha(drawn(R.id.iv_frm, .05f, .5f)));
    }

    @Test
    public void backHidesPanelsAndAsksBeforeLeaving() {
        open(true);
        click(R.id.iv_contrast);
        // Back closes the open panel and still shows the exit prompt.
        a.onBackPressed();
        assertEquals("0000000", shown());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit without saving image?", shadowOf(d).getMessage().toString());
        // The negative button keeps the activity open, and the positive one finishes it.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void bannerHiddenOfflineAndFollowsAdsOnline() {
        open(false);
        // With no network the banner is gone and getAdView returns null.
        assertEquals(View.GONE, a.findViewById(R.id.gBanner).getVisibility());
        assertNull(EditFrameActivity.getAdView(a));
        // Calling open again replaces a with an activity that sees a network.
        open(true);
        ViewGroup banner = (ViewGroup) a.findViewById(R.id.gBanner);
        assertSame(EditFrameActivity.getAdView(a), banner.getChildAt(0));
        // Online, the banner holds the AdView as its first child but stays hidden until onAdLoaded
        // makes it visible.
        assertEquals(View.GONE, banner.getVisibility());
        new BannerAdListener(a).onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
