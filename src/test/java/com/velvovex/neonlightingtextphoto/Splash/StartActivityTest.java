/*
 * Checks that StartActivity opens on page 0 of its pager with an action bar, and that the page's
 * visible texts include its Start and My Creation labels. The static texts helper is reused by
 * other tests to read what a screen shows.
 */
package com.velvovex.neonlightingtextphoto.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Texts of the visible TextViews (buttons included) under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view returns an empty list at once, so none of its children are
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            // Empty texts are added as "", so callers should use contains instead of positions.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void launchShowsStartPage() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpagerSpash);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(activity.getSupportActionBar());
        List<String> shown = texts(pager);
        assertTrue(shown.toString(), shown.contains("Start"));
        assertTrue(shown.toString(), shown.contains("My Creation"));
    }
}
