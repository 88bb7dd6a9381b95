/*
 * Binds FontStyleClickListener with the font grid first and the colour grid second, both read once
 * at construction.
 */
package com;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * The text dialog's font button: shows its font grid.
 */
public class TextFontStyleClickListener extends FontStyleClickListener {

    public TextFontStyleClickListener(EditFrameActivity activity) {
        super(activity, EditFrameActivity.getFontListLayout(activity), EditFrameActivity.getColorListLayout(activity));
    }
}
