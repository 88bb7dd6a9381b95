/*
 * Passes the activity's font grid, then its colour grid, to KeyboardClickListener. Both are read
 * at construction, so they must already exist then.
 */
package com;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * The text dialog's keyboard button, on the grids the activity holds for that dialog.
 */
public class TextKeyboardClickListener extends KeyboardClickListener {

    public TextKeyboardClickListener(EditFrameActivity activity) {
        super(activity, EditFrameActivity.getFontListLayout(activity), EditFrameActivity.getColorListLayout(activity));
    }
}
