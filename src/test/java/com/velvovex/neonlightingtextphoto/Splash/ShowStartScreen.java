/*
 * Launches StartActivity under Robolectric and lets it run about three seconds of looper and real
 * time, so asynchronous loading can fill the screen. It then lays the window out at 1080x1920,
 * walks the visible view tree printing its texts, and draws the window into a bitmap.
 */
package com.velvovex.neonlightingtextphoto.Splash;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: the README's start command. Starts the launcher activity under Robolectric with the
 * feed URL setting taken from -Dfeed.url, prints the texts the start screen shows and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowStartScreen {

    @Test
    public void show() throws Exception {
        // Without the property, the appListUrl already in AppConstants is left as it is.
        if (System.getProperty("feed.url") != null) {
            AppConstants.appListUrl = System.getProperty("feed.url");
        }
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        // Sixty rounds of 50 ms looper time plus a 50 ms sleep, so that background work and the
        // tasks it posts can complete.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080x1920 regardless of the
        // configured screen, so the picture always has that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start-screen.png");
    }

    /**
     * Prints one line per non-empty TextView or LabelView, indenting two spaces per level of
     * depth.
     */
    private static void print(View view, String indent) {
        // A view that is not VISIBLE hides its whole subtree, so children are skipped even if they
        // are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text print nothing, but their children are still walked if they are
        // groups.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof LabelView) {
            System.out.println(indent + "LabelView: " + ((LabelView) view).text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
