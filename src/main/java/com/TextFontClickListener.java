/*
 * Hands the activity and the preview text view to FontItemClickListener unchanged, so picked fonts
 * land on that view.
 */
package com;

import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * The text dialog's font pick; it works as the snap dialog's.
 */
public class TextFontClickListener extends FontItemClickListener {

    public TextFontClickListener(EditFrameActivity activity, TextView textView) {
        super(activity, textView);
    }
}
