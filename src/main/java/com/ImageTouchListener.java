/*
 * Moves the view by the finger's motion in screen coordinates, adding each MOVE's delta to the
 * view's translation.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the photo by its translation. Returns false, so a tap still reaches its click listener.
 */
public class ImageTouchListener implements View.OnTouchListener {

    private float lastX, lastY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
            v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
        }
        // These are updated on every event, so ACTION_DOWN sets the starting point and the first
        // MOVE's delta is measured from it; raw coordinates stay valid while the view itself
        // moves.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return false;
    }
}
