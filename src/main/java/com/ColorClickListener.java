/*
 * Adds no behaviour to FontStyleClickListener; it only fixes the argument order so that
 * colorLayout is the grid shown and fontLayout the one hidden.
 */
package com;

import android.widget.LinearLayout;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * The colour button: shows the colour grid and hides the font grid and the keyboard.
 */
public class ColorClickListener extends FontStyleClickListener {

    public ColorClickListener(EditFrameActivity activity, LinearLayout colorLayout, LinearLayout fontLayout) {
        super(activity, colorLayout, fontLayout);
    }
}
