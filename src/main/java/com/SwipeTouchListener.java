/*
 * Filters the touches the start screen pager receives so that a finger drag can never change its
 * page.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

import com.velvovex.neonlightingtextphoto.Splash.StartActivity;

/**
 * Keeps a drag from turning the pager's pages; they change only through the app's navigation.
 * Taps on page content reach their views, which take the touch before the pager does.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    /**
     * Made before the activity's onCreate; the pager comes with each touch.
     */
    public SwipeTouchListener(StartActivity activity) {
    }

    /**
     * Moves never reach the pager, and a lift reaches it as a cancel, so a drag the pager has
     * started settles back on the current page instead of flinging to the next.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The event object is changed in place, so the pager sees this same event as a cancel.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        // Returning true consumes moves. Down, cancel and every other action return false and
        // reach the pager.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
