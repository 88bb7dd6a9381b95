/*
 * Drags stickers with the finger. On press it selects and focuses the sticker and stores the
 * finger's offset from the sticker's translation. On each move it sets the translation so that the
 * offset stays the same.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Selects the touched sticker and drags it with the finger by moving its translation.
 */
public class StickerTouchListener implements View.OnTouchListener {

    private EditFrameActivity activity;
    /** Finger position minus the sticker's translation when the touch began. */
    private float offsetX, offsetY;

    public StickerTouchListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                EditFrameActivity.selectItem(activity, (StickerView) v);
                EditFrameActivity.setCurFocus(activity, (StickerView) v);
                // Raw screen coordinates stay fixed while the view moves. For example, a press at
                // x 10 with translation 0 gives an offset of 10, and a move to x 30 then gives
                // translation 20.
                offsetX = event.getRawX() - v.getTranslationX();
                offsetY = event.getRawY() - v.getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                v.setTranslationX(event.getRawX() - offsetX);
                v.setTranslationY(event.getRawY() - offsetY);
                break;
        }
        // Consumes every action, including up and cancel, which change nothing.
        return true;
    }
}
