/*
 * Robolectric tests that drive EditFrameActivity's sticker list, text dialog and snap text dialog
 * through real clicks and touches. They check results by drawing views into bitmaps and searching
 * the pixels. Each test starts from a fresh activity built around a 40 by 40 photo. The helpers
 * idle the main looper so that posted work finishes before dialogs or the canvas are inspected.
 */
package com.velvovex.neonlightingtextphoto;

import static android.view.Gravity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {
    private EditFrameActivity a;
    private ViewGroup canvas;

    @Before
    public void setUp() {
        // Assigned before the activity is built, as the photo the editor starts with.
        AppConstants.selectedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        a = Robolectric.buildActivity(EditFrameActivity.class).setup().get();
        canvas = a.findViewById(R.id.main_frm);
    }

    private Dialog open(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private View last() {
        shadowOf(Looper.getMainLooper()).idle();
        // The newest canvas child is the sticker just added, because addView appends to the end.
        return canvas.getChildAt(canvas.getChildCount() - 1);
    }

    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static boolean has(View v, int c) {
        Bitmap b = draw(v);
        // Colours must match exactly in ARGB, so a colour found only in blended pixels is not
        // detected.
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) == c) return true;
        return false;
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    private String tools(Dialog d, int id) {
        click(d, id);
        // Result is the font grid's visibility, a comma, the colour grid's visibility, then
        // whether the keyboard is shown. For example, 0,8false means the font grid is visible (0),
        // the colour grid is gone (8) and the keyboard is hidden.
        return d.findViewById(R.id.lyfontlist).getVisibility() + "," + d.findViewById(R.id.lycolorlist).getVisibility()
                + shadowOf((InputMethodManager) a.getSystemService("input_method")).isSoftInputVisible();
    }

    private Object pick(Dialog d, int grid, int pos) {
        AdapterView<?> g = d.findViewById(grid);
        // Clicks the item with no view and returns the data at that position, such as a colour
        // Integer from the colour grid.
        g.performItemClick(null, pos, pos);
        return g.getItemAtPosition(pos);
    }

    private static List<Object> colors(Dialog d) {
        AdapterView<?> g = d.findViewById(R.id.gvcolorlist);
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < g.getCount(); i++) l.add(g.getItemAtPosition(i));
        return l;
    }

    private static void type(Dialog d, String s) {
        ((TextView) d.findViewById(R.id.edittext)).setText(s);
    }

    @Test // 80 stickers; a tapped one is added selected, recorded; drag; deselect
    public void stickers() {
        ViewGroup row = (ViewGroup) ((ViewGroup) a.findViewById(R.id.listStickers)).getChildAt(0);
        // The list holds one thumbnail for each of the 80 sticker bitmaps.
        assertEquals(80, row.getChildCount());
        row.getChildAt(3).performClick();
        StickerView s = (StickerView) last();
        assertSame(EditFrameActivity.stickers.get(3), ((BitmapDrawable) s.imageView.getDrawable()).getBitmap());
        assertTrue(a.mListStickersId.contains(s.getId()));
        // The test treats 0xFFFF4081 as the selection outline, so finding it means the sticker is
        // shown as selected.
        assertTrue(has(s, 0xFFFF4081));
        s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 50, 0));
        // Down at (10,10) stores an offset of 10,10, and the move to (30,50) gives translation
        // 20,40, joined here as 20.040.0.
        assertEquals("20.040.0", "" + s.getTranslationX() + s.getTranslationY());
        // Adding a second sticker must move the outline off the first one.
        row.getChildAt(4).performClick();
        View s2 = last();
        assertFalse(has(s, 0xFFFF4081));
        assertTrue(has(s2, 0xFFFF4081));
        // Tapping the photo leaves no sticker selected.
        a.findViewById(R.id.iv_img).performClick();
        assertFalse(has(s2, 0xFFFF4081));
    }

    @Test // full-screen text dialog; Done puts the coloured text on the photo, closes
    public void textDone() {
        Dialog d = open(R.id.iv_text);
        // Width and height of -1 are MATCH_PARENT, so the dialog fills the screen.
        assertEquals("-1-1", "" + d.getWindow().getAttributes().width + d.getWindow().getAttributes().height);
        type(d, "Hi");
        int c = (Integer) pick(d, R.id.gvcolorlist, 6);
        click(d, R.id.iv_done);
        assertFalse(d.isShowing());
        View s = last();
        // The text dialog yields a picture sticker, not a TextStickerView band.
        assertFalse(s instanceof TextStickerView);
        assertTrue(has(s, c));
    }

    @Test // both dialogs: grids switch, 20 fonts, preview follows text, font, colour, gravity
    public void tools() {
        for (int id : new int[]{R.id.iv_text, R.id.iv_SnapText}) {
            Dialog d = open(id);
            TextView p = d.findViewById(R.id.txtEnteredText);
            type(d, "Ab");
            // The snap dialog has no txtEnteredText, so its EditText is checked as the preview.
            if (p == null) p = d.findViewById(R.id.edittext);
            assertEquals("Ab", "" + p.getText());
            // Tapping the EditText hides both grids (8 is GONE) and shows the keyboard. The font
            // and colour buttons each show only their own grid and hide the keyboard.
            assertEquals("8,8true", tools(d, R.id.edittext));
            assertEquals("0,8false", tools(d, R.id.iv_fontstyle));
            assertEquals("8,0false", tools(d, R.id.iv_color));
            assertEquals("8,8true", tools(d, R.id.iv_keyboard));
            AdapterView<?> g = d.findViewById(R.id.gvfontlist);
            assertEquals(20, g.getCount());
            Bitmap b = draw(p);
            pick(d, R.id.gvfontlist, 1);
            // A different font must change at least one drawn pixel of the preview.
            assertFalse(b.sameAs(draw(p)));
            assertTrue(has(p, (Integer) pick(d, R.id.gvcolorlist, 30)));
            // Three gravity taps must give centre, then right, then left, in that order.
            for (int gr : new int[]{CENTER_HORIZONTAL, RIGHT, LEFT}) {
                click(d, R.id.iv_gravity);
                assertEquals(gr, p.getGravity() & HORIZONTAL_GRAVITY_MASK);
            }
            // Done closes this dialog before the next loop opens the other one.
            click(d, R.id.iv_done);
        }
    }

    @Test // blank Done adds nothing; same colours; snap Done adds a band; gravity restarts
    public void snapText() {
        Dialog d = open(R.id.iv_text);
        List<Object> c = colors(d);
        // Gravity is moved here so that the snap dialog can be shown starting its cycle afresh.
        click(d, R.id.iv_gravity);
        // Whitespace-only text counts as blank.
        type(d, "  ");
        click(d, R.id.iv_done);
        // Still two children means the canvas holds only what it started with, so no sticker was
        // added.
        assertEquals(2, canvas.getChildCount());
        d = open(R.id.iv_SnapText);
        // Both dialogs must list the same colours in the same order.
        assertEquals(c, colors(d));
        type(d, "Yo");
        int col = (Integer) pick(d, R.id.gvcolorlist, 6);
        click(d, R.id.iv_gravity);
        click(d, R.id.iv_done);
        TextStickerView s = (TextStickerView) last();
        assertEquals("Yo", "" + s.textView.getText());
        // One tap in a fresh snap dialog gives centre, just as the first tap does in tools.
        assertEquals(CENTER_HORIZONTAL, s.textView.getGravity() & HORIZONTAL_GRAVITY_MASK);
        assertTrue(has(s, col));
        // The band's colour must be drawn as well as the chosen text colour.
        assertTrue(has(s, 0x99000000));
    }
}
