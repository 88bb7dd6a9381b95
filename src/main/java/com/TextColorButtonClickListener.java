/*
 * Binds ColorClickListener to the activity's colour grid first and its font grid second. Both
 * grids are read once, at construction.
 */
package com;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * The text dialog's colour button: shows its colour grid.
 */
public class TextColorButtonClickListener extends ColorClickListener {

    public TextColorButtonClickListener(EditFrameActivity activity) {
        super(activity, EditFrameActivity.getColorListLayout(activity), EditFrameActivity.getFontListLayout(activity));
    }
}
